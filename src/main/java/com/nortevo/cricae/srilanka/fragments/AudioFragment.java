/*
 * Lists audio clips fetched from a remote service and, when a row is tapped, checks a purchase
 * status before offering to play that clip. onViewCreated stores the device id, builds a
 * RestendFacade for AudioModelPOJO and starts a worker thread. Its result is posted through a
 * Handler made on the main thread, which fills the ListView and wires each row click to
 * shouldPlayAudio. shouldPlayAudio shows a progress dialog, switches the shared restendFacade to
 * parse ProductPurchasePOJO and queries the purchase status off the main thread. A true status
 * leads to a confirmation dialog that restarts AudioClipService with the chosen clip; otherwise a
 * dialog offers to subscribe by SMS.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.adapters.CustomAudioClipAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.AudioModel;
import com.nortevo.cricae.srilanka.facadelibrary.AudioModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchase;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchasePOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.services.AudioClipService;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AudioFragment extends RoboSherlockFragment{

	/**
	 * Root view inflated in onCreateView; the posted callback later finds the list and its empty
	 * view inside it.
	 */
	private View fragment;
	/**
	 * Set only when the fetch succeeds; the click and dialog handlers index into it by list
	 * position, so row order must match this list.
	 */
	private ArrayList<AudioModel> audioModels;
	private CustomAudioClipAdapter customAudioClipAdapter;
	/**
	 * Shared by both requests: it starts out parsing AudioModelPOJO, and shouldPlayAudio replaces
	 * it with a ProductPurchasePOJO parser.
	 */
	private RestendFacade restendFacade;
	private ListView listAudioClip;
	/**
	 * Created in onViewCreated on the main thread, so every Runnable posted to it runs there and
	 * may touch views.
	 */
	private Handler handler;
	private String uuid;
	/**
	 * Reused: shown while the purchase check runs, then shown again, non-cancelable, after an SMS
	 * subscription request.
	 */
	private ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		fragment = inflater.inflate(R.layout.fragment_audio, container, false);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TelephonyManager tMgr =(TelephonyManager)getSherlockActivity().getSystemService(Context.TELEPHONY_SERVICE);
		uuid=tMgr.getDeviceId();

		restendFacade = new RestendFacade(getSherlockActivity(), AudioModelPOJO.class);
		handler = new Handler();
		startTimeConsumingTask();
	}

	private void startTimeConsumingTask() {

		Thread thread = new Thread() {
			@Override
			public void run() {
				
				// getModel runs on the worker thread; only the handling of its result is posted
				// back to the main thread.
				final BaseModel baseModel = restendFacade.getModel(StaticParameters.audios, StaticParameters.baseUrl);
				handler.post(new Runnable() {

					@Override
					public void run() {
						// An ErrorModel result shows a generic error dialog and leaves the list
						// without an adapter.
						if(baseModel instanceof ErrorModel){
							CricaeSharedPreferences.showErrorDialog(null, null, getSherlockActivity());
						}else{
							try {
								// A failed cast or a null list here falls into the catch below,
								// which only logs it.
								audioModels = ((AudioModelPOJO)baseModel).getAudios();
								customAudioClipAdapter = new CustomAudioClipAdapter(getSherlockActivity(), R.layout.customrow_videoclip, audioModels);
								listAudioClip = (ListView)fragment.findViewById(R.id.listViewAudio);
								listAudioClip.setEmptyView(fragment.findViewById(R.id.textViewFeedEmpty));  //shown when the list is empty
								listAudioClip.setAdapter(customAudioClipAdapter);
								listAudioClip.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {

										// Every row checks the same product identifier; only
										// position differs, and it later picks the clip.
										String sku = "rville.cricae.audios";
										shouldPlayAudio(sku, position);
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								Log.e("log_tag2", "Error Error " + e.toString());
							}
						}
					}
				});
			}
		};

		thread.start();
	}

	/**
	 * Takes the product identifier to query and the tapped row index, which later selects the clip
	 * from audioModels.
	 */
	private void shouldPlayAudio(final String sku, final int position ){

		progressDialog = new ProgressDialog(getSherlockActivity());
		progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		progressDialog.show();
		// Replaces the shared facade so responses from here on are parsed as ProductPurchasePOJO.
		restendFacade = new RestendFacade(getSherlockActivity(), ProductPurchasePOJO.class);

		Thread thread = new Thread() {
			@Override
			public void run() {
				handler.post(new Runnable() {

					// These field initializers run when the Runnable is built on the worker
					// thread, so the purchase query, with sku and device id appended as query
					// parameters, happens off the main thread; run() then handles the result on
					// the main thread.
					TelephonyManager tMgr =(TelephonyManager)getSherlockActivity().getSystemService(getSherlockActivity().TELEPHONY_SERVICE);
					BaseModel baseModel = restendFacade.getModel(StaticParameters.isPurchase + "&purchase_identifier=" + sku + "&UUID=" + tMgr.getDeviceId(), StaticParameters.baseUrl);
					@Override
					public void run() {
						if(baseModel instanceof ErrorModel){
							CricaeSharedPreferences.showErrorDialog(null, null, getSherlockActivity());
						}else {
							// Only the first purchase record is read, so the response must hold at
							// least one; its status is compared with "true" ignoring case.
							ProductPurchase productPurchase = ((ProductPurchasePOJO)baseModel).getProduct_purchases().get(0);

							if(productPurchase.getStatus().equalsIgnoreCase("true")){
								AlertDialog.Builder alert = new AlertDialog.Builder(getSherlockActivity());
								alert.setTitle("Audio Clips");
								alert.setMessage("Listen to " + audioModels.get(position).getTitle());
								alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										//stop any running clip before starting the selected one
										getSherlockActivity().stopService(new Intent(getSherlockActivity(), AudioClipService.class));

										// The title and the whole array of streaming URLs are
										// passed as extras for AudioClipService to read.
										Intent audioClipIntent =new Intent(getSherlockActivity(), AudioClipService.class);
										audioClipIntent.putExtra("audioClipTitle", audioModels.get(position).getTitle());
										audioClipIntent.putExtra("audioClipUrls", audioModels.get(position).getStreaming_urls());

										// With no URLs nothing is started, though the earlier
										// stopService has already ended any clip that was playing.
										if(audioModels.get(position).getStreaming_urls().length > 0){
											getSherlockActivity().startService(audioClipIntent);
										}else {
											Toast.makeText(getSherlockActivity(), "Cannot play audio, please try again later", Toast.LENGTH_LONG).show();
										}
									}
								});
								alert.setNegativeButton("Cacnel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
									}
								});

								alert.create().show();
							}else {
								AlertDialog.Builder alert = new AlertDialog.Builder(getSherlockActivity());
								alert.setMessage("Please click on 'LISTEN NOW' to get unlimited access to Cricket Audio Clips for Rs 10+tax/day.");
								alert.setTitle("Audio Clips");
								alert.setIcon(R.drawable.ic_launcher);
								alert.setPositiveButton("LISTEN NOW", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {								

										SmsManager smsManager = SmsManager.getDefault();
										// Subscription is requested by text message; no sent or
										// delivery intents are passed, so its outcome isn't
										// observed here.
										smsManager.sendTextMessage("4646", null, "CRICAE," + "pid:" + "rville.wc15.audios", null, null);

										dialog.dismiss();
										// The same progress dialog is shown again, non-cancelable,
										// and a Timer hides it after 10000 ms (10 seconds)
										// whatever the outcome.
										progressDialog.setCancelable(false);
										progressDialog.show();
										Timer timer = new Timer();
										timer.schedule(new TimerTask() {

											@Override
											public void run() {
												progressDialog.dismiss();

											}
										}, 10000);
									}
								});

								alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
									}
								});
								alert.create().show();
							}
						}
						// Reached in both the error and success branches, so the loading spinner
						// closes once the result has been handled.
						progressDialog.dismiss();
					}
				});
			}
		};

		thread.start();

	} 
}
