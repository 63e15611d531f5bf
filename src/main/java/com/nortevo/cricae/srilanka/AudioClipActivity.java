/*
 * Shows the audio clip layout in a RoboGuice-enabled Sherlock fragment activity and holds no state
 * of its own.
 */
package com.nortevo.cricae.srilanka;

import android.os.Bundle;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;

public class AudioClipActivity extends RoboSherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_clip);
	}
}
