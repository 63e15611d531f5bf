/*
 * Shows a grid of video clips fetched on a background thread through RestendFacade, and starts
 * VideoPlayerActivity with the first streaming URL of a tapped clip. onViewCreated sets up the
 * facade, the grid and a main-thread Handler, then startTimeConsumingTask fetches off the UI
 * thread and posts the result back. When the first fetch yields videos, one more fetch runs with
 * forceLoad false. A tap goes through shouldPlayVideo, apiCallForVideo and startActivityForVideo
 * in turn, and the first two share the progress dialog held in a field. The re-registration
 * callback clears stored registration values and opens RegistrationActivity.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.AlertDialogRegistration;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.RegistrationActivity;
import com.nortevo.cricae.srilanka.SplashActivity;
import com.nortevo.cricae.srilanka.VideoPlayerActivity;
import com.nortevo.cricae.srilanka.adapters.CustomVideoClipAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.VideoModel;
import com.nortevo.cricae.srilanka.facadelibrary.VideoModelPOJO;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

/**
 * This is just a fragment for holding video fragment. In this fragment, there will be no any content other than a grid view to load the 
 * video fragments.
 * @category Fragment.
 */
public class VideoContentFragment extends RoboSherlockFragment implements AlertDialogRegistration.Reregistration{

	private GridView gridViewVideoClips;
	private RestendFacade restendFacade;
	private Handler handler;
	private ProgressDialog progressDialog;

	private CustomVideoClipAdapter customVideoClipAdapter;
	private String mVideoUrl = "";
	/**
	 * True only for the first fetch; it is set to false once that fetch yields videos, which stops
	 * the reload chain at two fetches.
	 */
	private boolean forceLoad = true;
	private String uuid;
	/**
	 * Replaced by each successful fetch and indexed by grid position in the click listener, so it
	 * must stay the same list the adapter shows.
	 */
	private ArrayList<VideoModel> videoModels;
	private static final int SENDER_GET_ADDS_VIDEO_ID = 180;
	/**
	 * Root view from onCreateView; onViewCreated and the result callback look up views in it.
	 */
	private View fragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragment = inflater.inflate(R.layout.activity_videoclip, container, false);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TelephonyManager tMgr =(TelephonyManager)getSherlockActivity().getSystemService(Context.TELEPHONY_SERVICE);
		uuid = tMgr.getDeviceId();
		restendFacade = new RestendFacade(getSherlockActivity(), VideoModelPOJO.class);
		gridViewVideoClips = (GridView)fragment.findViewById(R.id.gridViewVideoClip22);
		// Until a result arrives the grid has no adapter, so its empty view shows the progress
		// layout as a loading indicator.
		gridViewVideoClips.setEmptyView(fragment.findViewById(R.id.lyprogressBar));
		// Created on the main thread, so runnables posted from the worker run on the UI thread,
		// where views may be touched.
		handler = new Handler();

