/*
 * Shows a list of matches that the caller supplies and opens SummaryScorecardActivity for a tapped
 * row, sending the same extras as RecentFragment. The list is also written into the arguments as a
 * Serializable. An instance that the system recreates with the no-argument constructor reads it
 * back from there in onCreateView.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.adapters.ResultsListAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;

import java.util.ArrayList;

public class ResultsFragment extends Fragment {

    /**
     * Holds the matches to show; row positions index straight into it.
     */
    ArrayList<MatchModel> matchModelList;

    public ResultsFragment(ArrayList<MatchModel> matchModelList) {
        this.matchModelList = matchModelList;
        Bundle args = new Bundle();
        // Because it is stored as a Serializable, the MatchModel elements must be serializable
        // when the Bundle is saved.
        args.putSerializable("matchModelList", matchModelList);
        setArguments(args);
    }

    /**
     * For the system's re-creation: the list comes back from the arguments in onCreateView.
     */
    public ResultsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fixtureView = inflater.inflate(R.layout.fixture_view_pager, container, false);
        // The arguments take precedence over the field, so both construction paths end with the
        // same list.
        if (getArguments() != null) {
            matchModelList = (ArrayList<MatchModel>) getArguments().getSerializable("matchModelList");
        }
        ListView fixtureList = (ListView) fixtureView.findViewById(R.id.fixtureList);
        fixtureList.setAdapter(new ResultsListAdapter(getActivity(), matchModelList));
        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String teama_short = matchModelList.get(i).getTeama_short();
                String teamb_short = matchModelList.get(i).getTeamb_short();
                String currentBattingTeamShort;
                // If team A's full name equals current_batting_team, A's short name marks the
                // batting side; otherwise B's is used.
                if (matchModelList.get(i).getTeama().equals(matchModelList.get(i).getCurrent_batting_team())) {
                    currentBattingTeamShort = matchModelList.get(i).getTeama_short();
                } else {
                    currentBattingTeamShort = matchModelList.get(i).getTeamb_short();
                }
                int match_id = matchModelList.get(i).getMatch_id();
                String matchStatus = matchModelList.get(i).getMatchstatus();

                // These five extras use the same keys as RecentFragment, so the scorecard screen
                // gets the same input from both lists.
                Intent intent = new Intent(getActivity(), SummaryScorecardActivity.class);
                intent.putExtra("match_id", match_id);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("currentBattingTeamShort", currentBattingTeamShort);
                intent.putExtra("teama_short", teama_short);
                intent.putExtra("teamb_short", teamb_short);
                startActivity(intent);
            }
        });
        return fixtureView;

    }

}
