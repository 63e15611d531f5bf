/*
 * Shows live, result and upcoming match lists under three tabs sharing one list view and one
 * adapter, with one cached list per tab. Clicking a tab shows its cached matches, or starts an
 * AsyncThreadForApi request tagged with a response id when that cache is empty. The network
 * callbacks use the id to fill the right cache and refresh the adapter. The activity progress
 * indicator is driven only for result and fixture requests. Tapping a live or finished match opens
 * the scorecard screen with that match's details.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.AsyncThreadForApi;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.adapters.CustomScoresAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

public class ScoresFragment extends RoboSherlockFragment implements
		View.OnClickListener, NetworkListener, AdapterView.OnItemClickListener {

	private Handler handler;
	private TextView tvLive, tvResult, tvFeatures;
	private TextView selectedTab;
	private CustomScoresAdapter customScoresAdapter;
	private ListView listView;
	private ArrayList<MatchModel> mMainArrayList;
	private boolean itemSelected = false;
	/**
	 * Set true in onResume and false in onPause, so it marks when the fragment is resumed.
	 */
	private boolean inForeground = false;
	private RestendFacade restendFacade;
	/**
	 * Each request passes one of these ids back to the callbacks, which route the response by it;
	 * RESPONSE_ID_LIVE is the one excluded from progress-indicator handling.
	 */
	int RESPONSE_ID_LIVE = 0, RESPONSE_ID_RESULT = 2, RESPONSE_ID_FIXTURES = 3;

	/**
	 * Per-tab caches; a non-empty cache lets onClick skip the network, and each is replaced by the
	 * list from the matching response.
	 */
	private ArrayList<MatchModel> mLiveArrayList = new ArrayList<MatchModel>(),
			mResultArrayList = new ArrayList<MatchModel>(),
			mFeaturesArrayList = new ArrayList<MatchModel>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler = new Handler();
		restendFacade = new RestendFacade(getActivity(), MatchModelPOJO.class);
	}

	/**
	 * Each call builds a fresh request with this fragment as its listener, and sets the response
	 * id before execute so the callbacks can tell the tabs apart.
	 */
	public void asyncTask(int number, String url, String BaseUrl) {
		AsyncThreadForApi thread = new AsyncThreadForApi(getActivity(),
				MatchModelPOJO.class, this);
		thread.setResponseId(number);
		thread.execute(url, BaseUrl);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragment = inflater.inflate(R.layout.fragment_scores, container,
				false);
		tvLive = (TextView) fragment.findViewById(R.id.tvLive);
		tvResult = (TextView) fragment.findViewById(R.id.tvResult);
		tvFeatures = (TextView) fragment.findViewById(R.id.tvFeatures);
		tvLive.setOnClickListener(this);
		tvResult.setOnClickListener(this);
		tvFeatures.setOnClickListener(this);
		listView = (ListView) fragment.findViewById(R.id.listViewScores);
		listView.setOnItemClickListener(this);
		// Only the adapter's initial backing list; tab switches hand their own lists to
		// updateScores.
		mMainArrayList = new ArrayList<MatchModel>();
		customScoresAdapter = new CustomScoresAdapter(getActivity(),
				R.layout.custom_scores_list_item, mMainArrayList);
		listView.setAdapter(customScoresAdapter);
		listView.setEmptyView(fragment.findViewById(R.id.empty));
		// Selects the Live tab at startup; the live cache is still empty then, so this starts the
		// first live request.
		onClick(tvLive);
		return fragment;
	}

	@Override
	public void onClick(View view) {
		try {

			if (view.getId() == R.id.tvLive) {
				if (!tvLive.isSelected()) {
					tvLive.setSelected(true);
				}

				tvResult.setSelected(false);
				tvFeatures.setSelected(false);

				// The endpoint path gets the device id appended; with, say, three cached live
				// matches the list is refreshed from memory and no request is made.
				if (mLiveArrayList.size() > 0)
					customScoresAdapter.updateScores(mLiveArrayList, "Live");
				else
					asyncTask(
							RESPONSE_ID_LIVE,
							StaticParameters.current_matches
									+ (StaticMethod
											.getDeviceId(getActivity())),
							StaticParameters.baseUrl);

			} else if (view.getId() == R.id.tvResult) {

				// set selected tab
				if (!tvResult.isSelected()) {
					tvResult.setSelected(true);
				}
				tvLive.setSelected(false);
				tvFeatures.setSelected(false);

				// update response to list
				if (mResultArrayList.size() > 0)
					customScoresAdapter.updateScores(mResultArrayList,
							"Results");
				else
					asyncTask(
							RESPONSE_ID_RESULT,
							StaticParameters.recent_matches
									+ (StaticMethod
											.getDeviceId(getActivity())),
							StaticParameters.baseUrl);
			} else if (view.getId() == R.id.tvFeatures) {
				// set selected tab
				if (!tvFeatures.isSelected()) {
					tvFeatures.setSelected(true);
				}
				tvLive.setSelected(false);
				tvResult.setSelected(false);
				// update response to list
				if (mFeaturesArrayList.size() > 0)
					customScoresAdapter.updateScores(mFeaturesArrayList,
							"fixtures");
				else
					asyncTask(
							RESPONSE_ID_FIXTURES,
							StaticParameters.upcoming_matches
									+ (StaticMethod
											.getDeviceId(getActivity())),
							StaticParameters.baseUrl);

			}

		} catch (Exception e) {
			System.out.println("Calling apis " + e.toString());
		}
	}

	/**
	 * The null check guards calls made before onCreateView has found the tab views.
	 */
	public void setSelectedTabFeature() {
		if (tvFeatures != null)
			onClick(tvFeatures);
	}

	/**
	 * Checks tabs in Live, Results, Fixtures order and returns null if none is selected.
	 */
	public TextView getSelectedTab() {
		if (tvLive.isSelected()) {
			return tvLive;
		} else if (tvResult.isSelected()) {
			return tvResult;
		} else if (tvFeatures.isSelected()) {
			return tvFeatures;
		}

		return null;
	}

	@Override
	public void onPause() {
		super.onPause();
		inForeground = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		inForeground = true;
	}

	@Override
	public void showLoader(int senderId) {
		// Live requests never show the indicator; for the others a missing activity makes the call
		// throw, which is caught and printed.
		if (senderId != RESPONSE_ID_LIVE)
			try {
				getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
						true);
			} catch (Exception e) {
				System.out.println("ScoresFragment Error" + e.toString());
			}
	}

	@Override
	public void onErrorReceived(int senderId, BaseModel response) {
		// The tab that turned the progress indicator on turns it off and tells the user.
		if (senderId != RESPONSE_ID_LIVE) {
			getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
			CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
		}
	}

	@Override
	public void onResponseReceive(int senderId, BaseModel response) {
		// A null response changes nothing: caches, list and progress indicator stay as they were.
		if (response != null) {
			if (senderId == RESPONSE_ID_LIVE) {
				// A response with a null match list returns here, before the progress indicator is
				// turned off at the end.
				if (((MatchModelPOJO) response).getMatches() == null) {
					return;
				} else {
					// An empty list is stored too, but since onClick only reuses a cache with size
					// above zero, the next Live click requests again.
					mLiveArrayList = ((MatchModelPOJO) response).getMatches();

					customScoresAdapter.updateScores(mLiveArrayList, "Live");

				}

			}
			if (senderId == RESPONSE_ID_RESULT) {
				if (((MatchModelPOJO) response).getMatches() == null) {
					return;
				} else {
					mResultArrayList = ((MatchModelPOJO) response).getMatches();
					customScoresAdapter.updateScores(mResultArrayList,
							"Results");

				}

			}
			if (senderId == RESPONSE_ID_FIXTURES) {
				if (((MatchModelPOJO) response).getMatches() == null) {
					return;
				} else {
					mFeaturesArrayList = ((MatchModelPOJO) response)
							.getMatches();
					customScoresAdapter.updateScores(mFeaturesArrayList,
							"fixtures");

				}

			}

			listView.setDrawingCacheEnabled(true);
			// The activity check covers responses arriving after the fragment is detached; live
			// requests are skipped because showLoader never turned the indicator on for them.
			if (getSherlockActivity() != null && senderId != RESPONSE_ID_LIVE)
				getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
						false);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		MatchModel currentMatchModel = (MatchModel) parent
				.getItemAtPosition(position);

		// Only live matches or matches with a non-empty result string open the scorecard; taps on
		// other rows do nothing.
		if (currentMatchModel.isLive()
				|| !(currentMatchModel.getMatchresult().isEmpty())) {
			Intent summaryIntent = new Intent(getActivity(),
					SummaryScorecardActivity.class);

			// These extra keys are what SummaryScorecardActivity receives to load and label the
			// match.
			summaryIntent.putExtra("match_id", currentMatchModel.getMatch_id());
			summaryIntent.putExtra("matchStatus", currentMatchModel.getMatchstatus());
			summaryIntent.putExtra("currentBattingTeamShort",
					currentMatchModel.getCurrent_batting_team());
			summaryIntent.putExtra("teama_short",
					currentMatchModel.getTeama_short());
			summaryIntent.putExtra("teamb_short",
					currentMatchModel.getTeamb_short());
			summaryIntent.putExtra("isLiveMatch", currentMatchModel.isLive());
			summaryIntent.putExtra("matchPurchaseIdentifier",
					currentMatchModel.getPurchase_identifier());
			summaryIntent.putExtra("commentaryUrl",
					currentMatchModel.getCommentary_url());
			// Uri.encode's second argument lists characters to leave unescaped rather than naming
			// a charset, so the team names are percent-encoded as UTF-8 with only the default safe
			// characters left as they are.
			summaryIntent.putExtra("teama_flag_url",
					Uri.encode(currentMatchModel.getTeama(), "utf-8"));
			summaryIntent.putExtra("teamb_flag_url",
					Uri.encode(currentMatchModel.getTeamb(), "utf-8"));

			startActivity(summaryIntent);

		}
	}

}
