/*
 * Pages through the live matches of one tournament, one fragment per match, and falls back to a
 * single empty-state page when none match. The constructor builds its own filtered list, and
 * getItem and getCount read only that list.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.fragments.EmptyLiveFragment;
import com.nortevo.cricae.srilanka.fragments.LiveViewFragment;

import java.util.ArrayList;

public class LiveViewPagerAdapter extends FragmentStatePagerAdapter {
    private int selectedTournamentId;
private ArrayList<MatchModel> liveMatches;
    public LiveViewPagerAdapter(FragmentManager fragMan, ArrayList<MatchModel> liveMatches, int selectedTournamentId) {
        super(fragMan);
        this.liveMatches=liveMatches;
        // The loop reads the constructor parameter, not the field, because the parameter name
        // shadows the field.
        this.liveMatches = new ArrayList<>();
        for (MatchModel model : liveMatches) {
            if (model.getTournament_id() == selectedTournamentId) {
                this.liveMatches.add(model);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        return liveMatches.size()==0?new EmptyLiveFragment():new LiveViewFragment(liveMatches.get(i));
    }

    @Override
    public int getCount() {

        // With no matches the count is 1, so position 0 reaches getItem's empty branch and get(i)
        // is never called on an empty list.
        return liveMatches.size()==0?1:liveMatches.size();
    }
}
