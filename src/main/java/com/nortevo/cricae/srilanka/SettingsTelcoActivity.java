/*
 * An activity class with no members; it only inherits RoboSherlockFragmentActivity.
 */
package com.nortevo.cricae.srilanka;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;

public class SettingsTelcoActivity extends RoboSherlockFragmentActivity {
}
