/*
 * Loads the recent matches once, when the hosting activity is created, and shows them in a
 * ListView or an empty-state message. The request runs on a new thread, and its result is posted
 * to a main-thread Handler. The Handler checks that the activity is still attached and shows an
 * error dialog for an ErrorModel; otherwise it builds a CustomRecentAdapter and a click listener.
 * Tapping a match opens SummaryScorecardActivity with the match id, its status and the teams'
 * short names. The action bar's indeterminate spinner stays on while the request runs.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.adapters.CustomRecentAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

public class RecentFragment extends RoboSherlockFragment {

    private Handler handler;
    private ProgressDialog progressDialog;
    private RestendFacade restendFacade;
    private ArrayList<MatchModel> matchModels;
    private CustomRecentAdapter customRecentAdapter;
    private TextView emptyRecent;
    private ListView listView;
    private LinearLayout linearLayoutRecent;
    /**
     * Set on each row click from the tapped match and used only to fill that click's intent.
     */
    private String teama_short;
    private String teamb_short;
    private String currentBattingTeamShort;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.fragment_recent, container, false);
        listView = (ListView) res.findViewById(R.id.listViewRecent);
        emptyRecent = (TextView) res.findViewById(R.id.emptyRecent);
        return res;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is bound to the main thread here, before the worker starts, so posted
        // runnables can update the views.
        handler = new Handler();
        restendFacade = new RestendFacade(getActivity(), MatchModelPOJO.class);
        startTimeConsumingTask();
    }

    private void startTimeConsumingTask() {
        getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);
        // Read on the main thread before the worker starts, so the worker never calls
        // getActivity().
        final String uuid = StaticMethod.getDeviceId(getActivity());
        Thread thread = new Thread() {
            @Override
            public void run() {
                final BaseModel baseModel = restendFacade.getModel(StaticParameters.recent_matches +
                        uuid, StaticParameters.baseUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the screen while the request ran.
                        if (getActivity() == null)
                            return;
                        // An ErrorModel result gets the dialog and leaves the list untouched.
                        if (baseModel instanceof ErrorModel) {
                            CricaeSharedPreferences.showErrorDialog(null, null, getActivity());
                        } else {
                            // Any exception while reading or binding the matches, including a
                            // failed cast, is logged and swallowed, so the spinner below is still
                            // switched off.
                            try {
                                matchModels = ((MatchModelPOJO) baseModel).getMatches();
                                // A null or empty list leaves emptyRecent visible and changes only
                                // its text.
                                if (matchModels != null && matchModels.size() > 0) {
                                    emptyRecent.setVisibility(View.GONE);
                                    // A new adapter and click listener are installed on every
                                    // load; the listener reads matchModels, so rows map to the
                                    // latest list.
                                    customRecentAdapter = new CustomRecentAdapter(getSherlockActivity(), R.layout.customrow_recent, matchModels);
                                    listView.setAdapter(customRecentAdapter);
                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            teama_short = matchModels.get(position).getTeama_short();
                                            teamb_short = matchModels.get(position).getTeamb_short();
                                            // The batting team is matched by full name against
                                            // team A. If team A's name equals
                                            // current_batting_team, A's short name is sent; any
                                            // other value, including null, gives team B's short
                                            // name.
                                            if (matchModels.get(position).getTeama().equals(matchModels.get(position).getCurrent_batting_team())) {
                                                currentBattingTeamShort = matchModels.get(position).getTeama_short();
                                            } else {
                                                currentBattingTeamShort = matchModels.get(position).getTeamb_short();
                                            }
                                            int match_id = matchModels.get(position).getMatch_id();
                                            String matchStatus = matchModels.get(position).getMatchstatus();
                                            Intent intent = new Intent(getActivity(), SummaryScorecardActivity.class);
                                            intent.putExtra("match_id", match_id);
                                            intent.putExtra("matchStatus", matchStatus);
                                            intent.putExtra("currentBattingTeamShort", currentBattingTeamShort);
                                            intent.putExtra("teama_short", teama_short);
                                            intent.putExtra("teamb_short", teamb_short);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    emptyRecent.setText("No Match has been played yet...");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("log_tag2", "Error Error " + e.toString());
                            }
                        }
                        // Reached after success, empty and error results alike, but not after the
                        // early return when the activity is gone.
                        getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
                    }
                });
            }
        };
        thread.start();
    }

}
