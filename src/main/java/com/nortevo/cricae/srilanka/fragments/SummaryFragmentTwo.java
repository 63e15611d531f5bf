/*
 * Shows a match summary in two panels, one per innings, and refreshes it every 15 seconds while
 * the fragment is resumed. onCreateView must run first, because it creates restendFacade and looks
 * up every text view the refresh writes to. onResume then starts a timer whose task calls
 * startTimeConsumingTask. That method fetches the scorecard for matchId on the timer thread and
 * posts a Runnable that updates the views on the UI thread. Each refresh also hands the first
 * scorecard to the scorecard fragment, when there is one, and a header model to the host activity,
 * which the code casts to SummaryScorecardActivity.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.BatsmenModel;
import com.nortevo.cricae.srilanka.facadelibrary.BowlersModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.FirstinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModel;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.SecondinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.UpperModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields fall into three groups: match parameters from the constructor or the arguments, views
 * cached by onCreateView, and the refresh timer with its collaborators.
 */
public class SummaryFragmentTwo extends RoboSherlockFragment{
	
	/**
	 * Appended to StaticParameters.summary_scorecard to form the request for this match, and
	 * restored from the arguments in onCreateView.
	 */
	private int matchId; 
	/**
	 * Chooses the branch taken by each refresh: true builds a header with status Live, false a
	 * header with status Recent and ranked players for both innings.
	 */
	private boolean isLive;
	/**
	 * Built in onCreateView with ScorecardsModelPOJO as the response class, and each refresh casts
	 * any non-error result to that class.
	 */
	private RestendFacade restendFacade;
	/**
	 * Replaced on every refresh, and only element 0 is ever read.
	 */
	private ArrayList<ScorecardsModel> scorecardsModels;
	
	/**
	 * Shown only when the scorecard carries a non-empty match result, and no shown path hides it
	 * again.
	 */
	private LinearLayout matchResultLayout;
	/**
	 * Shown when the response has no usable scorecard and hidden as soon as one arrives.
	 */
	private View scorecardEmpty;
	
	/**
	 * An innings layout is switched on only by a refresh that has batsmen for that innings, and
	 * switched off only by the empty-scorecard branch.
	 */
	private LinearLayout innings1;
	private LinearLayout innings2;
	
	/**
	 * Panel one: the views without a suffix always show first-innings figures, in every branch of
	 * the refresh.
	 */
	private TextView teamAScore;
	private TextView teamBScore;
	private TextView teamARR;
	private TextView teamBRR;
	private TextView bat1Name;
	private TextView bat1R;
	private TextView bat1B;
	private TextView bat14;
	private TextView bat16;
	private TextView bat1SS;
	private TextView bat2Name;
	private TextView bat2R;
	private TextView bat2B;
	private TextView bat24;
	private TextView bat26;
	private TextView bat2SS;
	private TextView ball1Name;
	private TextView ball1O;
	private TextView ball1M;
	private TextView ball1R;
	private TextView ball1W;
	private TextView ball1E;
	private TextView ball2Name;
	private TextView ball2O;
	private TextView ball2M;
	private TextView ball2R;
	private TextView ball2W;
	private TextView ball2E;
	
	/**
	 * Panel two: the S-suffixed views show second-innings figures and are not written while no
	 * second innings exists.
	 */
	private TextView teamAScoreS;
	private TextView teamBScoreS;
	private TextView teamARRS;
	private TextView teamBRRS;
	private TextView bat1NameS;
	private TextView bat1RS;
	private TextView bat1BS;
	private TextView bat14S;
	private TextView bat16S;
	private TextView bat1SSS;
	private TextView bat2NameS;
	private TextView bat2RS;
	private TextView bat2BS;
	private TextView bat24S;
	private TextView bat26S;
	private TextView bat2SSS;
	private TextView ball1NameS;
	private TextView ball1OS;
	private TextView ball1MS;
	private TextView ball1RS;
	private TextView ball1WS;
	private TextView ball1ES;
	private TextView ball2NameS;
	private TextView ball2OS;
	private TextView ball2MS;
	private TextView ball2RS;
	private TextView ball2WS;
	private TextView ball2ES;
	
	/**
	 * Receives the match result text shown inside matchResultLayout.
	 */
	private TextView matchStatus;
	
	/**
	 * Short team names copied into every header model the refresh builds.
	 */
	private String teamAShort, teamBShort;
	
	/**
	 * One timer per resumed period, created in onResume and cancelled in onPause. A cancelled
	 * Timer cannot be scheduled again, so onResume always builds a new one.
	 */
	private Timer myTimer;
	/**
	 * Receives element 0 of each fetched list, or null when the list is empty, and every call to
	 * it is guarded against null.
	 */
	private ScorecardFragment scorecardFragment;
	
	private String purchaseIdentifier, comentaryUrl;
	
	/**
	 * Empty constructor for the framework's fragment re-creation. An instance built this way reads
	 * its match id, short names and live flag back from the arguments, but has no scorecard fragment.
	 */
	public SummaryFragmentTwo() {
	}
	
