/*
 * Shows a match preview as HTML in a WebView and shows or hides a commentary panel owned by the
 * host, refreshing every minute while the fragment is resumed. onResume creates the Handler,
 * facade and Timer, and onPause cancels and drops the timer. Each tick starts a thread that builds
 * a Runnable whose field initializer performs the fetch on that thread. The Runnable is then
 * posted, so the views change on the main thread.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchinfosModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchinfosModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.InjectView;

public class MatchInfoFragment extends RoboSherlockFragment {
	/**
	 * Holds the last fetched list; only element 0 is read.
	 */
	private ArrayList<MatchinfosModel> matchinfosModels;
	/**
	 * RoboGuice fills this after the view is created, so it is ready by onResume.
	 */
	@InjectView(R.id.webviewMatchInfo)
	private WebView mWebView;
	private Timer myTimer;
	private Handler handler;
	private RestendFacade restendFacade;
	private int match_id = 0;
	private View commentaryView;
	private String teamA;

	public MatchInfoFragment() {

	}

	/**
	 * These values live only in fields, not in arguments, so the no-argument constructor leaves
	 * commentaryView null and match_id 0.
	 */
	public MatchInfoFragment(View commentaryView, int match_id, String teamA,
			String teamB) {
		super();
		this.commentaryView = commentaryView;
		this.match_id = match_id;
		this.teamA = teamA;
		this.teamB = teamB;
	}

	private String teamB;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View res = inflater.inflate(R.layout.fragment_matchinfos, container,
				false);

		return res;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Made here on the main thread, so posted runnables run there.
		handler = new Handler();
		restendFacade = new RestendFacade(getActivity(),
				MatchinfosModelPOJO.class);
		myTimer = new Timer();
		// A cancelled Timer cannot be reused, so each resume creates a new one that fires at once
		// and then every minute at a fixed rate.
		myTimer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				startTimeConsumingTask();
			}

		}, 0, 60000);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Ticks stop while paused; the next onResume replaces the nulled timer.
		myTimer.cancel();
		myTimer.purge();
		myTimer = null;

	}

	private void startTimeConsumingTask() {
		Thread thread = new Thread() {
			public void run() {
				// Posting happens only after the initializer below has finished the fetch.
				handler.post(new Runnable() {
					// fetched on the background thread when this Runnable is built
					BaseModel baseModel = restendFacade
							.getModel(StaticParameters.matchinfos + match_id
									, StaticParameters.baseUrl);

					@Override
					public void run() {
						if (baseModel instanceof ErrorModel) {
							CricaeSharedPreferences.showErrorDialog(null, null,
									getActivity());
						} else {

							try {
								matchinfosModels = ((MatchinfosModelPOJO) baseModel)
										.getMatchinfos();
								String matchInfoText = matchinfosModels.get(0)
										.getPreview();

								// A non-empty commentary URL is stored for the stream and the
								// panel shows "teamA VS teamB"; otherwise the stored URL is
								// cleared and the panel hidden.
								if (matchinfosModels.get(0).getCommentary_url() != null
										&& !matchinfosModels.get(0)
												.getCommentary_url().equals("")) {
									StaticMethod
											.setStreamUrl(
													getSherlockActivity(),
													matchinfosModels.get(0).getCommentary_url());
									commentaryView.setVisibility(View.VISIBLE);
									((TextView) commentaryView
											.findViewById(R.id.textViewCommantaryTeams))
											.setText(teamA
													+ " VS "
													+ StaticMethod
															.getTeamB(getSherlockActivity()));
								} else {
									StaticMethod.setStreamUrl(
											getSherlockActivity(), "");
									commentaryView.setVisibility(View.GONE);
								}

								// The preview text is placed unescaped inside a justified
								// paragraph, white on black.
								String text = "<html><head>"
										+ "<style type=\"text/css\">body{color: #fff; background-color: #000;}"
										+ "</style></head>"
										+ "<body><p align=\"justify\">"
										+ matchInfoText
										+ "</p> "
										+ "</body></html>";

								mWebView.loadData(text, "text/html", "UTF-8");

							} catch (Exception e) {
								e.printStackTrace();
								Log.e("log_tag2", "Error Error " + e.toString());
								CricaeSharedPreferences.showErrorDialog(null, null,
										getActivity());
							}

						}
					}
				});
			}
		};
		thread.start();

	}

}
