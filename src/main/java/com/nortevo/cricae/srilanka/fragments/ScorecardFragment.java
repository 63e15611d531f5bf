/*
 * Shows a match scorecard and, while resumed, requests it again every 15 seconds. onResume starts
 * a Timer whose ticks call startTimeConsumingTask. That method hands a URL built from the match id
 * and device id to AsyncThreadForApi, with this fragment as its NetworkListener, and onPause stops
 * the timer. Failures reach onErrorReceived and show a toast. scorecardReceived takes a
 * ScorecardsModel and keeps the first entry of each innings list in firstInn and secondInn.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.AsyncThreadForApi;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.FirstinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModel;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.SecondinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ScorecardFragment extends RoboSherlockFragment implements View.OnClickListener, NetworkListener {

    private LayoutInflater inflater;
    private FirstinningsModel firstInn;
    private SecondinningsModel secondInn;
    private View fragment;

    private boolean isFirstInn = true;
    private TextView tvFInn;
    private TextView tvSInn;
    private TextView bowlTeam;
    private TextView score;
    private LinearLayout batsmanLayout;
    private LinearLayout bowlerLayout;

    private ArrayList<ScorecardsModel> scorecardsModels;
    private int matchId;
    private boolean isLive;
    private String teamAShort;
    private String teamBShort;
    private ScorecardsModel scorecard;
    private RestendFacade restendFacade;
    private String purchaseIdentifier;
    private Timer myTimer;
    private String comentaryUrl;

    /**
     * Used by the system on re-creation. Only matchId is restored from the arguments, so the team
     * names, live flag, purchase identifier and commentary URL stay null or false.
     */
    public ScorecardFragment() {
    }

    /**
     * The match id is kept in the arguments too, for a fragment the system recreates through the
     * no-argument constructor.
     */
    public ScorecardFragment(int matchId, String teamAShort, String teamBShort, boolean isLive, String purchaseIdentifier, String comentaryUrl) {
        this.isLive = isLive;
        this.teamAShort = teamAShort;
        this.teamBShort = teamBShort;
        this.matchId = matchId;
        this.purchaseIdentifier = purchaseIdentifier;
        this.comentaryUrl = comentaryUrl;
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (getArguments() != null) {
            // A stored argument overrides the field, so a recreated fragment still requests the
            // right match.
            matchId = getArguments().getInt("matchId");
        }
        // Empty innings models stand in until scorecardReceived assigns real ones or null.
        firstInn = new FirstinningsModel();
        secondInn = new SecondinningsModel();

        fragment = inflater.inflate(R.layout.fragment_scorecard, container, false);
        tvFInn = (TextView) fragment.findViewById(R.id.tvFInn);
        tvSInn = (TextView) fragment.findViewById(R.id.tvSInn);

        tvFInn.setOnClickListener(this);
        tvSInn.setOnClickListener(this);
        score = (TextView) fragment.findViewById(R.id.score);
        bowlTeam = (TextView) fragment.findViewById(R.id.ballTeam);
        batsmanLayout = (LinearLayout) fragment.findViewById(R.id.batsmanLayout);
        bowlerLayout = (LinearLayout) fragment.findViewById(R.id.bowlerLayout);
        return fragment;
    }

    /**
     * A null scorecard clears both innings; otherwise each innings becomes the first element of
     * its list, or null when that list is empty. For example, one first-innings entry and an empty
     * second-innings list leave firstInn set and secondInn null.
     */
    public void scorecardReceived(ScorecardsModel scorecard){
        this.scorecard = scorecard;
        if (scorecard == null) {
            firstInn = null;
            secondInn = null;
        }
        else {
            firstInn = scorecard.getFirstinnings().size() > 0 ? scorecard.getFirstinnings().get(0) : null;
            secondInn = scorecard.getSecondinnings().size() > 0 ? scorecard.getSecondinnings().get(0) : null;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling any earlier timer keeps a single 15-second schedule running after repeated
        // resumes.
        if (myTimer != null)
            myTimer.cancel();
        // The zero initial delay fetches immediately on resume; each tick then runs on the Timer's
        // thread and starts a new AsyncThreadForApi.
        myTimer = new Timer();
        // refresh the scorecard every 15 seconds
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                startTimeConsumingTask();
            }
        }, 0, 15000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops further ticks while the fragment is not visible; onResume builds a fresh Timer
        // because a cancelled one cannot be scheduled again.
        myTimer.cancel();
        myTimer.purge();
    }

    public void startTimeConsumingTask() {
        AsyncThreadForApi obj = new AsyncThreadForApi(getActivity(), ScorecardsModelPOJO.class, this);
        // The URL is summary_scorecard, then the match id, then "&UUID=" and the device id, and it
        // is requested against baseUrl.
        obj.execute(StaticParameters.summary_scorecard + matchId + "&UUID=" + StaticMethod.getDeviceId(getActivity()), StaticParameters.baseUrl);
        obj.setResponseId(700);
    }

    @Override
    public void showLoader(int senderId) {

    }

    @Override
    public void onErrorReceived(int senderId, BaseModel response) {
        // The same long toast is shown whatever senderId and response are passed in.
        Toast.makeText(getActivity(), getString(R.string.toast_scorecard_fragment_internet_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponseReceive(int senderId, BaseModel baseModel) {

    }
}
