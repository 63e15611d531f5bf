/*
 * Loads the scorecard for one match and fills one or two lists of bowling figures, one for each
 * bowling team. onActivityCreated creates the Handler and the REST facade before it starts the
 * load, because the worker thread uses both. A worker thread fetches the scorecard. The Handler
 * then passes the result to the UI thread, which sets the team headers, the lists and the
 * visibility of the team 2 section. A progress dialog is shown before the fetch and dismissed
 * after the UI update, on the error path as well as the data path.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.ScorecardViewSelector;
import com.nortevo.cricae.srilanka.adapters.CustomDScorecardBowlersAdapter;
import com.nortevo.cricae.srilanka.adapters.Utility;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.BowlersModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.FirstinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModel;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.SecondinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.ArrayList;
import java.util.HashMap;

public class BowlingFragment extends RoboSherlockFragment{
	private LinearLayout BowlingTeam1DS,BowlingTeam2DS;
	private TextView detailedBowlingTeam1,detailedBowlingTeam2;
	private ListView listTeam1Bowling,listTeam2Bowling;
	private ProgressDialog progressDialog;
	private Handler handler;
	private RestendFacade restendFacade;
	/**
	 * Refilled on each load; only the first scorecard entry's innings lists are read, for the
	 * bowling team names.
	 */
	private ArrayList<FirstinningsModel> firstinningsModels;
	private ArrayList<SecondinningsModel> secondinningsModels;
	private ArrayList<ScorecardsModel> scorecardsModels;
	/**
	 * Reassigned once per list, so after a two-team load it holds the team 2 adapter while each
	 * ListView keeps its own.
	 */
	private CustomDScorecardBowlersAdapter customDScorecardBowlersAdapter;
	/**
	 * Appended directly to the summary scorecard path to form the request.
	 */
	private int match_id;
	private String matchStatus;
	public BowlingFragment(){
		
	}
	/**
	 * match_id and status are kept in the arguments too, so a re-created fragment built through
	 * the empty constructor reads them back in onCreateView.
	 */
	public BowlingFragment(int match_id,String status){
		this.match_id = match_id;
		matchStatus = status;
		Bundle args = new Bundle();
		args.putInt("match_id", match_id);
		args.putString("matchStatus", status);
		setArguments(args);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View res = inflater.inflate(R.layout.fragment_bowling, container, false);
		// Without arguments (empty constructor), match_id keeps its default 0 and matchStatus
		// stays null.
		if (getArguments() != null) {
			match_id = getArguments().getInt("match_id");
			matchStatus = getArguments().getString("matchStatus");
		}
		listTeam1Bowling = (ListView) res.findViewById(R.id.listTeam1Bowling);	
		listTeam2Bowling = (ListView) res.findViewById(R.id.listTeam2Bowling);	
		BowlingTeam2DS = (LinearLayout) res.findViewById(R.id.BowlingTeam2DS);
		BowlingTeam1DS = (LinearLayout) res.findViewById(R.id.BowlingTeam1DS);
		detailedBowlingTeam1 = (TextView) res.findViewById(R.id.detailedBowlingTeam1);
		detailedBowlingTeam2 = (TextView) res.findViewById(R.id.detailedBowlingTeam2);
		
		return res;
	}
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
	  	super.onActivityCreated(savedInstanceState);
		// Created here on the UI thread, so runnables posted to it run on the UI thread.
		handler = new Handler();
		restendFacade = new RestendFacade(getActivity(),ScorecardsModelPOJO.class);
		// Called last because the task needs both the handler and the facade set above.
		startTimeConsumingTask();
  }
  	private void startTimeConsumingTask() {
  	    progressDialog = new ProgressDialog(getActivity());
  	    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  	    progressDialog.setMessage("Loading...");
  	    // Backing out closes the dialog but does not stop the fetch; the result is still applied
  	    // when it arrives.
  	    progressDialog.setCancelable(true);
  	    progressDialog.show();
  	    Thread thread = new Thread()
  	    {
  	        @Override
  	        public void run() {
  	           handler.post(new Runnable() {
  	        	   // This field initializer runs when the Runnable is constructed, which is on the
  	        	   // worker thread, so the network fetch runs off the UI thread; only run() below
  	        	   // runs on the UI thread.
  	        	   final BaseModel baseModel =restendFacade.getModel(StaticParameters.summary_scorecard+match_id,StaticParameters.baseUrl);
  	               @Override
  	               public void run() {
  	            	   // On an ErrorModel an error dialog is shown and the lists keep whatever
  	            	   // they showed before.
  	            	   if(baseModel instanceof ErrorModel){
  							CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
  	            	   }
  	            	   else{
  		            	   // The catch only logs a response that is not a ScorecardsModelPOJO, or
  		            	   // an empty scorecard or innings list, since get(0) then throws.
  		            	   try {
  		            	   	    scorecardsModels = ((ScorecardsModelPOJO)baseModel).getScorecardModel();
  		            	   	    ScorecardViewSelector scorecardViewSelector = new ScorecardViewSelector(scorecardsModels,matchStatus);
   			            	    firstinningsModels= scorecardsModels.get(0).getFirstinnings();
	  			            	secondinningsModels = scorecardsModels.get(0).getSecondinnings();
   			            	    // The selector returns a raw map, so each list is cast by key:
   			            	    // bowlingModels_f feeds team 1 and bowlingModels_s feeds team 2.
   			            	    HashMap hm = scorecardViewSelector.getView();
   			            	    ArrayList<BowlersModel> bowlersModels_f = (ArrayList<BowlersModel>) hm.get("bowlingModels_f");
  		  				        ArrayList<BowlersModel> bowlersModels_s = (ArrayList<BowlersModel>) hm.get("bowlingModels_s");
  		  				        if(bowlersModels_s==null)
  		  				        {
  		  				        	// With no second-innings bowlers, only the team 1 list is
  		  				        	// shown.
  		  				        	BowlingTeam2DS.setVisibility(View.GONE);
  		  				        	detailedBowlingTeam1.setText(firstinningsModels.get(0).getBowlingteam());
  			  				        customDScorecardBowlersAdapter = new CustomDScorecardBowlersAdapter(getSherlockActivity(),R.layout.customrow_dscard_bowling,bowlersModels_f);
	  				        	    listTeam1Bowling.setAdapter(customDScorecardBowlersAdapter);
	  				        	    Utility.setListViewHeightBasedOnChildren(listTeam1Bowling);
  		  				        }else{
  		  				        	// Undoes a GONE from an earlier load.
  		  				        	BowlingTeam2DS.setVisibility(View.VISIBLE);
  		  				        	detailedBowlingTeam1.setText(firstinningsModels.get(0).getBowlingteam());
  		  				        	detailedBowlingTeam2.setText(secondinningsModels.get(0).getBowlingteam());
  		  				        	customDScorecardBowlersAdapter = new CustomDScorecardBowlersAdapter(getSherlockActivity(),R.layout.customrow_dscard_bowling,bowlersModels_f);
	  				        	    listTeam1Bowling.setAdapter(customDScorecardBowlersAdapter);
	  				        	    customDScorecardBowlersAdapter = new CustomDScorecardBowlersAdapter(getSherlockActivity(),R.layout.customrow_dscard_bowling,bowlersModels_s);
	  				        	    listTeam2Bowling.setAdapter(customDScorecardBowlersAdapter);
	  				        		Utility.setListViewHeightBasedOnChildren(listTeam1Bowling);
	  				        		Utility.setListViewHeightBasedOnChildren(listTeam2Bowling);

  		  				        	}
  		  				        }catch(Exception e){
  		  				        		e.printStackTrace();
  		  				        		Log.e("log_tag2", "Error Error "+e.toString());
  		  				        	}
  	            	   }
 	                   // Reached on the error path, the data path and after a caught exception, so
 	                   // the spinner closes in each of those cases.
 	                   progressDialog.dismiss(); 
  	               }
  	           });
  	        }
  	    };

  	    thread.start();
  	}
}
