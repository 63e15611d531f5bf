/*
 * Supplies a two-page pager where page 0 shows fixtures and page 1 shows results, each limited to
 * one tournament. The constructor copies the matching entries of both input lists into its own
 * lists once, so adding to or removing from the caller's lists afterwards has no effect here.
 * getItem then picks a list fragment when its filtered list has entries, or an empty-state
 * fragment when it has none.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.fragments.EmptyFixtureFragment;
import com.nortevo.cricae.srilanka.fragments.EmptyResultsFragment;
import com.nortevo.cricae.srilanka.fragments.FixtureFragment;
import com.nortevo.cricae.srilanka.fragments.ResultsFragment;

import java.util.ArrayList;

public class FixtureResultsViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<MatchModel> fixtureMatchModelList, resultsMatchModelList;

    public FixtureResultsViewPagerAdapter(FragmentManager fragMan, ArrayList<MatchModel> fixtureMatchModelList, ArrayList<MatchModel> resultsMatchModelList, int selectedTournamentId) {
        super(fragMan);
        // Fresh lists are filled so that only matches whose tournament id equals
        // selectedTournamentId are kept; e.g. ids 3, 5, 3 with selected id 3 leave two matches.
        this.fixtureMatchModelList = new ArrayList<>();
        this.resultsMatchModelList = new ArrayList<>();
        for (MatchModel model : fixtureMatchModelList) {
            if (model.getTournament_id() == selectedTournamentId) {
                this.fixtureMatchModelList.add(model);
            }
        }
        for (MatchModel model : resultsMatchModelList) {
            if (model.getTournament_id() == selectedTournamentId) {
                this.resultsMatchModelList.add(model);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Any position other than 0 or 1 leaves fragment null; getCount keeps the pager to those
        // two positions.
        switch (i) {
            case 0:
                fragment = fixtureMatchModelList.size() > 0 ? new FixtureFragment(fixtureMatchModelList) : new EmptyFixtureFragment();
                break;
            case 1:
                fragment = resultsMatchModelList.size() > 0 ? new ResultsFragment(resultsMatchModelList) : new EmptyResultsFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
