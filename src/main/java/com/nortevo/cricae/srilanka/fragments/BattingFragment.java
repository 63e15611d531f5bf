/*
 * Shows batting scorecards for one match, one list per innings team. The match id and status come
 * from constructor arguments and are read back into fields in onCreateView, which also caches the
 * views. onActivityCreated creates a main-thread Handler and a RestendFacade for
 * ScorecardsModelPOJO, then startTimeConsumingTask shows a spinner, fetches the summary scorecard
 * on a worker thread and posts the result back. ScorecardViewSelector turns the scorecards and
 * match status into a map of batsmen lists, and the second team's section is hidden when its list
 * is absent.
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
import com.nortevo.cricae.srilanka.adapters.CustomDScorecardBatsmenAdapter;
import com.nortevo.cricae.srilanka.adapters.Utility;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.BatsmenModel;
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

public class BattingFragment extends RoboSherlockFragment{

	/**
	 * Appended directly to the summary-scorecard path to form the request.
	 */
	private int match_id;
	
	private CustomDScorecardBatsmenAdapter customDScorecardBatsmenAdapter;
	private ArrayList<ScorecardsModel> scorecardsModels;
	/**
	 * Taken from the first scorecard only; entry 0 supplies the team name shown above each list.
	 */
	private ArrayList<FirstinningsModel> firstinningsModels;
	private ArrayList<SecondinningsModel> secondinningsModels;
	private RestendFacade restendFacade;
	private Handler handler;
	private ProgressDialog progressDialog;
	private String matchStatus;

	private ListView listTeam1Batting, listTeam2Batting;
	private LinearLayout linearLayoutBatting_f, linearLayoutBatting_s;
	private TextView detailedTeam1, detailedTeam2;

	/**
	 * A no-argument constructor lets the platform recreate the fragment; match_id and matchStatus
	 * then come back from the arguments.
	 */
	public BattingFragment(){}

	/**
	 * Sets the fields at once and also stores them in the arguments bundle under "match_id" and
	 * "matchStatus".
	 */
	public BattingFragment(int match_id, String matchStatus){
		this.match_id = match_id;
		this.matchStatus = matchStatus;
		Bundle args = new Bundle();
		args.putInt("match_id", match_id);
		args.putString("matchStatus", matchStatus);
		setArguments(args);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = inflater.inflate(R.layout.fragment_batting, container, false);
		// Arguments take precedence over the fields, so an instance rebuilt with the empty
		// constructor still gets its match id and status; without arguments the fields keep 0 and
		// null.
		if (getArguments() != null) {
			match_id = getArguments().getInt("match_id");
			matchStatus = getArguments().getString("matchStatus");
		}
		listTeam1Batting = (ListView) res.findViewById(R.id.listTeam1Batting);
		listTeam2Batting = (ListView) res.findViewById(R.id.listTeam2Batting);
		linearLayoutBatting_f = (LinearLayout)res.findViewById(R.id.linearLayoutBatting_f);
		linearLayoutBatting_s = (LinearLayout)res.findViewById(R.id.linearLayoutBatting_s);
		detailedTeam1 = (TextView)res.findViewById(R.id.detailedTeam1);
		detailedTeam2 = (TextView)res.findViewById(R.id.detailedTeam2);
		return res;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here on the main thread, so result handling posted to it may update views.
		handler = new Handler();
		restendFacade = new RestendFacade(getActivity(), ScorecardsModelPOJO.class);
		startTimeConsumingTask();
	}

	private void startTimeConsumingTask() {
		// Cancelable, so the user can close it early; nothing stops the fetch, and its result is
		// still applied.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		progressDialog.show();

		Thread thread = new Thread() {
			@Override
			public void run() {

				handler.post(new Runnable() {

					// This initializer runs when the Runnable is built on the worker thread,
					// keeping the network call off the main thread; for match_id 42 the path is
					// summary_scorecard followed by "42".
					BaseModel baseModel = restendFacade.getModel(StaticParameters.summary_scorecard + match_id, StaticParameters.baseUrl);
					@Override
					public void run() {
						if(baseModel instanceof ErrorModel){
							CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
						}else {
							try {
								scorecardsModels = ((ScorecardsModelPOJO)baseModel).getScorecardModel();
								// Given the scorecards and matchStatus, the selector returns a map
								// read below under "battingModels_f" and "battingModels_s".
								ScorecardViewSelector scorecardViewSelector  = new ScorecardViewSelector(scorecardsModels, matchStatus);

								firstinningsModels = scorecardsModels.get(0).getFirstinnings();
								secondinningsModels = scorecardsModels.get(0).getSecondinnings();

								HashMap hm = scorecardViewSelector.getView();
								// The map is a raw HashMap, so these casts are unchecked and a
								// missing key yields null.
								ArrayList<BatsmenModel> batsmenModels_f =  (ArrayList<BatsmenModel>) hm.get("battingModels_f");
								ArrayList<BatsmenModel> batsmenModels_s = (ArrayList<BatsmenModel>) hm.get("battingModels_s");

								// A null second list means one innings to show: the second section
								// is hidden and only team 1's list gets an adapter.
								if(batsmenModels_s == null) {

									linearLayoutBatting_s.setVisibility(View.GONE);
									detailedTeam1.setText(firstinningsModels.get(0).getBattingteam());
									customDScorecardBatsmenAdapter = new CustomDScorecardBatsmenAdapter(getSherlockActivity(), R.layout.customrow_dscard_batting, batsmenModels_f);
									listTeam1Batting.setAdapter(customDScorecardBatsmenAdapter);

								} else {

									linearLayoutBatting_s.setVisibility(View.VISIBLE);
									detailedTeam1.setText(firstinningsModels.get(0).getBattingteam());
									detailedTeam2.setText(secondinningsModels.get(0).getBattingteam());
									customDScorecardBatsmenAdapter = new CustomDScorecardBatsmenAdapter(getSherlockActivity(), R.layout.customrow_dscard_batting, batsmenModels_f);
									listTeam1Batting.setAdapter(customDScorecardBatsmenAdapter);
									// The field ends up holding the second list's adapter; the
									// first list keeps its own through setAdapter.
									customDScorecardBatsmenAdapter = new CustomDScorecardBatsmenAdapter(getSherlockActivity(), R.layout.customrow_dscard_batting, batsmenModels_s);
									listTeam2Batting.setAdapter(customDScorecardBatsmenAdapter);

								}

								// Both lists are resized from their rows, even when the second
								// section is hidden.
								Utility.setListViewHeightBasedOnChildren(listTeam1Batting);
								Utility.setListViewHeightBasedOnChildren(listTeam2Batting);

							} catch (Exception e) {
								e.printStackTrace();
								Log.e("log_tag2", "Error Error " + e.toString());
							}
						}
						// Reached after the error branch, the success branch and the caught
						// exception alike, so the spinner closes once the result is handled.
						progressDialog.dismiss();
					}
				});
			}
		};
		thread.start();
	}

}
