/*
 * Holds the team names, match place, time, split date parts and two flag views of one score row.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class ScoresHolder {

    public TextView tvTeamAName,tvTeamBName,tvMatchPlace,tvTime;
    public TextView tvDay,tvMonth,tvYear,tvDate;
    public ImageView ivTeamAFlag,ivTeamBFlag;
}
