/*
 * Inflates the fixture pager page and binds its list view to a FixtureListAdapter over the match
 * list passed to the constructor.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.adapters.FixtureListAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;

import java.util.ArrayList;

/**
 * A page in the fixtures pager that lists the given matches still to be played.
 */
public class FixtureFragment extends Fragment {

    /**
     * Starting with an empty list means a fragment built with the no-argument constructor still
     * hands the adapter a list, just an empty one.
     */
    private ArrayList<MatchModel> matchModelList = new ArrayList<MatchModel>();

    public FixtureFragment() {
    }

    public FixtureFragment(ArrayList<MatchModel> matchModelList) {
        // The caller's list is kept by reference; it is not copied.
        this.matchModelList = matchModelList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fixtureView = inflater.inflate(R.layout.fixture_view_pager, container, false);
        ((ListView) fixtureView.findViewById(R.id.fixtureList)).setAdapter(new FixtureListAdapter(getActivity(), matchModelList));
        return fixtureView;
    }
}
