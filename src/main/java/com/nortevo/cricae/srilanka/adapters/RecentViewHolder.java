/*
 * Holds the views of one recent-match row: two remotely loaded flag images plus text views for
 * status, date, result, short team names, match number and venue.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

public class RecentViewHolder {
    public  SmartImageView teamAFlagRecent=null;
    public SmartImageView teamBFlagRecent=null;
    public TextView matchStatusRecent=null;
    public TextView dateRecent=null;
    public TextView matchResultRecent=null;
    public TextView teamAShortRecent=null;
    public TextView teamBShortRecent=null;
    public TextView matchNumberRecent=null;
    public TextView venueRecent=null;
}
