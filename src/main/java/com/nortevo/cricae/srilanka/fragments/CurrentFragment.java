/*
 * Lists the matches now being played and polls for them every 60 seconds while the fragment is
 * resumed. onResume starts a Timer whose task fetches the match list on the timer thread. The UI
 * thread then rebuilds the list or shows a no-match message, with the activity's progress
 * indicator on during the update. Tapping a row opens the scorecard activity only for a match in
 * progress, and any other row shows an alert. onPause cancels and clears the Timer.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.adapters.CustomCurrentAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.services.AudioClipService;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CurrentFragment extends RoboSherlockFragment{
	private ListView listView;
	private ArrayList<MatchModel> matchModels;
	private Handler handler;
	private RestendFacade restendFacade;
	private ProgressDialog progressDialog;
	private CustomCurrentAdapter customCurrentAdapter;
	/**
	 * Set on each qualifying row tap and passed as extras to the scorecard activity.
	 */
	private String teama_short;
	private String teamb_short;
	private Timer myTimer;
	private Intent commentaryService;
	private String currentBattingTeamShort;
	private TextView emptyCurrent;
    private LinearLayout linearLayoutCurrent;
	public CurrentFragment(){}
	/**
	 * Cleared when a scorecard is opened from a row tap.
	 */
	private boolean shouldShowNotification;
	private View commentaryView;
	/**
	 * commentaryView is only set through this constructor; with the empty constructor it stays
	 * null and is not touched.
	 */
	public CurrentFragment(View view){
		commentaryView = view;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View res =  inflater.inflate(R.layout.fragment_current, container,false);
		listView = (ListView) res.findViewById(R.id.listViewCurrent);
		emptyCurrent = (TextView) res.findViewById(R.id.emptyCurrent);
		return res;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler = new Handler();
		restendFacade = new RestendFacade(getActivity(),MatchModelPOJO.class);
	    commentaryService = new Intent(getSherlockActivity(), AudioClipService.class);
	}
	@Override
	public void onResume() {
		super.onResume();
		//Set the schedule function and rate
		 myTimer  = new Timer();
         // Delay 0 loads at once, and the 60000 ms period repeats every minute.
         myTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				 startTimeConsumingTask();	
			     }
         }, 0L, 60000L);
	}
	@Override
	public void onPause() {
		super.onPause();
		// purge drops cancelled tasks from the queue, and null marks that no timer is running.
		myTimer.cancel();
		myTimer.purge();
		myTimer = null;
	}
	private void startTimeConsumingTask() {
		 
		// Catches exceptions from building the Runnable, fetch included, on the timer thread,
		// because one escaping the TimerTask would end the Timer and stop polling.
		try { 
			 
		getSherlockActivity().runOnUiThread(new Runnable() {
  	         // Runs on the timer thread as the Runnable is built, so the current-matches request
  	         // (path plus device id) completes before run() is queued on the UI thread.
  	         final BaseModel baseModel=restendFacade.getModel(StaticParameters.current_matches+StaticMethod.getDeviceId(getActivity()),StaticParameters.baseUrl);
  	           @Override
  	           public void run() {
  	        	   try{
  	        		   // The indicator is on only while the response is applied; the call below
  	        		   // turns it off once the outer try completes.
  	        		   getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);
  	            	   if(baseModel instanceof ErrorModel){
  							CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
  	            	   }else{
  		            	   try {
  		            		   // Only the null-or-empty check below protects against no matches.
  		  				       matchModels = ((MatchModelPOJO) baseModel).getMatches();
  		  				       //if matches are empty show a msg
  		  				       if(matchModels!=null && matchModels.size()>0){
  		  				    	   emptyCurrent.setVisibility(View.GONE);
  		  				    	   // A new adapter and click listener are installed on every poll,
  		  				    	   // replacing the earlier ones.
  		  				    	   customCurrentAdapter = new CustomCurrentAdapter(getSherlockActivity(),R.layout.customrow_current,matchModels);
  		  				    	   listView.setAdapter(customCurrentAdapter);
  		  				    	   
  		  				    	   /*opens the scorecard of a match in progress*/
  		  				    	   listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  		  				    		   @Override
  		  				        	public void onItemClick(AdapterView<?> parent, View view,
  		  				            	int position, long id) {
  		  				    			   // Matched case-insensitively, so "play in progress"
  		  				    			   // also opens the scorecard; any other status shows the
  		  				    			   // alert.
  		  				    			   if(matchModels.get(position).getMatchstatus().equalsIgnoreCase("Play in Progress")){
  		  				    				   
  		  				    				   teama_short = matchModels.get(position).getTeama_short();
  		    				    			   teamb_short = matchModels.get(position).getTeamb_short();
  		    				    			   // Full names are compared to pick the short name: if
  		    				    			   // teama equals current_batting_team, teama_short is
  		    				    			   // sent, otherwise teamb_short, even when neither
  		    				    			   // name matches.
  		    				    			   if(matchModels.get(position).getTeama().equals(matchModels.get(position).getCurrent_batting_team())){
  		    				    				   currentBattingTeamShort = matchModels.get(position).getTeama_short();
  		    				    			   }else{
  		    				    				   currentBattingTeamShort = matchModels.get(position).getTeamb_short();
  		    				    			   }
	  		    				    		   int match_id = matchModels.get(position).getMatch_id();
	  		    				    		   String matchStatus = matchModels.get(position).getMatchstatus();
				    			       			Intent intent=new Intent(getActivity(),SummaryScorecardActivity.class);
				    			       			intent.putExtra("match_id", match_id);
				    			       			intent.putExtra("matchStatus", matchStatus);
				    			       			intent.putExtra("currentBattingTeamShort", currentBattingTeamShort);
				    			       			intent.putExtra("teama_short", teama_short);
				    			       			intent.putExtra("teamb_short", teamb_short);
				    			       			// The commentary extras come from entry 0 of the
				    			       			// list, whatever position was tapped.
				    			       			intent.putExtra("commentary_match_id",matchModels.get(0).getMatch_id());
				    			       		    intent.putExtra("commentary_url",matchModels.get(0).getCommentary_url());
				    			       		    intent.putExtra("commentary_teama",matchModels.get(0).getTeama());
				    			       		    intent.putExtra("commentary_teamb",matchModels.get(0).getTeamb());
				    			       		    intent.putExtra("commentaryTournamentName",matchModels.get(0).getTournament_name());
				    			       		    intent.putExtra("showCommentary", true);
				    			       		    shouldShowNotification=false;
				    			       			startActivity(intent);
  		  				    			   }else{
  		  				    				  // The OK button has an empty handler; pressing it
  		  				    				  // only closes the dialog.
  		  				    				  AlertDialog alertDialog = new AlertDialog.Builder(getSherlockActivity()).create();
  		  				    				  alertDialog.setTitle("Sorry for inconvenience"); 
  		  				    				  alertDialog.setMessage("Currently the scorecard is not available for this match.");
  		  				    				  alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
  		  				    					  @Override
  		  				    					  public void onClick(DialogInterface dialog, int which) {
  		  				    					  }
  		  				    					 }); 
  		  				    				 alertDialog.setIcon(R.drawable.ic_launcher);
  		  				    				 alertDialog.show();
  		  				    			   }
  		  				    		   }
  		  				    		   
  		  				        });	
  		  				       }else{
  		  				    	   // Hides the view passed to the view constructor when no match
  		  				    	   // is being played.
  		  				    	   if(commentaryView!=null)
  		  				    		   commentaryView.setVisibility(View.GONE);
  		  				    	   emptyCurrent.setText("No Match is currently being played...");
  		  				       }
  		  				       
  		  				}catch(Exception e){
  		  				        		e.printStackTrace();
  		  				        		Log.e("log_tag2", "Error Error "+e.toString());
  		  				        	}
  	            	   }
  		  			// Reached after both the error and data paths; an exception earlier in run()
  		  			// goes to the outer empty catch and skips this call.
  		  			getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
  	        	   }catch(Exception e){}
  	            	   }
  	         });
		}catch (Exception e) {
				e.printStackTrace();
				Log.e(CurrentFragment.class.getSimpleName(), e.toString());
		}
		}
	
	
}
