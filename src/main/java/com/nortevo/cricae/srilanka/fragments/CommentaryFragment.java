/*
 * Shows ball-by-ball commentary for the match whose id comes from the hosting activity's intent,
 * and refreshes it every 30 seconds while the fragment is resumed. onResume starts a Timer whose
 * task fetches on the timer thread and applies the result to the adapter on the UI thread; onPause
 * cancels it. The last fetched list is kept in a field so that a re-created view shows it at once.
 * The re-registration callback blanks the stored UUID and phone number and opens registration.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.AlertDialogRegistration;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.RegistrationActivity;
import com.nortevo.cricae.srilanka.SplashActivity;
import com.nortevo.cricae.srilanka.adapters.CommentaryAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CommentaryModel;
import com.nortevo.cricae.srilanka.facadelibrary.CommentaryModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CommentaryFragment extends RoboSherlockFragment implements AlertDialogRegistration.Reregistration{
     ListView listViewCommentary;
     private Timer myTimer;
     ArrayList<CommentaryModel> commentaryModels;
     private CommentaryAdapter commentaryAdapter;
     private int matchId;
     private RestendFacade  restendFacade;
     private boolean isLive;
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
         View fragment = inflater.inflate(R.layout.fragment_commentary, container, false);
 		listViewCommentary=(ListView) fragment.findViewById(R.id.listViewCommentary);
		// The progress bar serves as the empty view until the first response; after that it is
		// replaced by the empty-text view.
		listViewCommentary.setEmptyView(fragment.findViewById(R.id.lyprogressBar));

		commentaryAdapter = new CommentaryAdapter(getSherlockActivity());
		listViewCommentary.setAdapter(commentaryAdapter);
		// Non-null only after an earlier fetch, for example when the view is re-created while this
		// fragment instance survives.
		if(commentaryModels!=null)
			commentaryAdapter.setCommentary(commentaryModels);
		// Defaults to 0 when the extra is missing, and that 0 still goes into the request URL.
		matchId=getActivity().getIntent().getIntExtra("match_id",0);
		isLive=getSherlockActivity().getIntent().getBooleanExtra("isLiveMatch",false);
		return fragment;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// Created here, before onResume starts the timer whose task uses it.
    	restendFacade = new RestendFacade(getActivity(),CommentaryModelPOJO.class);
    }
    @Override
    public void onResume() {
    	super.onResume();
    	//Set the schedule function and rate
		if (myTimer != null) {
            // A timer left from an earlier resume is cancelled first, so two timers never poll at
            // the same time.
            myTimer.cancel();
        }
        myTimer = new Timer();
        // Delay 0 fetches at once and the 30000 ms period repeats every 30 seconds; a single Timer
        // thread runs the tasks one after another, so a slow fetch delays later runs rather than
        // overlapping them.
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
            	startTimeConsumingTask();
            }

        }, 0L, 30000L);

    }
    @Override
    public void onPause() {
    	super.onPause();
    	// Polling stops while paused; onResume starts a new timer.
    	myTimer.cancel();
    }
    private void startTimeConsumingTask() {
    	// An exception escaping a TimerTask ends the Timer's thread and stops polling, so
    	// exceptions raised while building the Runnable, the fetch included, are caught here.
    	try{
    	getActivity().runOnUiThread(new Runnable() {
           // Initialized on the timer thread when the Runnable is built; the URL is the
           // ball-by-ball path, then the match id, then the device id as the UUID parameter.
           BaseModel baseModel =restendFacade.getModel(StaticParameters.ballbyball+matchId+"&UUID="+StaticMethod.getDeviceId(getActivity()),StaticParameters.baseUrl);
           @Override
           public void run() {
        	   try{
        		   	// On an ErrorModel the previous commentary stays in the adapter.
        		   	if (!(baseModel instanceof ErrorModel)){
			    			   CommentaryModelPOJO commentaryModelPOJO = (CommentaryModelPOJO)baseModel;
			    			   commentaryModels=commentaryModelPOJO.getBallbyball();
		        			   commentaryAdapter.setCommentary(commentaryModels);
			       		}
        	   			// Looked up through the activity; from here on an empty list shows the
        	   			// empty text instead of the spinner.
        	   			listViewCommentary.setEmptyView(getActivity().findViewById(R.id.textViewEmpty));
        		   	}catch (Exception e) {
        				e.printStackTrace();
        				Log.e("Summary", "Error Error"+e.toString());
        		   }
        			   
                	}  
           });
    	}catch (Exception e) {
				e.printStackTrace();
				Log.e("SummaryFragment", e.toString());
		   }
       }
	@Override
	public void moveToReregistration() {
		// Blank strings are written rather than the keys being removed; commit() writes
		// synchronously before RegistrationActivity starts.
		SharedPreferences settings=getActivity().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putString(SplashActivity.UUID_KEY,"");
    	editor.putString(SplashActivity.PHNUM_KEY, "");
    	editor.commit();
		Intent intent=new Intent(getActivity(),RegistrationActivity.class);
		startActivity(intent);
	}
}
