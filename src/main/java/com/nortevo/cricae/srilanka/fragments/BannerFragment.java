/*
 * Inflates one banner page. When a tournament was passed in, it loads the banner URL into the
 * image view and puts the tournament's name into the text view.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.TournamentModel;

/**
 * One page of the tournament banner pager: the tournament's banner and name.
 */
public class BannerFragment extends Fragment {

    private TournamentModel tournament;

    /**
     * With this constructor tournament stays null. Android also uses it when it recreates a
     * fragment, and the page then shows the bare layout.
     */
    public BannerFragment() {
    }

    public BannerFragment(TournamentModel tournament) {
        this.tournament = tournament;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View banner = inflater.inflate(R.layout.fragment_banner, container, false);
        // Skipping on null lets a page that has no tournament still inflate without throwing.
        if (tournament != null) {
            ((SmartImageView) banner.findViewById(R.id.bannerImage)).setImageUrl(tournament.getBanner_url());
            ((TextView) banner.findViewById(R.id.bannerName)).setText(tournament.getName());
        }
        return banner;
    }
}
