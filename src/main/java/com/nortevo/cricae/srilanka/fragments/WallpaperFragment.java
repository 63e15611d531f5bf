/*
 * Loads the photo gallery on a background thread through RestendFacade and shows it in a grid,
 * with a spinner dialog during the fetch. Tapping a photo opens a DownloadFragment dialog with a
 * download URL sized to the screen. onCreateView keeps the grid, and onActivityCreated prepares
 * the handler, the facade, the device id and the display before starting the fetch, so both must
 * have run first. The worker posts its result through the main-thread Handler, which either fills
 * photoModels and the adapter or shows an error dialog, and then dismisses the spinner.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.adapters.CustomWallpaperAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.PhotoModel;
import com.nortevo.cricae.srilanka.facadelibrary.PhotoModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.ArrayList;

/**
 * This is a fragment for loading wallpaper.
 * @category Fragment.
 */
public class WallpaperFragment extends RoboSherlockFragment {

	private ProgressDialog progressDialog;
	private GridView gridView;
	private String uuid;
	private CustomWallpaperAdapter customWallpaperAdapter;
	private ArrayList<PhotoModel> photoModels;
	private RestendFacade restendFacade;
	private Handler handler;
	private Display display;
	private WindowManager windowManager;
	private int width;
	private int height;
	
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		View res = inflater.inflate(R.layout.fragment_wallpaper, container, false);
		// Kept in a field because the result callback sets the adapter on it later.
		gridView = (GridView) res.findViewById(R.id.gridWallpaper);
		return res;
	  }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Bound to the main thread's looper, so the posted result runs where views can be changed.
		handler = new Handler();
		restendFacade = new RestendFacade(getActivity(), PhotoModelPOJO.class);
		
		final TelephonyManager tMgr =(TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		uuid = tMgr.getDeviceId();

		// The display is read again at each tap, so a size change such as rotation is picked up.
		windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();

		//start loading animation
		startTimeConsumingTask();
		
	}


	private void startTimeConsumingTask(){
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER) ;
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		progressDialog.show();

		Thread thread = new Thread(){
			@Override
			public void run(){
				// Blocking fetch of the gallery path, kept off the UI thread.
				final BaseModel baseModel = restendFacade.getModel(StaticParameters.photo_gallery, StaticParameters.baseUrl);
				handler.post(
						new Runnable() {
							@Override
							public void run() {
								// The user may have left the screen, or rotated it, while the
								// request ran; the dialog's window is then gone too.
								if(getActivity()==null)
									return;
								// An ErrorModel shows the shared error dialog and no adapter is
								// set.
								if(baseModel instanceof ErrorModel){
									CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
								}else{
									try{									
										// A null or wrongly typed result throws here and lands in
										// the catch, which leaves the grid without an adapter.
										photoModels = ((PhotoModelPOJO)baseModel).getPhotos();
										customWallpaperAdapter = new CustomWallpaperAdapter(getSherlockActivity(), R.layout.customrow_wallpaper, photoModels);
										gridView.setAdapter(customWallpaperAdapter);
										gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

											@Override
											public void onItemClick(AdapterView<?> parent, View view,
													int position, long id) {

												// The width sent is twice the display width, while
												// the height is the display height; a 720x1280
												// portrait screen yields w=1440 and h=1280.
												width = getDisplaySize(display).x*2;
												height = getDisplaySize(display).y;

												String title = photoModels.get(position).getTitle();
												// Query parameters appended to the download base
												// URL; uuid is the device id read in
												// onActivityCreated.
												String temp_url = "&uuid="+uuid+
														"&contentid="+Integer.toString(photoModels.get(position).getId())+
														"&w="+width+
														"&h="+height;

												String complete_url = StaticParameters.baseUrlSmartView+StaticParameters.photo_download+temp_url;


												// The tag wallpaper identifies this dialog in the
												// activity's fragment manager.
												DownloadFragment dialogFragment = new DownloadFragment(complete_url, "Wallpaper", uuid, title);
												dialogFragment.show(getActivity().getSupportFragmentManager(), "wallpaper");
											}			

										});
									}catch(Exception ex){
										ex.printStackTrace();
										Log.e("log_tag2", "Error Error "+ex.toString());
									}
								}
								// Dismissed after success, an error or a caught exception, but not
								// when the activity is already gone.
								progressDialog.dismiss();
							}
						});
			}
		};
		thread.start();
	}

	/**
	 * Display.getSize exists from API level 13; on older platforms the call throws
	 * NoSuchMethodError, and the older getWidth and getHeight calls give the same size.
	 */
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { 
			// Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}
}
