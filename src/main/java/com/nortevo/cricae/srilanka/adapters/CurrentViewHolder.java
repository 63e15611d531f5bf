package com.nortevo.cricae.srilanka.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

/**
 * Holder pattern used to poluate all the data into all the widgets in customrow_current.xml
 */
public class CurrentViewHolder {
	/**
	 * All fields stay null until getView fills them from the inflated row, and the holder is
	 * stored as the row's tag.
	 */
	public ImageView teamAStatusCurrent = null, teamBStatusCurrent = null;
	public TextView matchStatusCurrent = null, dateCurrent = null,currentScore=null, teamACurrent = null, teamBCurrent = null, matchNumberCurrent = null, venueCurrent = null;
	public SmartImageView teamAFlag = null, teamBFlag = null;

	CurrentViewHolder() {}
}
