/*
 * Opens VideoPlayerActivity with a one-element "videoStreamingUrls" array holding the stream URL
 * from resources.
 */
package com.nortevo.cricae.srilanka;

import android.content.Context;
import android.content.Intent;

public class PtvLiveStreamingHandler{

	public static void onErrorLoadUrl(Context context) {
		Intent intent = new Intent(context, VideoPlayerActivity.class);
		intent.putExtra("videoStreamingUrls", new String[]{context.getResources().getString(R.string.ptv_live_stream_url)});
		context.startActivity(intent);
	}	
	
}
