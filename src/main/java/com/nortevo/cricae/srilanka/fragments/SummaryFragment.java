/*
 * Shows a summary scorecard for one match and refreshes it while visible. The match id and status
 * arrive through the constructor and fragment arguments, and onCreateView binds the header views
 * and the four innings list views. onActivityCreated creates the REST facade and wires the link to
 * the detailed scorecard. While the fragment is resumed, a Timer calls startTimeConsumingTask
 * every minute; it fetches the summary model on the timer thread, then posts a runnable to the UI
 * thread that fills the header, scores and batting and bowling lists. onPause cancels the timer,
 * so refreshes run only between onResume and onPause.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.DetaliedScoreCardActivity;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.ScorecardViewSelector;
import com.nortevo.cricae.srilanka.adapters.CustomScorecardBatsmenAdapter;
import com.nortevo.cricae.srilanka.adapters.CustomScorecardBowlersAdapter;
import com.nortevo.cricae.srilanka.adapters.Utility;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends the Sherlock fragment so getSherlockActivity returns the action-bar activity whose
 * progress spinner each refresh toggles.
 */
public class SummaryFragment extends RoboSherlockFragment
{
	 private ListView listViewBatting_f;
	 private ListView listViewBowling_f;
     private ListView listViewBatting_s;
     private ListView listViewBowling_s;
	 /**
	  * Rebuilt on every refresh; when a second innings exists, the same field holds the
	  * first-innings adapter and then the second-innings one.
	  */
	 private CustomScorecardBatsmenAdapter customScorecardsBatsmenAdapter;
	 private CustomScorecardBowlersAdapter customScorecardsBowlersAdapter;
	 
	 /**
	  * Replaced from the first scorecard on each refresh and read when filling team names, scores
	  * and run rates.
	  */
	 private ArrayList<FirstinningsModel> firstinningsModels;	
	 private ArrayList<SecondinningsModel> secondinningsModels;	
     private ArrayList<BatsmenModel>batsmenModels;
		
		private TextView teams_matchno_ss;
        private SmartImageView teama_flag;
        private SmartImageView teamb_flag;
        private TextView cscore_ss;
        private TextView ov_ss;
        private ImageView teamAStatusCurrent;
        private ImageView teamBStatusCurrent;
		
	 private LinearLayout linearLayout_f;
	 private LinearLayout linearLayout_s;
	 private TextView BattingTeam1;
		private TextView BowlingTeam1;
		private TextView BowlingTeamScore1;
		private TextView BowlingTeam2;
		private TextView BattingTeamScore1;
		private TextView BattingTeam2;
        private TextView BattingTeamScore2;
        private TextView BowlingTeamScore2;
        private ProgressDialog progressDialog;
        
        private TextView BattingTeam1CRR;
        private TextView BattingTeam2CRR;
        
        private TextView fullScorecardLink;
        private TextView matchStatus_ss;
		
		
	    private Handler handler;
		
