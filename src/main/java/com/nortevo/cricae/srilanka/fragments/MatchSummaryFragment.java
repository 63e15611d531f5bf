/*
 * Hosts SummaryFragment in a FrameLayout built in code. While resumed, it polls the match's
 * summary scorecard every 60 seconds on a Timer thread. A reply that is a ScorecardsModelPOJO goes
 * to the UI thread, where its first scorecard feeds the activity header, the in-play batsmen and
 * bowler when live, and the commentary row. onActivityCreated must run before onResume, because
 * the timer's run reads matchId and restendFacade. The host activity must be a
 * SummaryScorecardActivity, since showHeader casts to it.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.BatsmenModel;
import com.nortevo.cricae.srilanka.facadelibrary.BowlersModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModel;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.UpperModel;
import com.nortevo.cricae.srilanka.models.CurrentBowlingBattingModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Page 0 of the match screen: the innings summary of SummaryFragment, held as a child, and the
 * match header of the activity (scores, last over, batsmen and bowler in play, commentary), fed
 * from the same scorecard once a minute while resumed.
 */
public class MatchSummaryFragment extends RoboSherlockFragment {

    private int matchId;
    private RestendFacade restendFacade;
    private Timer myTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout holder = new FrameLayout(getActivity());
        // The id lets the child transaction in onActivityCreated find this holder as its
        // container.
        holder.setId(R.id.matchSummaryContainer);
        return holder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // A missing match_id becomes 0, and the poll then asks for the summary of match 0.
        matchId = intent.getIntExtra("match_id", 0);
        // Add the child only on first creation. After recreation the child fragment manager
        // restores SummaryFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.matchSummaryContainer,
                    new SummaryFragment(matchId, intent.getStringExtra("matchStatus"), null,
                            intent.getStringExtra("teama_short"), intent.getStringExtra("teamb_short")))
                    .commit();
        }
        restendFacade = new RestendFacade(getActivity(), ScorecardsModelPOJO.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cancelled Timer cannot schedule again, so each resume creates a new one.
        myTimer = new Timer();
        // A delay of 0 fetches at once, then again every 60000 ms, one minute. getModel is called
        // on the timer's own thread, not on the main thread.
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                final BaseModel baseModel = restendFacade.getModel(StaticParameters.summary_scorecard + matchId,
                        StaticParameters.baseUrl);
                // getActivity() is null once the fragment is detached. Such replies are dropped,
                // and so is any model of another type.
                if (baseModel instanceof ScorecardsModelPOJO && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<ScorecardsModel> scorecards = ((ScorecardsModelPOJO) baseModel).getScorecardModel();
                            // isResumed is checked again here because the fragment may have paused
                            // between the fetch and this run. An empty or null list leaves the
                            // header as it was.
                            if (isResumed() && scorecards != null && !scorecards.isEmpty()) {
                                showHeader(scorecards.get(0));
                            }
                        }
                    });
                }
            }
        }, 0, 60000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel stops later runs but does not stop one already running. A post from such a run is
        // caught by the isResumed check.
        myTimer.cancel();
    }

    private void showHeader(ScorecardsModel scorecard) {
        SummaryScorecardActivity activity = (SummaryScorecardActivity) getActivity();
        UpperModel upper = new UpperModel();
        upper.setTeamAScore(scorecard.getTeama_scores());
        upper.setTeamBScore(scorecard.getTeamb_scores());
        upper.setTeamAOvers(scorecard.getTeama_overs());
        upper.setTeamBOvers(scorecard.getTeamb_overs());
        upper.setTeamAShort(scorecard.getTeama_short());
        upper.setTeamBShort(scorecard.getTeamb_short());
        upper.setTournamentName(scorecard.getEvent());
        upper.setStatus(scorecard.getStatus());
        upper.setLive(scorecard.isLive());
        upper.setLastOver(scorecard.getLastOver());
        activity.setUpper(upper);

        // Only a live scorecard calls updateCurrentBatsmen and updateCurrentBowler; for any other
        // scorecard neither is called.
        if (scorecard.isLive()) {
            // A non-empty second innings list means its first entry is read; otherwise the first
            // innings is read. A live scorecard therefore needs at least one entry in the chosen
            // list.
            boolean second = !scorecard.getSecondinnings().isEmpty();
            ArrayList<BatsmenModel> batsmen = second ? scorecard.getSecondinnings().get(0).getBatsmen()
                    : scorecard.getFirstinnings().get(0).getBatsmen();
            ArrayList<BowlersModel> bowlers = second ? scorecard.getSecondinnings().get(0).getBowlers()
                    : scorecard.getFirstinnings().get(0).getBowlers();
            CurrentBowlingBattingModel batting = new CurrentBowlingBattingModel();
            for (BatsmenModel batsman : batsmen) {
                // A batsman still in has howout "batting", in any case. With name Kohli, 45 runs
                // off 30 balls, the striker's line is "Kohli 45 (30) *" and a non-striker's line
                // has no star.
                if ("batting".equalsIgnoreCase(batsman.getHowout())) {
                    String line = batsman.getName() + " " + batsman.getRuns() + " (" + batsman.getBallfaced() + ")";
                    if ("yes".equalsIgnoreCase(batsman.getStriker())) {
                        batting.setBtnStriking(line + " *");
                    } else {
                        batting.setBtnOffStriker(line);
                    }
                }
            }
            activity.updateCurrentBatsmen(batting);
            // bowlerInAction returns null when no bowler is part way through an over, and that
            // null is passed on as is.
            activity.updateCurrentBowler(bowlerInAction(bowlers));
        }

        // The commentary row is shown when either URL is non-empty. It is hidden only when both
        // are null or empty.
        if (notEmpty(scorecard.getCommentary_url()) || notEmpty(scorecard.getLive_stream_url())) {
            activity.showCommentaryLayout(scorecard.isLive(), scorecard.getCommentary_url(),
                    scorecard.getLive_stream_url(), scorecard.getPid_live_match(), scorecard.getPid_live_ac());
        } else {
            activity.hideCommentaryLayout();
        }
    }

    /**
     * Only the bowler in action can stand at a part over, such as "3.2"; null when none does.
     */
    private static CurrentBowlingBattingModel bowlerInAction(ArrayList<BowlersModel> bowlers) {
        // Bowlers are checked in list order, and the first one at a part over is returned.
        for (BowlersModel bowler : bowlers) {
            // The split is on a literal dot: "3.2" gives ["3","2"] and is taken. "4" gives one
            // part and "4.0" gives a zero part, so both are skipped.
            String[] overs = bowler.getOvers().split("\\.");
            if (overs.length > 1 && !overs[1].equals("0")) {
                CurrentBowlingBattingModel bowling = new CurrentBowlingBattingModel();
                bowling.setCurrentBowlerName(bowler.getName());
                bowling.setCurrentBowlerO(bowler.getOvers());
                bowling.setCurrentBowlerM(String.valueOf(bowler.getMaidens()));
                bowling.setCurrentBowlerR(String.valueOf(bowler.getRungiven()));
                bowling.setCurrentBowlerW(String.valueOf(bowler.getWickets()));
                return bowling;
            }
        }
        return null;
    }

    /**
     * Both null and "" count as empty.
     */
    private static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
