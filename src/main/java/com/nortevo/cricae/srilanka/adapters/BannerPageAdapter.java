package com.nortevo.cricae.srilanka.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortevo.cricae.srilanka.facadelibrary.TournamentModel;
import com.nortevo.cricae.srilanka.fragments.BannerFragment;

import java.util.ArrayList;

/**
 * Adapter to populate the data into the Banner View Pager.
 */
public class BannerPageAdapter extends FragmentStatePagerAdapter {

	/**
	 * Collection to hold all TournamentModel.
	 */
	private ArrayList<TournamentModel> tournaments;
	
	/**
	 * Constructor which initializes the FragmentManager and the tournaments.
	 * @param fm FragmentMgr
	 * @param tournaments tournamentModels
	 */
	
	public BannerPageAdapter(FragmentManager fm,ArrayList<TournamentModel> tournaments) {
		// The list is kept by reference, so changes made to it elsewhere show up only after
		// notifyDataSetChanged on this adapter.
		super(fm);
		this.tournaments = tournaments;
	}

	/**
	 * Return the fragment corresponding to the position.
	 * @see android.support.v4.view.PagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		// A new BannerFragment is built for each page the pager asks for, and the position indexes
		// tournaments directly.
		return new BannerFragment(tournaments.get(position));
	}

	/**
	 * Return the size of tournaments in the Collection.
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// The page count follows the list size, and an empty list gives a pager with no pages.
		return tournaments.size();
	}

}