		/**
		 * Created in onActivityCreated, which the fragment lifecycle runs before onResume starts
		 * the timer that uses it.
		 */
		private RestendFacade restendFacade;
		/**
		 * A new Timer is made on each onResume because onPause cancels it, and a cancelled Timer
		 * cannot schedule again.
		 */
		private Timer myTimer;
		 private String teama_short;
		 private String teamb_short;
		   /**
		    * Stays 0 when neither the constructor nor the arguments supply one; it is appended to
		    * the summary path to form the request.
		    */
		   private int match_id = 0;
		     private ArrayList<ScorecardsModel> scorecardsModels;
		 private String matchStaus;
		 private String currentBattingTeamShort;
		/**
		 * Needed by the framework to recreate the fragment; such an instance gets its id and
		 * status only from the arguments.
		 */
		public SummaryFragment(){}
	     /**
	      * The match id and status are held in the arguments too, so a fragment recreated by the
	      * system through the empty constructor reads them back in onCreateView.
	      */
	     public SummaryFragment(int match_id, String matchStatus, String currentBattingTeamShort, String teama_short, String teamb_short)
	     {
	    	 // Only match_id and matchStatus go into the arguments; the current batting team and
	    	 // the short team names live in fields alone and are not restored on recreation.
	    	 this.match_id = match_id;
	    	 this.matchStaus = matchStatus;
	    	 this.currentBattingTeamShort = currentBattingTeamShort;
	    	 this.teama_short = teama_short;
	    	 this.teamb_short = teamb_short;
	    	 Bundle args = new Bundle();
	    	 args.putInt("match_id", match_id);
	    	 args.putString("matchStatus", matchStatus);
	    	 setArguments(args);
	     }
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View res = inflater.inflate(R.layout.fragment_summary, container, false);
			// Arguments override the constructor values, so a newly built fragment and a recreated
			// one end with the same id and status.
			if (getArguments() != null) {
				match_id = getArguments().getInt("match_id");
				matchStaus = getArguments().getString("matchStatus");
			}
			listViewBatting_f = (ListView)res.findViewById(R.id.listBatting1);
			listViewBowling_f = (ListView)res.findViewById(R.id.listBowling1);
			listViewBatting_s = (ListView)res.findViewById(R.id.listBatting2);
			listViewBowling_s = (ListView)res.findViewById(R.id.listBowling2);
			linearLayout_f = (LinearLayout)res.findViewById(R.id.innings1);
			linearLayout_s = (LinearLayout)res.findViewById(R.id.innings2);
			cscore_ss = (TextView)res.findViewById(R.id.cscore_ss);
			ov_ss = (TextView)res.findViewById(R.id.ov_ss);
			teamAStatusCurrent = (ImageView)res.findViewById(R.id.teama_ms_ss);
			teamBStatusCurrent = (ImageView)res.findViewById(R.id.teamb_ms_ss);
			