		startTimeConsumingTask();
	}


	/**
	 * Load data in another thread.
	 * After the first forced load, the data are loaded once more without forcing.
	 */
	private void startTimeConsumingTask()
	{
		Thread thread = new Thread(){
			@Override
			public void run(){

				// Runs on the worker thread; the path is the videoclips value with the device id
				// appended, and forceLoad is read at this moment.
				final BaseModel baseModel = restendFacade.getModel(StaticParameters.videoclips
						+StaticMethod.getDeviceId(getActivity()), StaticParameters.baseUrl,
						forceLoad);

				handler.post(new Runnable() {

					@Override
					public void run() {
						// The user may have left the screen while the fetch ran.
						if(getActivity()==null)
							return;
						// A failed fetch is only logged; the empty-view switch below still runs,
						// so the grid shows the empty-feed text.
						if(baseModel instanceof ErrorModel){
							Log.d("KIA", "00 :" + ((ErrorModel)baseModel).getException());
						}else{
							try{
								if(baseModel!=null){
									
										if(((VideoModelPOJO)baseModel).getVideos()!=null){
											videoModels = ((VideoModelPOJO)baseModel).getVideos();

											customVideoClipAdapter = new CustomVideoClipAdapter(getSherlockActivity(), R.layout.customrow_video, videoModels);
											// Once data exists, an empty list shows the feed-empty
											// text instead of the spinner.
											gridViewVideoClips.setEmptyView(fragment.findViewById(R.id.textViewFeedEmpty));
											gridViewVideoClips.setAdapter(customVideoClipAdapter);
								
															
											gridViewVideoClips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
												@Override
												public void onItemClick(AdapterView<?> parent, View view,
														int position, long id) {
				
													/**
													 * Play the selected video.
													 */
													shouldPlayVideo(videoModels.get(position).getPurchase_identifier(),
															position);
												}
											});
											// Example: the first call runs with forceLoad true and
											// returns videos, so the flag becomes false and a
											// second fetch starts. Its result rebuilds the
											// adapter, but with the flag false it starts no third
											// fetch. If the first fetch fails or has no videos, no
											// second fetch is made.
											if(forceLoad){
												forceLoad = false;
												startTimeConsumingTask();
											}
										}
									}													
							} catch (Exception e) {  
								// A failed cast or an adapter error is logged and swallowed.
								e.printStackTrace();
								Log.d("KIA", "01 :" + e.getMessage());
								Log.e("log_tag2", "Error Error "+e.toString());
							}
						}// if(baseModel instanceof ErrorModel){ 
						// Runs after every result, here through the activity's view tree rather
						// than the fragment root.
						if(gridViewVideoClips!=null)
							gridViewVideoClips.setEmptyView(getActivity().findViewById(R.id.textViewFeedEmpty));
						
					}// public void run() {
				});
			}// public void run() { thread
		};// Thread thread = new Thread(){
		thread.start();
	}// 	private void startTimeConsumingTask() {

	private void shouldPlayVideo(String sku, int position) {


		 // Kept in a field so apiCallForVideo can dismiss it.
		 progressDialog = new ProgressDialog(getSherlockActivity());

		 progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER) ;
		 progressDialog.setMessage("Loading...");
		 progressDialog.setCancelable(true);
		 progressDialog.show();
        
        // Only the first streaming URL is used; an empty array dismisses the dialog and shows a
        // toast instead of starting the player.
        if(videoModels.get(position).getStreaming_urls().length>0){

        	apiCallForVideo(videoModels.get(position).getStreaming_urls()[0]);

           
        }
        else {
        	progressDialog.dismiss();
        	Toast.makeText(getSherlockActivity(), getString(R.string.toast_video_fragment_msg), Toast.LENGTH_LONG).show();
        }
	}

	@Override
	public void moveToReregistration() {
		/*
		 * Clears the stored registration data and starts the registration process over again.
		 */
		SharedPreferences settings = getActivity().getSharedPreferences(SplashActivity.PREFS_NAME, android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(SplashActivity.UUID_KEY, "");
		editor.putString(SplashActivity.PHNUM_KEY, "");
		// commit() writes synchronously, so the cleared values are stored before
		// RegistrationActivity starts.
		editor.commit();

		Intent intent = new Intent(getActivity(), RegistrationActivity.class);
		startActivity(intent);
	}
	
	public void apiCallForVideo(String videoUrl) {
		
		// Dismisses the dialog opened by shouldPlayVideo; a direct call with no dialog showing
		// goes straight to the player.
		if(progressDialog!=null && progressDialog.isShowing())
			progressDialog.dismiss();
			
				startActivityForVideo(new String[]{videoUrl});
			
		
	}

	public void startActivityForVideo(String[] array) {

		// The URL array and a true isVideo flag travel as extras under literal keys, so whatever
		// reads them must use the same strings.
		Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);

		/**
		 * set an extra to pass url of the video
		 */
		intent.putExtra("videoStreamingUrls", array);
		intent.putExtra("isVideo", true);
		startActivity(intent);
	}

}
