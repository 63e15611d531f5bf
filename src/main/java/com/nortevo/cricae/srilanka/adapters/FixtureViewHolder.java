/*
 * Holds the views of one fixture or result row, stored in the row's tag so recycled rows skip
 * findViewById.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

public class FixtureViewHolder {
    public TextView matchBetween=null,matchDate=null,matchTime=null,matchVenue=null,teamAName=null,teamBName=null;
    public SmartImageView teamAFlag=null,teamBFlag=null;
}