			teama_flag =(SmartImageView)res.findViewById(R.id.teama_flag_ss);
			teamb_flag =(SmartImageView)res.findViewById(R.id.teamb_flag_ss);
			
			
			BattingTeam1CRR = (TextView)res.findViewById(R.id.BattingTeam1CRR);
			BattingTeam2CRR= (TextView)res.findViewById(R.id.BattingTeam2CRR);
			teams_matchno_ss = (TextView)res.findViewById(R.id.teams_matchno_ss);
			BattingTeam1 = (TextView)res.findViewById(R.id.BattingTeam1);
			BattingTeam2 = (TextView)res.findViewById(R.id.BattingTeam2);
			BowlingTeam1 = (TextView)res.findViewById(R.id.BowlingTeam1);
			BowlingTeam2 = (TextView)res.findViewById(R.id.BowlingTeam2);
			BattingTeamScore1 = (TextView)res.findViewById(R.id.BattingTeamScore1);
			BattingTeamScore2 = (TextView)res.findViewById(R.id.BattingTeamScore2);
			BowlingTeamScore1 = (TextView)res.findViewById(R.id.BowlingTeamScore1);
			BowlingTeamScore2 = (TextView)res.findViewById(R.id.BowlingTeamScore2);
			// The view with id textView13 acts as the link to the full scorecard; its click is
			// wired in onActivityCreated.
			fullScorecardLink = (TextView)res.findViewById(R.id.textView13);
			matchStatus_ss = (TextView)res.findViewById(R.id.matchStatus_ss);
			return res;
		}
		
		@Override
	    public void onActivityCreated(Bundle savedInstanceState)
	    {
		    	super.onActivityCreated(savedInstanceState);
		    	handler = new Handler();
				// The facade is told to parse responses as ScorecardsModelPOJO, which is why the
				// refresh casts any non-error model to that type.
				restendFacade = new RestendFacade(getActivity(), ScorecardsModelPOJO.class);
				
				fullScorecardLink.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(getActivity(),DetaliedScoreCardActivity.class);
						// The extras use the same keys as the fragment arguments, match_id and
						// matchStatus.
						intent.putExtra("match_id", match_id);
						intent.putExtra("matchStatus", matchStaus);
						startActivity(intent);
					}
				});
	    }
		
		@Override
	    public void onResume()
	    {
			super.onResume();
			myTimer = new Timer();
	        // A delay of 0 runs the first refresh at once, then every 60000 ms; fixed-rate
	        // scheduling keeps that cadence even if one run starts late.
	        myTimer.scheduleAtFixedRate(new TimerTask() 
	        {
	            @Override
	            public void run()
	            {
	            	// Refresh the summary scorecard once a minute
	            	startTimeConsumingTask();
	            }
	        }, 0, 60000);  
	    }
		
		@Override
	    public void onPause()
	    {
			super.onPause();
			// cancel stops future runs and purge drops the cancelled task from the queue; a run
			// already under way can still post its runnable.
			myTimer.cancel();
	        myTimer.purge();
	    }
	    
	    private void startTimeConsumingTask()
	    {
	    	// Runs on the Timer thread. If the fragment is detached, getSherlockActivity returns
	    	// null; that exception, like any thrown by getModel while the runnable is built, ends
	    	// in the outer catch.
	    	try {
	    		getSherlockActivity().runOnUiThread(new Runnable()
				{
					// Loaded on the timer thread when the runnable is created, before it is posted to the UI thread
					BaseModel baseModel = restendFacade.getModel(StaticParameters.summary_scorecard+match_id, StaticParameters.baseUrl);
					
					@Override
					public void run()
					{
							try {
								// The spinner is switched on and off within this one UI-thread
								// pass, and the catch below also switches it off.
								getSherlockActivity().setSupportProgressBarIndeterminateVisibility(Boolean.TRUE);
										// An ErrorModel from the facade means the fetch failed;
										// any other model is treated as a ScorecardsModelPOJO.
										if(baseModel instanceof ErrorModel)
										{
											CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
										}
										else 
										{
										        scorecardsModels = ((ScorecardsModelPOJO)baseModel).getScorecardModel();
										        // Only the first scorecard in the list is used; a
										        // null or empty list shows the toast instead.
										        if(scorecardsModels!=null && scorecardsModels.size()>0)
										        {
														ScorecardViewSelector scorecardViewSelector = new ScorecardViewSelector(scorecardsModels,matchStaus);
														firstinningsModels = scorecardsModels.get(0).getFirstinnings();
														secondinningsModels = scorecardsModels.get(0).getSecondinnings();
														
														// The selector returns four lists under the keys
														// battingModels_f, bowlingModels_f, battingModels_s
														// and bowlingModels_s; the second-innings pair may
														// be null.
														HashMap hm = scorecardViewSelector.getView();
														ArrayList<BatsmenModel> batsmenModels_f = (ArrayList<BatsmenModel>)hm.get("battingModels_f");
														ArrayList<BowlersModel> bowlersModels_f = (ArrayList<BowlersModel>)hm.get("bowlingModels_f");
														ArrayList<BatsmenModel> batsmenModels_s = (ArrayList<BatsmenModel>)hm.get("battingModels_s");
														ArrayList<BowlersModel> bowlersModels_s = (ArrayList<BowlersModel>)hm.get("bowlingModels_s");
														// These locals hide the fields of the same name, so
														// the flags and header use the short names from the
														// latest response.
														String teama_short = scorecardsModels.get(0).getTeama_short();
														String teamb_short = scorecardsModels.get(0).getTeamb_short();
														// Each flag URL is the smart-view base URL, then the
														// flags path, then the short name, then .png.
														teama_flag.setImageUrl(StaticParameters.baseUrlSmartView + StaticParameters.flags_download + teama_short + ".png");
														teamb_flag.setImageUrl(StaticParameters.baseUrlSmartView + StaticParameters.flags_download + teamb_short + ".png");
														
														teams_matchno_ss.setText(scorecardsModels.get(0).getHometeam()+" VS "+scorecardsModels.get(0).getAwayteam()+" - "+scorecardsModels.get(0).getMatchno());
														
														// The status is compared case-insensitively; any
														// status other than these two leaves the label's
														// previous text.
														if(scorecardsModels.get(0).getStatus().equalsIgnoreCase("play in progress"))
														{
															matchStatus_ss.setText("Live");
														}
														else if(scorecardsModels.get(0).getStatus().equalsIgnoreCase("match ended"))
														{
															matchStatus_ss.setText("Recent");
														}
														
														
														// A non-empty second innings means both innings are
														// shown; this branch also reads first innings index
														// 0, so that entry must exist too.
														if( scorecardsModels.get(0).getSecondinnings().size()>0)
														{
															String score = scorecardsModels.get(0).getSecondinnings().get(0).getTotal();
															String wickets = scorecardsModels.get(0).getSecondinnings().get(0).getWickets();
															String overs = scorecardsModels.get(0).getSecondinnings().get(0).getOvers();
															
															String score_f = scorecardsModels.get(0).getFirstinnings().get(0).getTotal();
															String wickets_f = scorecardsModels.get(0).getFirstinnings().get(0).getWickets();
															String overs_f = scorecardsModels.get(0).getFirstinnings().get(0).getOvers();
															
															
															if(scorecardsModels.get(0).getStatus().equalsIgnoreCase("play in progress"))
															{
																String battingTeamShort="";
																// Team a is the batting side only when teama equals
																// current_batting_team; any other value, including a
																// null current team, selects team b.
																if(scorecardsModels.get(0).getTeama().equals(scorecardsModels.get(0).getCurrent_batting_team()))
																{
																	battingTeamShort = teama_short;
																	teamAStatusCurrent.setImageResource(R.drawable.battingicon);
																	teamBStatusCurrent.setImageResource(R.drawable.bowlingicon);
																}
																else
																{
																	battingTeamShort = teamb_short;
																	teamBStatusCurrent.setImageResource(R.drawable.battingicon);
																	teamAStatusCurrent.setImageResource(R.drawable.bowlingicon);
																}
																// For example, short name SL, total 145, wickets 3
																// and overs 18.2 show "SL 145/3" and "(18.2 ov)".
																cscore_ss.setText(battingTeamShort+" "+score +"/" + wickets);
																ov_ss.setText("(" + overs + " ov)");
																// Shown again after a refresh that hid them.
																teamAStatusCurrent.setVisibility(View.VISIBLE);
																teamBStatusCurrent.setVisibility(View.VISIBLE);
																ov_ss.setVisibility(View.VISIBLE);
															}
															else
															{
																// Once play is not in progress, the header hides the
																// icons and overs and shows the match result text in
																// place of a score.
																teamAStatusCurrent.setVisibility(View.GONE);
																teamBStatusCurrent.setVisibility(View.GONE);
																ov_ss.setVisibility(View.GONE);
																cscore_ss.setText(scorecardsModels.get(0).getMatchresult());
															}
															
														    // The bowling labels cross over: BowlingTeam2 gets
														    // the first-innings bowling side and BowlingTeam1
														    // the second-innings bowling side.
														    BattingTeam1.setText(firstinningsModels.get(0).getBattingteam());
															BowlingTeam2.setText(firstinningsModels.get(0).getBowlingteam());
															BattingTeam2.setText(secondinningsModels.get(0).getBattingteam());
															BowlingTeam1.setText(secondinningsModels.get(0).getBowlingteam());
															// Scores read total/wickets(overs), so total 210,
															// wickets 8 and overs 50 give 210/8(50).
															BattingTeamScore1.setText(score_f +"/" + wickets_f + "(" + overs_f +")");
															BattingTeamScore2.setText(score +"/" + wickets + "(" + overs +")");
															BattingTeam1CRR.setText(firstinningsModels.get(0).getRunrate());
															BattingTeam2CRR.setText(secondinningsModels.get(0).getRunrate());
														}
														else
														{
															// With only one innings, the header shows the
															// first-innings score with the batting side's short
															// name, whatever the status.
															String score = scorecardsModels.get(0).getFirstinnings().get(0).getTotal();
															String wickets = scorecardsModels.get(0).getFirstinnings().get(0).getWickets();
															String overs = scorecardsModels.get(0).getFirstinnings().get(0).getOvers();
															
															String battingTeamShort = "";
															if(scorecardsModels.get(0).getTeama().equals(scorecardsModels.get(0).getCurrent_batting_team()))
															{
																battingTeamShort = teama_short;
																teamAStatusCurrent.setImageResource(R.drawable.battingicon);
																teamBStatusCurrent.setImageResource(R.drawable.bowlingicon);
																
															}
															else
															{
																battingTeamShort = teamb_short;
																teamBStatusCurrent.setImageResource(R.drawable.battingicon);
																teamAStatusCurrent.setImageResource(R.drawable.bowlingicon);
															}
															
															 BattingTeam1.setText(firstinningsModels.get(0).getBattingteam());
															 BowlingTeam2.setText(firstinningsModels.get(0).getBowlingteam());
															 BattingTeamScore1.setText(score +"/" + wickets + "(" + overs +")");
															 BattingTeam1CRR.setText(firstinningsModels.get(0).getRunrate());
														    cscore_ss.setText(battingTeamShort+" "+score +"/" + wickets);
															ov_ss.setText("(" + overs + " ov)");
														}
														
														// Both second-innings lists being null is taken as
														// no second innings, so that section is hidden and
														// only the first-innings lists are filled.
														if(batsmenModels_s ==null && bowlersModels_s == null)
													    {
													    	linearLayout_s.setVisibility(View.GONE);
													    	ArrayList<BatsmenModel> batsmenModelsTemp = new ArrayList<BatsmenModel>();
													    	// Keeps batsmen whose howout is non-empty and drops
													    	// those with an empty howout; a null howout throws
													    	// and ends in the catch below.
													    	for (BatsmenModel batsmenModel : batsmenModels_f) {
													    		if(! (batsmenModel.getHowout().equals("") && batsmenModel.getHowout().length() <=1))
															    {
													    			batsmenModelsTemp.add(batsmenModel);
															    }
													    	}
													    	customScorecardsBatsmenAdapter = new CustomScorecardBatsmenAdapter(getSherlockActivity(),R.layout.customrow_summary_batsmen, batsmenModelsTemp);
													    	listViewBatting_f.setAdapter(customScorecardsBatsmenAdapter);
													    	customScorecardsBowlersAdapter = new CustomScorecardBowlersAdapter(getSherlockActivity(),R.layout.customrow_summary_bowlers, bowlersModels_f);
													    	listViewBowling_f.setAdapter(customScorecardsBowlersAdapter);
													    }
													    else
													    {
													    	linearLayout_s.setVisibility(View.VISIBLE);
														    // With a second innings, the first-innings batting
														    // list is shown unfiltered; only the second-innings
														    // list drops batsmen with an empty howout.
														    customScorecardsBatsmenAdapter = new CustomScorecardBatsmenAdapter(getSherlockActivity(),R.layout.customrow_summary_batsmen, batsmenModels_f);
													    	listViewBatting_f.setAdapter(customScorecardsBatsmenAdapter);
													    	customScorecardsBowlersAdapter = new CustomScorecardBowlersAdapter(getSherlockActivity(),R.layout.customrow_summary_bowlers, bowlersModels_f);
													    	listViewBowling_f.setAdapter(customScorecardsBowlersAdapter);
													    	
													    	ArrayList<BatsmenModel> batsmenModelsTemp = new ArrayList<BatsmenModel>();
													    	for (BatsmenModel batsmenModel : batsmenModels_s) {
													    		if(! (batsmenModel.getHowout().equals("") && batsmenModel.getHowout().length() <=1))
															    {
													    			batsmenModelsTemp.add(batsmenModel);
															    }
													    	}
													    	
													    	customScorecardsBatsmenAdapter = new CustomScorecardBatsmenAdapter(getSherlockActivity(),R.layout.customrow_summary_batsmen, batsmenModelsTemp);
													    	listViewBatting_s.setAdapter(customScorecardsBatsmenAdapter);
													    	customScorecardsBowlersAdapter = new CustomScorecardBowlersAdapter(getSherlockActivity(),R.layout.customrow_summary_bowlers, bowlersModels_s);
													    	listViewBowling_s.setAdapter(customScorecardsBowlersAdapter);
													    }
														// All four lists are sized on every refresh,
														// including the two in a hidden second-innings
														// section.
														Utility.setListViewHeightBasedOnChildren(listViewBatting_f);
												    	Utility.setListViewHeightBasedOnChildren(listViewBowling_f);
												    	Utility.setListViewHeightBasedOnChildren(listViewBatting_s);
												    	Utility.setListViewHeightBasedOnChildren(listViewBowling_s);
										        }
										        else
										        {
										        	// Shown again on each timer run for as long as no
										        	// scorecard is returned.
										        	Toast.makeText(getSherlockActivity(), "Scorecard is not avaialble for this match.", Toast.LENGTH_LONG).show();
										        }
										}
										getSherlockActivity().setSupportProgressBarIndeterminateVisibility(Boolean.FALSE);
									} catch (Exception e) {
										e.printStackTrace();
										Log.e("Summary", "Error Error" + e.toString());
										getSherlockActivity().setSupportProgressBarIndeterminateVisibility(Boolean.FALSE);
									}
							}
					
				});
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("SummaryFragment", e.toString());
			}
	    }
}
