/*
 * Fragment that only inflates the wallpaper layout; it holds no state and loads no data.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;

/**
 * This is just a fragment for holding wallpaper fragment.
 * @category Fragment.
 */
public class WallpaperContentFragment extends RoboSherlockFragment{
	
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View fragment = inflater.inflate(R.layout.activity_wallpaper, container, false);
		return fragment;
	  }
}
