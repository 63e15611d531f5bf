/*
 * Shows one live match: team names, flags, which side is batting, each team's score and the
 * current score and over, then every minute the status line, the two batsmen at the crease and the
 * first two listed bowlers. onCreateView takes the match from the arguments or the constructor and
 * fills the fixed part at once. It then starts a Timer whose task spawns a thread for the blocking
 * scorecard fetch. The result is posted through a Handler made on the calling thread, so all view
 * updates run there. The second innings is shown whenever it has any entry, otherwise the first;
 * onDestroyView cancels the timer.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.BatsmenModel;
import com.nortevo.cricae.srilanka.facadelibrary.BowlersModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LiveViewFragment extends Fragment {
	/**
	 * Set by the constructor, then replaced in onCreateView whenever arguments exist; one of the
	 * two must supply a match or the getters below fail.
	 */
	private MatchModel currentMatch;
	/**
	 * Created in onCreateView and cancelled in onDestroyView, so one timer exists per created
	 * view.
	 */
	private Timer myTimer;

	/** The match is kept in the arguments too, for a fragment the system recreates. */
	public LiveViewFragment(MatchModel currentMatch) {
		this.currentMatch = currentMatch;
		Bundle args = new Bundle();
		args.putSerializable("currentMatch", currentMatch);
		setArguments(args);
	}

	/**
	 * Used when the framework builds the fragment itself; the match then comes only from the
	 * restored arguments.
	 */
	public LiveViewFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View liveMatchView = inflater.inflate(R.layout.live_view_pager,
				container, false);
		// Arguments take priority over the field, which keeps the match across recreation.
		if (getArguments() != null) {
			currentMatch = (MatchModel) getArguments().getSerializable("currentMatch");
		}
		TextView matchName = (TextView) liveMatchView
				.findViewById(R.id.textViewMatchName);
		final ImageView t1Status = (ImageView) liveMatchView
				.findViewById(R.id.imageViewT1status);
		SmartImageView t1Flag = (SmartImageView) liveMatchView
				.findViewById(R.id.imageViewT1Flag);
		TextView t1Score = (TextView) liveMatchView.findViewById(R.id.textViewTeam1Score);
		SmartImageView t2Flag = (SmartImageView) liveMatchView
				.findViewById(R.id.imageViewT2Flag);
		final ImageView t2Status = (ImageView) liveMatchView
				.findViewById(R.id.imageViewT2Status);
		TextView t2Score = (TextView) liveMatchView.findViewById(R.id.textViewT2Score);
		TextView currentScore = (TextView) liveMatchView.findViewById(R.id.textViewScore);
		// The score text uses a digital-style font loaded from the app assets each time the view
		// is built.
		Typeface typeface = Typeface.createFromAsset(getResources().getAssets(),
				"fonts/digital-7.ttf");
		currentScore.setTypeface(typeface);
		TextView currentOver = (TextView) liveMatchView.findViewById(R.id.textViewOver);
		final TextView currentSummary = (TextView) liveMatchView
				.findViewById(R.id.textViewSummary);
		final TextView bat1 = (TextView) liveMatchView.findViewById(R.id.textViewBat1);
		final TextView bat1R = (TextView) liveMatchView.findViewById(R.id.textViewBat1R);
		final TextView bat1B = (TextView) liveMatchView.findViewById(R.id.textViewBat1B);
		final TextView bat14s = (TextView) liveMatchView.findViewById(R.id.textViewBat14s);
		final TextView bat16s = (TextView) liveMatchView.findViewById(R.id.textViewBat16s);
		final TextView bat1SR = (TextView) liveMatchView.findViewById(R.id.textViewBat1SR);

		final TextView bat2 = (TextView) liveMatchView.findViewById(R.id.textViewBat2);
		final TextView bat2R = (TextView) liveMatchView.findViewById(R.id.textViewBat2R);
		final TextView bat2B = (TextView) liveMatchView.findViewById(R.id.textViewBat2B);
		final TextView bat24s = (TextView) liveMatchView.findViewById(R.id.textViewBat24s);
		final TextView bat26s = (TextView) liveMatchView.findViewById(R.id.textViewBat26s);
		final TextView bat2SR = (TextView) liveMatchView.findViewById(R.id.textViewBat2SR);

		final TextView bowl1 = (TextView) liveMatchView.findViewById(R.id.textViewBowl1);
		final TextView bowl1R = (TextView) liveMatchView.findViewById(R.id.textViewBowl1R);
		final TextView bowl1B = (TextView) liveMatchView.findViewById(R.id.textViewBowl1B);
		final TextView bowl14s = (TextView) liveMatchView.findViewById(R.id.textViewBowl14s);
		final TextView bowl16s = (TextView) liveMatchView.findViewById(R.id.textViewBowl16s);
		final TextView bowl1SR = (TextView) liveMatchView.findViewById(R.id.textViewBowl1SR);

		final TextView bowl2 = (TextView) liveMatchView.findViewById(R.id.textViewBowl2);
		final TextView bowl2R = (TextView) liveMatchView.findViewById(R.id.textViewBowl2R);
		final TextView bowl2B = (TextView) liveMatchView.findViewById(R.id.textViewBowl2B);
		final TextView bowl24s = (TextView) liveMatchView.findViewById(R.id.textViewBowl24s);
		final TextView bowl26s = (TextView) liveMatchView.findViewById(R.id.textViewBowl26s);
		final TextView bowl2SR = (TextView) liveMatchView.findViewById(R.id.textViewBowl2SR);

		// Gives a title such as "A VS B - 3" from the two team names and the match number.
		matchName.setText(currentMatch.getTeama() + " VS "
				+ currentMatch.getTeamb() + " - "
				+ currentMatch.getMatchnumber());
		// Bat icon when team A's name exactly equals the current batting team, ball icon
		// otherwise; the comparison is case-sensitive.
		t1Status
				.setImageResource(currentMatch.getTeama().equals(
						currentMatch.getCurrent_batting_team()) ? R.drawable.ic_bat
						: R.drawable.ic_ball);
		// Flag URL is base URL, flag folder, then the team's short name plus ".png".
		t1Flag.setImageUrl(StaticParameters.baseUrlSmartView
				+ StaticParameters.flags_download
				+ currentMatch.getTeama_short() + ".png");

		String teamScore = "";
		// Takes the third token from the end of the space-separated score, e.g. "a b c d" gives
		// index 4-3=1, "b"; a non-empty score needs at least three tokens.
		if (currentMatch.getTeama_score().length() > 0) {
			teamScore = currentMatch.getTeama_score().split(" ")[currentMatch
					.getTeama_score().split(" ").length - 3];
		}
		t1Score.setText(teamScore);

		t2Status
				.setImageResource(currentMatch.getTeamb().equals(
						currentMatch.getCurrent_batting_team()) ? R.drawable.ic_bat
						: R.drawable.ic_ball);
		t2Flag.setImageUrl(StaticParameters.baseUrlSmartView
				+ StaticParameters.flags_download
				+ currentMatch.getTeamb_short() + ".png");

		// teamScore still holds team A's value here, so the else branch must clear it.
		if (currentMatch.getTeamb_score().length() > 0) {
			teamScore = currentMatch.getTeamb_score().split(" ")[currentMatch
					.getTeamb_score().split(" ").length - 3];
		} else {
			teamScore = "";
		}
		t2Score.setText(teamScore);

		// Token 0 is the score and token 1, stripped of parentheses, the over, e.g. "120/3 (15.4)"
		// gives "120/3" and "Over 15.4".
		currentScore.setText(currentMatch.getCurrent_score().split(" ")[0]);
		currentOver.setText("Over "
				+ currentMatch.getCurrent_score().split(" ")[1]
						.replace("(", "").replace(")", ""));

		// Bound to the looper of the thread running onCreateView, so posted runnables run on that
		// thread, not the worker.
		final Handler handler = new Handler();
		// Runs on a fresh thread every timer tick
		final Runnable t = new Runnable() {
			@Override
			public void run() {
				// A new facade is built on each tick, and getModel blocks on this worker thread.
				final RestendFacade restendFacade = new RestendFacade(
						getActivity(), ScorecardsModelPOJO.class);
				final BaseModel baseModel = restendFacade
						.getModel(
								"",
								"http://192.168.1.129:3001/scorecards.json?auth_token=YOUR_AUTH_TOKEN&matchid="
										+ currentMatch.getMatch_id());
				// View updates are posted back because the fetch ran off the Handler's thread.
				handler.post(new Runnable() {

					@Override
					public void run() {
						// On an error result only a dialog is shown; every view keeps its previous
						// values.
						if (baseModel instanceof ErrorModel) {
							CricaeSharedPreferences.showErrorDialog(null, null,
									getActivity());
						} else {

							// Only the first scorecard entry is read, here and below.
							currentSummary
									.setText(((ScorecardsModelPOJO) baseModel)
											.getScorecardModel().get(0)
											.getStatus());

							// Any entry in the second innings means it is in progress, so its
							// first entry supplies the rows.
							if (((ScorecardsModelPOJO) baseModel)
									.getScorecardModel().get(0)
									.getSecondinnings().size() > 0) {// second innings
								ArrayList<BatsmenModel> secInnBatsmen = ((ScorecardsModelPOJO) baseModel)
										.getScorecardModel().get(0)
										.getSecondinnings().get(0)
										.getBatsmen();
								ArrayList<BowlersModel> secInnBowlers = ((ScorecardsModelPOJO) baseModel)
										.getScorecardModel().get(0)
										.getSecondinnings().get(0)
										.getBowlers();
								// The striker ("batting" and striker "yes") fills row one with a
								// "*" and the non-striker (empty striker field) fills row two; if
								// several match, the last one wins.
								for (BatsmenModel batsman : secInnBatsmen) {
									if (batsman.getHowout()
											.equalsIgnoreCase("batting")
											&& batsman.getStriker()
													.equalsIgnoreCase("yes")) {
										bat1.setText(batsman.getName() + "*");
										bat1R.setText(Integer.valueOf(
												batsman.getRuns()).toString());
										bat14s.setText(Integer.valueOf(
												batsman.getFours()).toString());
										bat16s.setText(Integer.valueOf(
												batsman.getSixes()).toString());
										bat1B.setText(Integer.valueOf(
												batsman.getBallfaced())
												.toString());
										// Strike rate is runs per ball times 100 with at most one
										// decimal, e.g. 7 runs off 3 balls gives 233.3, and 45 off
										// 30 gives "150".
										bat1SR.setText(new DecimalFormat(
												"#.#").format((batsman
												.getRuns() / (double) batsman
												.getBallfaced()) * 100));
									}

									if (batsman.getHowout()
											.equalsIgnoreCase("batting")
											&& batsman.getStriker().equals("")) {
										bat2.setText(batsman.getName());
										bat2R.setText(Integer.valueOf(
												batsman.getRuns()).toString());
										bat24s.setText(Integer.valueOf(
												batsman.getFours()).toString());
										bat26s.setText(Integer.valueOf(
												batsman.getSixes()).toString());
										bat2B.setText(Integer.valueOf(
												batsman.getBallfaced())
												.toString());
										bat2SR.setText(new DecimalFormat(
												"#.#").format((batsman
												.getRuns() / (double) batsman
												.getBallfaced()) * 100));
									}
								}

								// Early in an innings fewer than two bowlers may have bowled.
								BowlersModel bowler1 = secInnBowlers.size() > 0 ? secInnBowlers.get(0) : null;
								BowlersModel bowler2 = secInnBowlers.size() > 1 ? secInnBowlers.get(1) : null;

								if (bowler1 != null) {
								// The bowler row reuses the batting columns: R shows overs, B
								// maidens, 4s runs given, 6s wickets and SR economy.
								bowl1.setText(bowler1.getName());
								bowl1R.setText(bowler1.getOvers());
								bowl1B.setText(Integer.valueOf(
										bowler1.getMaidens()).toString());
								bowl14s.setText(Integer.valueOf(
										bowler1.getRungiven()).toString());
								bowl16s.setText(Integer.valueOf(
										bowler1.getWickets()).toString());
								int runs_given = bowler1.getRungiven();
								String raw_overs = String.valueOf(bowler1
										.getOvers());
								double eco = 0, overs = 0;
								// English symbols keep '.' as the decimal separator so parseDouble
								// below can read the formatted text back.
								DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

								// Empty overs leave overs at 0, and the check below then keeps
								// economy at 0 instead of dividing by zero.
								if (!raw_overs.equals(""))
									overs = Double.parseDouble(raw_overs);
								// Overs and balls: 4.3 is 4 overs and 3 balls.
								overs = (int) overs + Math.round((overs - (int) overs) * 10) / 6.0;
								// Economy is runs per converted over, rounded to two decimals,
								// e.g. 27 runs in "4.3" gives 27 / 4.5 = 6.0.
								if (overs != 0)
									eco = Double.parseDouble(df.format(runs_given
											/ overs));
								// Double.toString prints at least one decimal, so 6 shows as
								// "6.0".
								bowl1SR.setText(Double.toString(eco));
								}

								if (bowler2 != null) {
								// Same columns and economy steps as the first bowler, into row
								// two.
								bowl2.setText(bowler2.getName());
								bowl2R.setText(bowler2.getOvers());
								bowl2B.setText(Integer.valueOf(
										bowler2.getMaidens()).toString());
								bowl24s.setText(Integer.valueOf(
										bowler2.getRungiven()).toString());
								bowl26s.setText(Integer.valueOf(
										bowler2.getWickets()).toString());

								int runs_given = bowler2.getRungiven();
								String raw_overs = String.valueOf(bowler2.getOvers());
								double eco = 0, overs = 0;
								DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
								if (!raw_overs.equals(""))
									overs = Double.parseDouble(raw_overs);
								// Overs and balls: 4.3 is 4 overs and 3 balls.
								overs = (int) overs + Math.round((overs - (int) overs) * 10) / 6.0;
								if (overs != 0)
									eco = Double.parseDouble(df.format(runs_given
											/ overs));
								bowl2SR.setText(Double.toString(eco));
								}

							} else {// first innings
								// With no second-innings entry, the first entry of the first
								// innings supplies the rows.
								ArrayList<BatsmenModel> firstInnBatsmen = ((ScorecardsModelPOJO) baseModel)
										.getScorecardModel().get(0)
										.getFirstinnings().get(0).getBatsmen();
								ArrayList<BowlersModel> firstInnBowlers = ((ScorecardsModelPOJO) baseModel)
										.getScorecardModel().get(0)
										.getFirstinnings().get(0).getBowlers();

								// Same striker and non-striker matching as in the second-innings
								// branch.
								for (BatsmenModel batsman : firstInnBatsmen) {
									if (batsman.getHowout()
											.equalsIgnoreCase("batting")
											&& batsman.getStriker()
													.equalsIgnoreCase("yes")) {
										bat1.setText(batsman.getName() + "*");
										bat1R.setText(Integer.valueOf(
												batsman.getRuns()).toString());
										bat14s.setText(Integer.valueOf(
												batsman.getFours()).toString());
										bat16s.setText(Integer.valueOf(
												batsman.getSixes()).toString());
										bat1B.setText(Integer.valueOf(
												batsman.getBallfaced())
												.toString());
										bat1SR.setText(new DecimalFormat(
												"#.#").format((batsman
												.getRuns() / (double) batsman
												.getBallfaced()) * 100));
									}
									if (batsman.getHowout()
											.equalsIgnoreCase("batting")
											&& batsman.getStriker().equals("")) {
										bat2.setText(batsman.getName());
										bat2R.setText(Integer.valueOf(
												batsman.getRuns()).toString());
										bat24s.setText(Integer.valueOf(
												batsman.getFours()).toString());
										bat26s.setText(Integer.valueOf(
												batsman.getSixes()).toString());
										bat2B.setText(Integer.valueOf(
												batsman.getBallfaced())
												.toString());
										bat2SR.setText(new DecimalFormat(
												"#.#").format((batsman
												.getRuns() / (double) batsman
												.getBallfaced()) * 100));
									}
								}

								// Early in an innings fewer than two bowlers may have bowled.
								BowlersModel bowler1 = firstInnBowlers.size() > 0 ? firstInnBowlers.get(0) : null;
								BowlersModel bowler2 = firstInnBowlers.size() > 1 ? firstInnBowlers.get(1) : null;

								// Same overs, maidens, runs, wickets and economy steps as above
								// for the first listed bowler.
								if (bowler1 != null) {
								bowl1.setText(bowler1.getName());
								bowl1R.setText(bowler1.getOvers());
								bowl1B.setText(Integer.valueOf(
										bowler1.getMaidens()).toString());
								bowl14s.setText(Integer.valueOf(
										bowler1.getRungiven()).toString());
								bowl16s.setText(Integer.valueOf(
										bowler1.getWickets()).toString());

								int runs_given = bowler1.getRungiven();
								String raw_overs = String.valueOf(bowler1
										.getOvers());
								double eco = 0, overs = 0;
								DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

								if (!raw_overs.equals(""))
									overs = Double.parseDouble(raw_overs);
								// Overs and balls: 4.3 is 4 overs and 3 balls.
								overs = (int) overs + Math.round((overs - (int) overs) * 10) / 6.0;
								if (overs != 0)
									eco = Double.parseDouble(df.format(runs_given
											/ overs));
								bowl1SR.setText(Double.toString(eco));
								}

								// Second listed bowler, computed the same way, into row two.
								if (bowler2 != null) {
								bowl2.setText(bowler2.getName());
								bowl2R.setText(bowler2.getOvers());
								bowl2B.setText(Integer.valueOf(
										bowler2.getMaidens()).toString());
								bowl24s.setText(Integer.valueOf(
										bowler2.getRungiven()).toString());
								bowl26s.setText(Integer.valueOf(
										bowler2.getWickets()).toString());

								int runs_given = bowler2.getRungiven();
								String raw_overs = String.valueOf(bowler2.getOvers());
								double eco = 0, overs = 0;
								DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
								if (!raw_overs.equals(""))
									overs = Double.parseDouble(raw_overs);
								// Overs and balls: 4.3 is 4 overs and 3 balls.
								overs = (int) overs + Math.round((overs - (int) overs) * 10) / 6.0;
								if (overs != 0)
									eco = Double.parseDouble(df.format(runs_given
											/ overs));
								bowl2SR.setText(Double.toString(eco));
								}

							}

						}
					}
				});

			}
		};
		// First tick runs at once, then one each 60000 ms (one minute).
		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			public void run() {
			// Each tick starts its own thread and does not wait for the previous one, so two
			// fetches can overlap on a slow network.
			new Thread(t).start();
			}

		}, 0, 60000);

		// The view is returned before the first fetch finishes, so the batting and bowling rows
		// stay as inflated until the first post runs.
		return liveMatchView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The refresh timer lives as long as the view it fills.
		myTimer.cancel();
	}

}