	/**
	 * Sets every field directly, so the instance works before its view exists.
	 */
	public SummaryFragmentTwo(int id, String short1, String short2,
			boolean live, ScorecardFragment scorecardFragment,
			String purchaseIdentifier, String comentaryUrl) {
		this.teamAShort=short1;
		this.teamBShort=short2;
		this.matchId=id;
		this.isLive=live;
		this.scorecardFragment=scorecardFragment;
		this.purchaseIdentifier=purchaseIdentifier;
		this.comentaryUrl=comentaryUrl;
		// Only these four values go into the arguments, and onCreateView reads them back, so a
		// re-created instance keeps the match and the live flag but not the last three constructor
		// values.
		Bundle args=new Bundle();
		args.putInt("id", id);
		args.putString("short1", short1);
		args.putString("short2", short2);
		args.putBoolean("live", live);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, because the framework adds the returned view to the
		// container itself.
		View fragmentView=inflater.inflate(R.layout.fragment_summary_two, container, false);
		// The arguments overwrite the constructor's fields with the same values for a normally
		// built instance, and they are the only source of those values for a re-created one.
		if(getArguments()!=null){
			matchId=getArguments().getInt("id");
			teamAShort=getArguments().getString("short1");
			teamBShort=getArguments().getString("short2");
			isLive=getArguments().getBoolean("live");
		}
		
		// getActivity() is non-null here because the fragment is attached before onCreateView. The
		// timer only starts in the later onResume, so the refresh finds the facade already set.
		restendFacade=new RestendFacade(getActivity(), ScorecardsModelPOJO.class);
		
		scorecardEmpty=fragmentView.findViewById(R.id.tVScoreEmpty);
		
		innings1=(LinearLayout) fragmentView.findViewById(R.id.layout1inn);
		innings2=(LinearLayout) fragmentView.findViewById(R.id.layout2inn);
		
		matchResultLayout=(LinearLayout) fragmentView.findViewById(R.id.layMatchResult);
		
		// Each view is looked up once and kept in a field, so the refresh writes text without
		// searching the view tree every 15 seconds.
		teamAScore=(TextView) fragmentView.findViewById(R.id.tVTeamAScore);
		teamBScore=(TextView) fragmentView.findViewById(R.id.tVTeamBScore);
		teamARR=(TextView) fragmentView.findViewById(R.id.tVTeamARR);
		teamBRR=(TextView) fragmentView.findViewById(R.id.tVTeamBRR);
		bat1Name=(TextView) fragmentView.findViewById(R.id.tvBatP1Name);
		bat1R=(TextView) fragmentView.findViewById(R.id.tvBatP1R);
		bat1B=(TextView) fragmentView.findViewById(R.id.tvBatP1B);
		bat14=(TextView) fragmentView.findViewById(R.id.tvBatP14s);
		bat16=(TextView) fragmentView.findViewById(R.id.tvBatP16s);
		bat1SS=(TextView) fragmentView.findViewById(R.id.tvBatP1SS);
		bat2Name=(TextView) fragmentView.findViewById(R.id.tvBatP2Name);
		bat2R=(TextView) fragmentView.findViewById(R.id.tvBatP2R);
		bat2B=(TextView) fragmentView.findViewById(R.id.tvBatP2B);
		bat24=(TextView) fragmentView.findViewById(R.id.tvBatP24s);
		bat26=(TextView) fragmentView.findViewById(R.id.tvBatP26s);
		bat2SS=(TextView) fragmentView.findViewById(R.id.tvBatP2SS);
		ball1Name=(TextView) fragmentView.findViewById(R.id.tvBallP1Name);
		ball1O=(TextView) fragmentView.findViewById(R.id.tvBallP1O);
		ball1M=(TextView) fragmentView.findViewById(R.id.tvBallP1M);
		ball1R=(TextView) fragmentView.findViewById(R.id.tvBallP1R);
		ball1W=(TextView) fragmentView.findViewById(R.id.tvBallP1W);
		ball1E=(TextView) fragmentView.findViewById(R.id.tvBallP1E);
		ball2Name=(TextView) fragmentView.findViewById(R.id.tvBallP2Name);
		ball2O=(TextView) fragmentView.findViewById(R.id.tvBallP2O);
		ball2M=(TextView) fragmentView.findViewById(R.id.tvBa11P2M);
		ball2R=(TextView) fragmentView.findViewById(R.id.tvBa11P2R);
		ball2W=(TextView) fragmentView.findViewById(R.id.tvBa11P2W);
		ball2E=(TextView) fragmentView.findViewById(R.id.tvBa11P2E);
		
		// The second panel's views, matched one to one with the fields above by their S suffix.
		teamAScoreS=(TextView) fragmentView.findViewById(R.id.tVTeamAScoreS);
		teamBScoreS=(TextView) fragmentView.findViewById(R.id.tVTeamBScoreS);
		teamARRS=(TextView) fragmentView.findViewById(R.id.tVTeamARRS);
		teamBRRS=(TextView) fragmentView.findViewById(R.id.tVTeamBRRS);
		bat1NameS=(TextView) fragmentView.findViewById(R.id.tvBatP1NameS);
		bat1RS=(TextView) fragmentView.findViewById(R.id.tvBatP1RS);
		bat1BS=(TextView) fragmentView.findViewById(R.id.tvBatP1BS);
		bat14S=(TextView) fragmentView.findViewById(R.id.tvBatP14sS);
		bat16S=(TextView) fragmentView.findViewById(R.id.tvBatP16sS);
		bat1SSS=(TextView) fragmentView.findViewById(R.id.tvBatP1SSS);
		bat2NameS=(TextView) fragmentView.findViewById(R.id.tvBatP2NameS);
		bat2RS=(TextView) fragmentView.findViewById(R.id.tvBatP2RS);
		bat2BS=(TextView) fragmentView.findViewById(R.id.tvBatP2BS);
		bat24S=(TextView) fragmentView.findViewById(R.id.tvBatP24sS);
		bat26S=(TextView) fragmentView.findViewById(R.id.tvBatP26sS);
		bat2SSS=(TextView) fragmentView.findViewById(R.id.tvBatP2SSS);
		ball1NameS=(TextView) fragmentView.findViewById(R.id.tvBallP1NameS);
		ball1OS=(TextView) fragmentView.findViewById(R.id.tvBallP1OS);
		ball1MS=(TextView) fragmentView.findViewById(R.id.tvBallP1MS);
		ball1RS=(TextView) fragmentView.findViewById(R.id.tvBallP1RS);
		ball1WS=(TextView) fragmentView.findViewById(R.id.tvBallP1WS);
		ball1ES=(TextView) fragmentView.findViewById(R.id.tvBallP1ES);
		ball2NameS=(TextView) fragmentView.findViewById(R.id.tvBallP2NameS);
		ball2OS=(TextView) fragmentView.findViewById(R.id.tvBallP2OS);
		ball2MS=(TextView) fragmentView.findViewById(R.id.tvBa11P2MS);
		ball2RS=(TextView) fragmentView.findViewById(R.id.tvBa11P2RS);
		ball2WS=(TextView) fragmentView.findViewById(R.id.tvBa11P2WS);
		ball2ES=(TextView) fragmentView.findViewById(R.id.tvBa11P2ES);
		
		matchStatus=(TextView) fragmentView.findViewById(R.id.textViewMatchStatus);
		
		return fragmentView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Without this, a second onResume with no onPause in between would leave the earlier timer
		// running alongside the new one.
		if(myTimer!=null){
			myTimer.cancel();
		}
		myTimer = new Timer();
		// Fixed rate with a delay of 0 starts the first refresh at once and then one every 15000
		// ms. The task runs on the timer's own background thread, not the UI thread.
		myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                startTimeConsumingTask();
            }
        }, 0, 15000);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops later refreshes, but a task already running finishes, and the Runnable it posts
		// can still reach the UI thread after the pause. myTimer is non-null here because onResume
		// runs before every onPause.
		myTimer.cancel();
		myTimer.purge();
	}
	
	/**
	 * Runs on the timer thread. Building the anonymous Runnable evaluates its baseModel field
	 * initializer, so the scorecard request happens here, off the UI thread, and only the view
	 * updates in run() wait in the UI queue. Each tick therefore posts one Runnable that carries
	 * its own result.
	 */
	private void startTimeConsumingTask() {
		// Catches anything thrown before the post, including errors from the fetch. An exception
		// that escapes a TimerTask ends the Timer thread, which would stop every later refresh.
		try{
	 	   getSherlockActivity().runOnUiThread(new Runnable() {
	 		   // The request key is summary_scorecard followed by the match id. The code treats
	 		   // any result that is not an ErrorModel as a ScorecardsModelPOJO.
	 		   BaseModel baseModel=restendFacade.getModel(StaticParameters.summary_scorecard+matchId, StaticParameters.baseUrl);
				@Override
	 		      public void run() {
	 		    	  // An exception during the view updates is logged, the rest of this refresh
	 		    	  // is skipped, and the next tick tries again.
	 		    	  try{
		 		    	  // The action-bar spinner stays on while the views are written and is
		 		    	  // turned off at the end of this try block.
		 		    	  getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);
		 		    	  if(baseModel instanceof ErrorModel){
		 		 			 // This branch changes no view, so the last good summary stays on
		 		 			 // screen behind the error dialog.
		 		 			 CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
		 		 		 }else{
		 		 			scorecardsModels=((ScorecardsModelPOJO)baseModel).getScorecardModel();
		 		 			// A usable scorecard needs a non-empty list whose first entry has a
		 		 			// status, and anything else goes to the empty-state branch.
		 		 			if(scorecardsModels!=null && scorecardsModels.size()>0 && scorecardsModels.get(0).getStatus()!=null){
		 		 				scorecardEmpty.setVisibility(View.GONE);
		 		 				if(scorecardFragment!=null)
		 		 					scorecardFragment.scorecardReceived(scorecardsModels.get(0));
		 		 				// Only element 0 of each innings list is read. Every branch below
		 		 				// reads firstInnings element 0 without a size check, so an empty
		 		 				// first-innings list throws there and the catch in run logs it.
		 		 				ArrayList<FirstinningsModel> firstInnings=scorecardsModels.get(0).getFirstinnings();
		 		 				ArrayList<SecondinningsModel> secondInnings=scorecardsModels.get(0).getSecondinnings();
		 		 				
		 		 				// A first innings without batsmen leaves the layout as it was.
		 		 				if(firstInnings.size()>0 && firstInnings.get(0).getBatsmen()!=null)
		 		 					innings1.setVisibility(View.VISIBLE);
		 		 				if(secondInnings.size()>0 && secondInnings.get(0).getBatsmen()!=null)
		 		 					innings2.setVisibility(View.VISIBLE);
		 		 				
		 		 				// isLive is the constructor's live argument. In the live case with a second innings,
		 		 				// panel one ranks first-innings players and panel two lists the
		 		 				// current second-innings batsmen and the first two bowlers in list
		 		 				// order.
		 		 				if(isLive){
		 		 					if(secondInnings.size()>0 && secondInnings.get(0).getBatsmen()!=null){
		 		 						// Header for the activity: teams from the first innings in
		 		 						// batting VS bowling order, scores, overs and event from
		 		 						// the scorecard, and the short names from this fragment.
		 		 						UpperModel upperModel=new UpperModel();
		 		 						upperModel.setStatus("Live");
		 		 						upperModel.setBetween(firstInnings.get(0).getBattingteam()+" VS "+firstInnings.get(0).getBowlingteam());
		 		 						upperModel.setTeamAOvers(scorecardsModels.get(0).getTeama_overs());
		 		 						upperModel.setTeamAScore(scorecardsModels.get(0).getTeama_scores());
		 		 						upperModel.setTeamAShort(teamAShort);
		 		 						upperModel.setTeamBOvers(scorecardsModels.get(0).getTeamb_overs());
		 		 						upperModel.setTeamBScore(scorecardsModels.get(0).getTeamb_scores());
		 		 						upperModel.setTeamBShort(teamBShort);
		 		 						upperModel.setTournamentName(scorecardsModels.get(0).getEvent());
		 		 						((SummaryScorecardActivity)getSherlockActivity()).setUpper(upperModel);
		 		 						
		 		 						// For example, batting team A with total 245 and 6 wickets
		 		 						// reads "A - 245/6". The line below shows the bowling team
		 		 						// with the first-innings overs in brackets.
		 		 						teamAScore.setText(firstInnings.get(0).getBattingteam()+" - "+firstInnings.get(0).getTotal()+"/"+firstInnings.get(0).getWickets());
		 		 						teamARR.setText("RR: "+firstInnings.get(0).getRunrate());
		 		 						teamBScore.setText(firstInnings.get(0).getBowlingteam()+" - ("+firstInnings.get(0).getOvers()+")");
		 		 						
		 		 						BatsmenModel batsmen1=null,batsmen2=null;
		 		 						
		 		 						// Holds the top two slots by runs. The -1 start lets a
		 		 						// batsman on 0 still take a slot.
		 		 						int indexBatsmen1=0,indexBatsmen2=0;
		 		 						int maxRun1=-1,maxRun2=-1;
		 		 						int i=-1;
		 		 						// Picks the two highest scorers. A strict greater-than
		 		 						// means the earlier batsman wins a tie for the top slot.
		 		 						// A batsman who beats the running top score moves the
		 		 						// displaced top scorer to the second slot. Both indexes
		 		 						// start at 0, so a one-batsman list shows him in both.
		 		 						for(BatsmenModel model:firstInnings.get(0).getBatsmen()){
		 		 							i++;
		 		 							// Example with runs 30, 55 and 40 at indexes 0, 1 and
		 		 							// 2: 30 takes slot one, 55 pushes it to slot two, and
		 		 							// 40 beats 30 for slot two, leaving 55 and 40.
		 		 							if(model.getRuns()>maxRun1){
		 		 								indexBatsmen2=indexBatsmen1;
		 		 								maxRun2=maxRun1;
		 		 								indexBatsmen1=i;
		 		 								maxRun1=model.getRuns();
						 		 			}else{
						 		 				if(model.getRuns()>maxRun2){
						 		 					indexBatsmen2=i;
								 		 			maxRun2=model.getRuns();
								 		 		}
								 		 	}
		 		 						}
		 		 						
		 		 						// The pattern ###.# keeps at most one decimal and drops a
		 		 						// trailing zero, so 123.333 reads "123.3" and 150.0 reads
		 		 						// "150".
		 		 						DecimalFormat df=new DecimalFormat("###.#");
		 		 						
		 		 						batsmen1=firstInnings.get(0).getBatsmen().get(indexBatsmen1);
		 		 						batsmen2=firstInnings.get(0).getBatsmen().get(indexBatsmen2);
		 		 						if(batsmen1!=null){
		 		 							bat1Name.setText(batsmen1.getName());
				 		 					bat1R.setText(Integer.toString(batsmen1.getRuns()));
				 		 					bat1B.setText(Integer.toString(batsmen1.getBallfaced()));
				 		 					bat14.setText(Integer.toString(batsmen1.getFours()));
				 		 					bat16.setText(Integer.toString(batsmen1.getSixes()));
				 		 					// Strike rate is runs per 100 balls: 37 runs off 30
				 		 					// balls gives 123.33, shown as "123.3".
				 		 					double ss1=((double)batsmen1.getRuns()/(double)batsmen1.getBallfaced()*100);
				 		 					// 0 runs off 0 balls divides 0.0 by 0.0 and gives NaN,
				 		 					// and a formatted result equal to "nan", ignoring
				 		 					// case, is replaced by "0.0".
				 		 					bat1SS.setText(df.format(ss1).equalsIgnoreCase("nan")?"0.0":df.format(ss1));
		 		 						}
		 		 						if(batsmen2!=null){
		 		 							bat2Name.setText(batsmen2.getName());
				 		 					bat2R.setText(Integer.toString(batsmen2.getRuns()));
				 		 					bat2B.setText(Integer.toString(batsmen2.getBallfaced()));
				 		 					bat24.setText(Integer.toString(batsmen2.getFours()));
				 		 					bat26.setText(Integer.toString(batsmen2.getSixes()));
				 		 					double ss2=((double)batsmen2.getRuns()/(double)batsmen2.getBallfaced()*100);
				 		 					bat2SS.setText(df.format(ss2).equalsIgnoreCase("nan")?"0.0":df.format(ss2));
		 		 						}
		 		 					
		 		 						BowlersModel bowlerModel1=null,bowlerModel2=null;
		 		 						i=-1;
		 		 						int ballIndex1=0,ballIndex2=0;
						 		 		// The lowest economy wins, and 1000 is the starting bar,
						 		 		// so any bowler under 1000 runs an over can take a slot.
						 		 		// Both indexes start at 0, so a single bowler fills both
						 		 		// rows.
						 		 		double ballEco1=1000,ballEco2=1000;
						 		 		for(BowlersModel model:firstInnings.get(0).getBowlers()){
						 		 			i++;
						 		 			// Overs arrive as a string of whole overs and balls:
						 		 			// "4.3" splits into "4" and "3", giving 4*6+3 = 27
						 		 			// balls, and "10" gives 60. A non-numeric part makes
						 		 			// parseInt throw.
						 		 			String[] overs=model.getOvers().split("\\.");
						 		 			int overSum=Integer.parseInt(overs[0])*6;
						 		 			if(overs.length>1)
						 		 				overSum=overSum+Integer.parseInt(overs[1]);
						 		 			// Runs per six balls: 30 runs over 27 balls gives
						 		 			// 30/27*6 = 6.67, shown as "6.7". With 0 balls the
						 		 			// result is infinity or NaN, which never passes the
						 		 			// less-than tests, so if no bowler qualifies, index 0
						 		 			// is shown with 1000.
						 		 			double eco=(model.getRungiven()/(double)overSum)*6f;
						 		 			
						 		 			// A strict less-than keeps the earlier bowler on a
						 		 			// tie, and a new best pushes the old best to slot two,
						 		 			// as in the batting ranking.
						 		 			if(eco<ballEco1){
						 		 				ballIndex2=ballIndex1;
						 		 				ballEco2=ballEco1;
						 		 				ballIndex1=i;
						 		 				ballEco1=eco;
						 		 			}else{
								 		 			if(eco<ballEco2){
								 		 				ballIndex2=i;
								 		 				ballEco2=eco;
								 		 			}
								 		 		}
						 		 		}
						 		 		
						 		 		bowlerModel1=firstInnings.get(0).getBowlers().get(ballIndex1);
						 		 		bowlerModel2=firstInnings.get(0).getBowlers().get(ballIndex2);
						 		 		
						 		 		if(bowlerModel1!=null){
						 		 			ball1Name.setText(bowlerModel1.getName());
						 		 			ball1O.setText(bowlerModel1.getOvers());
						 		 			ball1M.setText(Integer.toString(bowlerModel1.getMaidens()));
						 		 			ball1R.setText(Integer.toString(bowlerModel1.getRungiven()));
						 		 			ball1W.setText(Integer.toString(bowlerModel1.getWickets()));
						 		 			// The economy shown is the value computed in the loop,
						 		 			// not a field of the model.
						 		 			ball1E.setText(df.format(ballEco1));
						 		 		}
						 		 		if(bowlerModel2!=null){
						 		 			ball2Name.setText(bowlerModel2.getName());
						 		 			ball2O.setText(bowlerModel2.getOvers());
						 		 			ball2M.setText(Integer.toString(bowlerModel2.getMaidens()));
						 		 			ball2R.setText(Integer.toString(bowlerModel2.getRungiven()));
						 		 			ball2W.setText(Integer.toString(bowlerModel2.getWickets()));
						 		 			ball2E.setText(df.format(ballEco2));
						 		 		}
		 		 						
		 		 						
		 		 						// The batsmen still in during the second innings are those
		 		 						// whose howout is "Batting" or "not out", in any case,
		 		 						// kept in list order.
		 		 						ArrayList<BatsmenModel> batsmens=new ArrayList<BatsmenModel>();
		 		 						for(BatsmenModel model:secondInnings.get(0).getBatsmen()){
		 		 							if(model.getHowout().equalsIgnoreCase("Batting") || 
		 		 									model.getHowout().equalsIgnoreCase("not out")){
		 		 								batsmens.add(model);
		 		 							}
		 		 						}
		 		 						
		 		 						
		 		 						teamAScoreS.setText(secondInnings.get(0).getBattingteam()+" - "+secondInnings.get(0).getTotal()+"/"+secondInnings.get(0).getWickets());
		 		 						teamARRS.setText("RR: "+secondInnings.get(0).getRunrate());
		 		 						teamBScoreS.setText(secondInnings.get(0).getBowlingteam()+" - ("+secondInnings.get(0).getOvers()+")");
		 		 						
		 		 						// The first two matches fill panel two. With fewer than
		 		 						// two, ArrayList.get throws, the catch in run logs it, and
		 		 						// the remaining panel-two views keep their earlier text.
		 		 						batsmen1=batsmens.get(0);
		 		 						batsmen2=batsmens.get(1);
		 		 						
		 		 						if(batsmen1!=null){
		 		 							bat1NameS.setText(batsmen1.getName());
				 		 					bat1RS.setText(Integer.toString(batsmen1.getRuns()));
				 		 					bat1BS.setText(Integer.toString(batsmen1.getBallfaced()));
				 		 					bat14S.setText(Integer.toString(batsmen1.getFours()));
				 		 					bat16S.setText(Integer.toString(batsmen1.getSixes()));
				 		 					double ss1=((double)batsmen1.getRuns()/(double)batsmen1.getBallfaced()*100);
				 		 					bat1SSS.setText(df.format(ss1));
		 		 						}
		 		 						if(batsmen2!=null){
		 		 							bat2NameS.setText(batsmen2.getName());
				 		 					bat2RS.setText(Integer.toString(batsmen2.getRuns()));
				 		 					bat2BS.setText(Integer.toString(batsmen2.getBallfaced()));
				 		 					bat24S.setText(Integer.toString(batsmen2.getFours()));
				 		 					bat26S.setText(Integer.toString(batsmen2.getSixes()));
				 		 					double ss2=((double)batsmen2.getRuns()/(double)batsmen2.getBallfaced()*100);
				 		 					bat2SSS.setText(df.format(ss2));
		 		 						}
		 		 							
		 		 						// The panel-two bowlers are the first two entries of the
		 		 						// second-innings list, unranked, and each row is written
		 		 						// only when the list has that many entries.
		 		 						BowlersModel bowler1=null,bowler2=null;
		 		 	
		 		 						if(secondInnings.get(0).getBowlers().size()>0)
						 		 			bowler1=secondInnings.get(0).getBowlers().get(0);
						 		 		
						 		 		if(secondInnings.get(0).getBowlers().size()>1)
						 		 			bowler2=secondInnings.get(0).getBowlers().get(1);
						 		 			
						 		 		if(bowler1!=null){
						 		 			ball1NameS.setText(bowler1.getName());
						 		 			ball1OS.setText(bowler1.getOvers());
						 		 			ball1MS.setText(Integer.toString(bowler1.getMaidens()));
						 		 			ball1RS.setText(Integer.toString(bowler1.getRungiven()));
						 		 			ball1WS.setText(Integer.toString(bowler1.getWickets()));
						 		 			ball1ES.setText(df.format(ballEco1));
						 		 		}
						 		 		if(bowler2!=null){
						 		 			ball2NameS.setText(bowler2.getName());
						 		 			ball2OS.setText(bowler2.getOvers());
						 		 			ball2MS.setText(Integer.toString(bowler2.getMaidens()));
						 		 			ball2RS.setText(Integer.toString(bowler2.getRungiven()));
						 		 			ball2WS.setText(Integer.toString(bowler2.getWickets()));
						 		 			ball2ES.setText(df.format(ballEco2));
						 		 		}
		 		 						
		 		 						
		 		 					}else{
		 		 						// A live match without second-innings batsmen builds the
		 		 						// same header, fills panel one with the batsmen still in,
		 		 						// and does not write panel two.
		 		 						UpperModel upperModel=new UpperModel();
		 		 						upperModel.setStatus("Live");
		 		 						upperModel.setBetween(firstInnings.get(0).getBattingteam()+" VS "+firstInnings.get(0).getBowlingteam());
		 		 						upperModel.setTeamAOvers(scorecardsModels.get(0).getTeama_overs());
		 		 						upperModel.setTeamAScore(scorecardsModels.get(0).getTeama_scores());
		 		 						upperModel.setTeamAShort(teamAShort);
		 		 						upperModel.setTeamBOvers(scorecardsModels.get(0).getTeamb_overs());
		 		 						upperModel.setTeamBScore(scorecardsModels.get(0).getTeamb_scores());
		 		 						upperModel.setTeamBShort(teamBShort);
		 		 						upperModel.setTournamentName(scorecardsModels.get(0).getEvent());
		 		 						((SummaryScorecardActivity)getSherlockActivity()).setUpper(upperModel);
		 		 						
		 		 						teamAScore.setText(firstInnings.get(0).getBattingteam()+" - "+firstInnings.get(0).getTotal()+"/"+firstInnings.get(0).getWickets());
		 		 						teamARR.setText("RR: "+firstInnings.get(0).getRunrate());
		 		 						teamBScore.setText(firstInnings.get(0).getBowlingteam()+" - ("+firstInnings.get(0).getOvers()+")");
		 		 						
		 		 						BatsmenModel batsmen1=null,batsmen2=null;
		 		 						// The first match goes to slot one and every later match
		 		 						// overwrites slot two, so with three matches the third one
		 		 						// is shown. With a single match slot two stays null, and
		 		 						// its views keep their previous text.
		 		 						for(BatsmenModel model:firstInnings.get(0).getBatsmen()){
		 		 							if(model.getHowout().equalsIgnoreCase("Batting") || 
		 		 									model.getHowout().equalsIgnoreCase("not out")){
		 		 								if(batsmen1==null)
		 		 									batsmen1=model;
		 		 								else
		 		 									batsmen2=model;
		 		 							}
		 		 						}
		 		 						
		 		 						
		 		 						DecimalFormat df=new DecimalFormat("###.#");
		 		 						
		 		 						if(batsmen1!=null){
		 		 							bat1Name.setText(batsmen1.getName());
				 		 					bat1R.setText(Integer.toString(batsmen1.getRuns()));
				 		 					bat1B.setText(Integer.toString(batsmen1.getBallfaced()));
				 		 					bat14.setText(Integer.toString(batsmen1.getFours()));
				 		 					bat16.setText(Integer.toString(batsmen1.getSixes()));
				 		 					double ss1=((double)batsmen1.getRuns()/(double)batsmen1.getBallfaced()*100);
				 		 					bat1SS.setText(df.format(ss1).equalsIgnoreCase("nan")?"0.0":df.format(ss1));
		 		 						}
		 		 						if(batsmen2!=null){
		 		 							bat2Name.setText(batsmen2.getName());
				 		 					bat2R.setText(Integer.toString(batsmen2.getRuns()));
				 		 					bat2B.setText(Integer.toString(batsmen2.getBallfaced()));
				 		 					bat24.setText(Integer.toString(batsmen2.getFours()));
				 		 					bat26.setText(Integer.toString(batsmen2.getSixes()));
				 		 					double ss2=((double)batsmen2.getRuns()/(double)batsmen2.getBallfaced()*100);
				 		 					bat2SS.setText(df.format(ss2).equalsIgnoreCase("nan")?"0.0":df.format(ss2));
		 		 						}
		 		 						
		 		 						
		 		 						// The bowling figures use the same lowest-economy ranking
		 		 						// over the first-innings bowlers as the branch above.
		 		 						BowlersModel bowlerModel1=null,bowlerModel2=null;
		 		 						int i=-1;
		 		 						int ballIndex1=0,ballIndex2=0;
						 		 		double ballEco1=1000,ballEco2=1000;
						 		 		for(BowlersModel model:firstInnings.get(0).getBowlers()){
						 		 			i++;
						 		 			String[] overs=model.getOvers().split("\\.");
						 		 			int overSum=Integer.parseInt(overs[0])*6;
						 		 			if(overs.length>1)
						 		 				overSum=overSum+Integer.parseInt(overs[1]);
						 		 			double eco=(model.getRungiven()/(double)overSum)*6f;
						 		 			
						 		 			if(eco<ballEco1){
						 		 				ballIndex2=ballIndex1;
						 		 				ballEco2=ballEco1;
						 		 				ballIndex1=i;
						 		 				ballEco1=eco;
						 		 			}else{
								 		 			if(eco<ballEco2){
								 		 				ballIndex2=i;
								 		 				ballEco2=eco;
								 		 			}
								 		 		}
						 		 		}
						 		 		
						 		 		bowlerModel1=firstInnings.get(0).getBowlers().get(ballIndex1);
						 		 		bowlerModel2=firstInnings.get(0).getBowlers().get(ballIndex2);
						 		 		
						 		 		if(bowlerModel1!=null){
						 		 			ball1Name.setText(bowlerModel1.getName());
						 		 			ball1O.setText(bowlerModel1.getOvers());
						 		 			ball1M.setText(Integer.toString(bowlerModel1.getMaidens()));
						 		 			ball1R.setText(Integer.toString(bowlerModel1.getRungiven()));
						 		 			ball1W.setText(Integer.toString(bowlerModel1.getWickets()));
						 		 			ball1E.setText(df.format(ballEco1));
						 		 		}
						 		 		if(bowlerModel2!=null){
						 		 			ball2Name.setText(bowlerModel2.getName());
						 		 			ball2O.setText(bowlerModel2.getOvers());
						 		 			ball2M.setText(Integer.toString(bowlerModel2.getMaidens()));
						 		 			ball2R.setText(Integer.toString(bowlerModel2.getRungiven()));
						 		 			ball2W.setText(Integer.toString(bowlerModel2.getWickets()));
						 		 			ball2E.setText(df.format(ballEco2));
						 		 		}
						 		 		
						 		 		
		 		 					}
		 		 					
		 		 				}else{
		 		 					// A match that is not live gets header status Recent, and both
		 		 					// panels rank players by runs and by economy.
		 		 					UpperModel upperModel=new UpperModel();
			 						upperModel.setStatus("Recent");
			 						upperModel.setBetween(firstInnings.get(0).getBattingteam()+" VS "+firstInnings.get(0).getBowlingteam());
			 						upperModel.setTeamAOvers(scorecardsModels.get(0).getTeama_overs());
			 						upperModel.setTeamAScore(scorecardsModels.get(0).getTeama_scores());
			 						upperModel.setTeamAShort(teamAShort);
			 						upperModel.setTeamBOvers(scorecardsModels.get(0).getTeamb_overs());
			 						upperModel.setTeamBScore(scorecardsModels.get(0).getTeamb_scores());
			 						upperModel.setTeamBShort(teamBShort);
			 						upperModel.setTournamentName(scorecardsModels.get(0).getEvent());
			 						((SummaryScorecardActivity)getSherlockActivity()).setUpper(upperModel);
			 						
			 						teamAScore.setText(firstInnings.get(0).getBattingteam()+" - "+firstInnings.get(0).getTotal()+"/"+firstInnings.get(0).getWickets());
		 		 					teamARR.setText("RR: "+firstInnings.get(0).getRunrate());
		 		 					teamBScore.setText(firstInnings.get(0).getBowlingteam()+" - ("+firstInnings.get(0).getOvers()+")");
		 		 					
		 		 					BatsmenModel batsmen1=null,batsmen2=null;
		 		 					int indexBatsmen1=0,indexBatsmen2=0;
	 		 						int maxRun1=-1,maxRun2=-1;
	 		 						
	 		 						
	 		 						int i=-1;
			 		 				
			 		 				// The same top-two ranking by runs as the live branch, over
			 		 				// the first-innings batsmen.
			 		 				for(BatsmenModel model:firstInnings.get(0).getBatsmen()){
			 		 					i++;
						 		 		if(model.getRuns()>maxRun1){
						 		 			indexBatsmen2=indexBatsmen1;
						 		 			maxRun2=maxRun1;
						 		 			indexBatsmen1=i;
						 		 			maxRun1=model.getRuns();
						 		 		}else{
						 		 			if(model.getRuns()>maxRun2){
						 		 				indexBatsmen2=i;
						 		 				maxRun2=model.getRuns();
						 		 			}
						 		 		}
					 		 		}
			 		 				
			 		 				DecimalFormat df=new DecimalFormat("###.#");
	 		 						
	 		 						batsmen1=firstInnings.get(0).getBatsmen().get(indexBatsmen1);
	 		 						batsmen2=firstInnings.get(0).getBatsmen().get(indexBatsmen2);
	 		 						if(batsmen1!=null){
	 		 							bat1Name.setText(batsmen1.getName());
			 		 					bat1R.setText(Integer.toString(batsmen1.getRuns()));
			 		 					bat1B.setText(Integer.toString(batsmen1.getBallfaced()));
			 		 					bat14.setText(Integer.toString(batsmen1.getFours()));
			 		 					bat16.setText(Integer.toString(batsmen1.getSixes()));
			 		 					double ss1=((double)batsmen1.getRuns()/(double)batsmen1.getBallfaced()*100);
			 		 					bat1SS.setText(df.format(ss1).equalsIgnoreCase("nan")?"0.0":df.format(ss1));
	 		 						}
	 		 						if(batsmen2!=null){
	 		 							bat2Name.setText(batsmen2.getName());
			 		 					bat2R.setText(Integer.toString(batsmen2.getRuns()));
			 		 					bat2B.setText(Integer.toString(batsmen2.getBallfaced()));
			 		 					bat24.setText(Integer.toString(batsmen2.getFours()));
			 		 					bat26.setText(Integer.toString(batsmen2.getSixes()));
			 		 					double ss2=((double)batsmen2.getRuns()/(double)batsmen2.getBallfaced()*100);
			 		 					bat2SS.setText(df.format(ss2).equalsIgnoreCase("nan")?"0.0":df.format(ss2));
	 		 						}
			 		 					
									BowlersModel bowlerModel1=null,bowlerModel2=null;
	 		 						i=-1;
	 		 						int ballIndex1=0,ballIndex2=0;
					 		 		double ballEco1=1000,ballEco2=1000;
					 		 		for(BowlersModel model:firstInnings.get(0).getBowlers()){
					 		 			i++;
					 		 			String[] overs=model.getOvers().split("\\.");
					 		 			int overSum=Integer.parseInt(overs[0])*6;
					 		 			if(overs.length>1)
					 		 				overSum=overSum+Integer.parseInt(overs[1]);
					 		 			double eco=(model.getRungiven()/(double)overSum)*6f;
					 		 			
					 		 			if(eco<ballEco1){
					 		 				ballIndex2=ballIndex1;
					 		 				ballEco2=ballEco1;
					 		 				ballIndex1=i;
					 		 				ballEco1=eco;
					 		 			}else{
							 		 			if(eco<ballEco2){
							 		 				ballIndex2=i;
							 		 				ballEco2=eco;
							 		 			}
							 		 		}
					 		 		}
					 		 		
					 		 		bowlerModel1=firstInnings.get(0).getBowlers().get(ballIndex1);
					 		 		bowlerModel2=firstInnings.get(0).getBowlers().get(ballIndex2);
					 		 		
					 		 		if(bowlerModel1!=null){
					 		 			ball1Name.setText(bowlerModel1.getName());
					 		 			ball1O.setText(bowlerModel1.getOvers());
					 		 			ball1M.setText(Integer.toString(bowlerModel1.getMaidens()));
					 		 			ball1R.setText(Integer.toString(bowlerModel1.getRungiven()));
					 		 			ball1W.setText(Integer.toString(bowlerModel1.getWickets()));
					 		 			ball1E.setText(df.format(ballEco1));
					 		 		}
					 		 		if(bowlerModel2!=null){
					 		 			ball2Name.setText(bowlerModel2.getName());
					 		 			ball2O.setText(bowlerModel2.getOvers());
					 		 			ball2M.setText(Integer.toString(bowlerModel2.getMaidens()));
					 		 			ball2R.setText(Integer.toString(bowlerModel2.getRungiven()));
					 		 			ball2W.setText(Integer.toString(bowlerModel2.getWickets()));
					 		 			ball2E.setText(df.format(ballEco2));
					 		 		}
					 		 		
					 		 		
					 		 		
					 		 		// Only a match with a second innings fills panel two.
					 		 		if(secondInnings.size()>0){
					 		 		teamAScoreS.setText(secondInnings.get(0).getBattingteam()+" - "+secondInnings.get(0).getTotal()+"/"+secondInnings.get(0).getWickets());
			 		 				teamARRS.setText("RR: "+secondInnings.get(0).getRunrate());
			 		 				teamBScoreS.setText(secondInnings.get(0).getBowlingteam()+" - ("+secondInnings.get(0).getOvers()+")");
			 		 				
			 		 				
			 		 				
			 		 				// The rank variables still hold the first-innings results, and
			 		 				// resetting them keeps a first-innings index or run total from
			 		 				// deciding the second-innings slots.
			 		 				indexBatsmen1=0;
			 		 				indexBatsmen2=0;
			 		 				maxRun1=-1;
			 		 				maxRun2=-1;
	 		 						
	 		 						
	 		 						 i=-1;
				 		 				
				 		 				// Ranks the second-innings batsmen by runs. Unlike the
				 		 				// live branch, batsmen already out are included.
				 		 				for(BatsmenModel model:secondInnings.get(0).getBatsmen()){
				 		 					i++;
							 		 		if(model.getRuns()>maxRun1){
							 		 			indexBatsmen2=indexBatsmen1;
							 		 			maxRun2=maxRun1;
							 		 			indexBatsmen1=i;
							 		 			maxRun1=model.getRuns();
							 		 		}else{
							 		 			if(model.getRuns()>maxRun2){
							 		 				indexBatsmen2=i;
							 		 				maxRun2=model.getRuns();
							 		 			}
							 		 		}
						 		 		}
	 		 						batsmen1=secondInnings.get(0).getBatsmen().get(indexBatsmen1);
	 		 						batsmen2=secondInnings.get(0).getBatsmen().get(indexBatsmen2);
	 		 						
	 		 						
	 		 						if(batsmen1!=null){
	 		 							bat1NameS.setText(batsmen1.getName());
	 		 							bat1RS.setText(Integer.toString(batsmen1.getRuns()));
	 		 							bat1BS.setText(Integer.toString(batsmen1.getBallfaced()));
	 		 							bat14S.setText(Integer.toString(batsmen1.getFours()));
	 		 							bat16S.setText(Integer.toString(batsmen1.getSixes()));
					 		 			double ss1=((double)batsmen1.getRuns()/(double)batsmen1.getBallfaced()*100);
					 		 			bat1SSS.setText(df.format(ss1).equalsIgnoreCase("nan")?"0.0":df.format(ss1));
	 		 						}
	 		 						if(batsmen2!=null){
	 		 							bat2NameS.setText(batsmen2.getName());
				 		 				bat2RS.setText(Integer.toString(batsmen2.getRuns()));
				 		 				bat2BS.setText(Integer.toString(batsmen2.getBallfaced()));
				 		 				bat24S.setText(Integer.toString(batsmen2.getFours()));
				 		 				bat26S.setText(Integer.toString(batsmen2.getSixes()));
				 		 				double ss2=((double)batsmen2.getRuns()/(double)batsmen2.getBallfaced()*100);
				 		 				bat2SSS.setText(df.format(ss2).equalsIgnoreCase("nan")?"0.0":df.format(ss2));
	 		 						}
	 		 							
	 		 						// Reset for the same reason before the second-innings bowlers
	 		 						// are ranked by economy.
	 		 						ballIndex1=0;
	 		 						ballIndex2=0;
	 		 						ballEco1=1000;
					 		 		ballEco2=1000;
					 		 		i=-1;
					 		 		for(BowlersModel model:secondInnings.get(0).getBowlers()){
					 		 			i++;
					 		 			String[] overs=model.getOvers().split("\\.");
					 		 			int overSum=Integer.parseInt(overs[0])*6;
					 		 			if(overs.length>1)
					 		 				overSum=overSum+Integer.parseInt(overs[1]);
					 		 			double eco=(model.getRungiven()/(double)overSum)*6f;
					 		 			
					 		 			if(eco<ballEco1){
					 		 				ballIndex2=ballIndex1;
					 		 				ballEco2=ballEco1;
					 		 				ballIndex1=i;
					 		 				ballEco1=eco;
					 		 			}else{
							 		 			if(eco<ballEco2){
							 		 				ballIndex2=i;
							 		 				ballEco2=eco;
							 		 			}
							 		 		}
					 		 		}
					 		 		
					 		 		// The same index rule as above applies, so a single bowler
					 		 		// fills both rows.
					 		 		BowlersModel bowler1=secondInnings.get(0).getBowlers().get(ballIndex1);
						 		 	BowlersModel bowler2=secondInnings.get(0).getBowlers().get(ballIndex2);
						 		 			
						 		 		if(bowler1!=null){
						 		 			ball1NameS.setText(bowler1.getName());
						 		 			ball1OS.setText(bowler1.getOvers());
						 		 			ball1MS.setText(Integer.toString(bowler1.getMaidens()));
						 		 			ball1RS.setText(Integer.toString(bowler1.getRungiven()));
						 		 			ball1WS.setText(Integer.toString(bowler1.getWickets()));
						 		 			ball1ES.setText(df.format(ballEco1));
						 		 		}
						 		 		if(bowler2!=null){
						 		 			ball2NameS.setText(bowler2.getName());
						 		 			ball2OS.setText(bowler2.getOvers());
						 		 			ball2MS.setText(Integer.toString(bowler2.getMaidens()));
						 		 			ball2RS.setText(Integer.toString(bowler2.getRungiven()));
						 		 			ball2WS.setText(Integer.toString(bowler2.getWickets()));
						 		 			ball2ES.setText(df.format(ballEco2));
						 		 		}
					 		 		}
		 		 						
		 		 						
		 		 					}
		 		 				
		 		 				
		 		 				// A non-empty result string shows the result row. An empty one
		 		 				// leaves the row as it was, so a result shown by an earlier
		 		 				// refresh stays visible.
		 		 				if(!scorecardsModels.get(0).getMatchresult().isEmpty()){
		 		 					matchResultLayout.setVisibility(View.VISIBLE);
		 		 					matchStatus.setText(scorecardsModels.get(0).getMatchresult());
		 		 				}
		 		 			}else{
		 		 				// Empty state: hides both innings, tells the scorecard fragment
		 		 				// there is no data, and gives the activity a blank header.
		 		 				scorecardEmpty.setVisibility(View.VISIBLE);
		 		 				innings1.setVisibility(View.GONE);
		 		 				innings2.setVisibility(View.GONE);
		 		 				if(scorecardFragment!=null)
		 		 					scorecardFragment.scorecardReceived(null);
		 		 				((SummaryScorecardActivity)getSherlockActivity()).setUpper(new UpperModel());
		 		 			}
		 		 		 }
	 		         // Reached after the error branch as well as after both data branches.
	 		         getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
	 		    	  }catch(Exception e){
	 		    		  e.printStackTrace();
	 		    		 Log.e("Summary", "Error Error"+e.toString());
	 		    	  }
	          }
	      });
		  }catch(Exception e){
			  e.printStackTrace();
			  Log.e("SummaryFragment", e.toString());
		  }
	}


}
