/*
 * Holds the views of one upcoming-match row: two remotely loaded flags plus text for status, date
 * parts, team names, match number, venue and GMT time.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

public class UpcomingViewHolder {
    public SmartImageView teamAFlagUp=null,teamBFlagUp=null;
    public TextView matchStatusUp=null,dateUp=null,teamAFullUp=null,teamBFullUp=null,teamAShortUp=null,teamBShortUp=null,matchNumberUp=null,venueUp=null;
    public TextView tvMonth,tvDay,tvYear,time_gmt_Up=null;

    /**
     * Package-private, so only classes in this package can create holders.
     */
    UpcomingViewHolder() {}
}
