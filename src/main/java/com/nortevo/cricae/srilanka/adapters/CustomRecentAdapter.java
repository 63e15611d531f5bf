/*
 * Shows each match of a MatchModel list as a row of the customrow_recent layout. Each row carries
 * both teams' short names and flags, the date, the result, the match number, the venue and a Live,
 * Recent or Upcoming label. getView inflates a row and looks up its widgets into a
 * RecentViewHolder only when no recycled row is passed, and keeps the holder in the row's tag for
 * later calls. Flag images are fetched from a URL built out of each team's short name.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.List;

/**
 * Adapter to populate the data into the Recent Upcoming View List.
 */

public class CustomRecentAdapter extends ArrayAdapter<MatchModel> {
    /**
     * Used to reach the layout inflater service when a new row has to be built.
     */
    Context context;
    /**
     * Rows are read from this list by index in both getItem and getView.
     */
    List<MatchModel> items;
    
    /**
     * Constructor which initializes the context, 'rowResourceId' for row layout xml file, and data for each row
     * @param context Application Context
     * @param rowResourceId rowResourceId
     * @param items data for each row
     */
    public CustomRecentAdapter(Context context, int rowResourceId, List<MatchModel> items) {
    	super(context, rowResourceId, items);
    	this.context = context;
    	this.items = items;
    }

    /**
     * Returns data for particular row
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public MatchModel getItem(int position) {
    	return items.get(position);
    }

    /**
     * Returns view for each row
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 	
        View v = convertView;
        // Only a new row needs inflating and widget lookup; a recycled row already holds its
        // RecentViewHolder as its tag.
        if (v == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.customrow_recent, null);
                RecentViewHolder holder = new RecentViewHolder();
	
		    	holder.teamAFlagRecent = (SmartImageView) v.findViewById(R.id.teamAFlagRecent);
				holder.teamBFlagRecent = (SmartImageView) v.findViewById(R.id.teamBFlagRecent);
				holder.matchStatusRecent =(TextView) v.findViewById(R.id.matchStatusRecent);
				holder.dateRecent = (TextView) v.findViewById(R.id.dateRecent);
				holder.matchResultRecent = (TextView) v.findViewById(R.id.matchResultRecent);
				holder.teamAShortRecent = (TextView) v.findViewById(R.id.teamAShortRecent);
				holder.teamBShortRecent = (TextView) v.findViewById(R.id.teamBShortRecent);
				holder.matchNumberRecent = (TextView) v.findViewById(R.id.matchNumberRecent);
				holder.venueRecent = (TextView) v.findViewById(R.id.venueRecent);
		        v.setTag(holder);
		}

	    // Every widget is set again below, so a recycled row shows nothing of its previous match.
	    RecentViewHolder holder = (RecentViewHolder) v.getTag();
			
			holder.dateRecent.setText(items.get(position).getMatchdate_gmt());
			holder.matchResultRecent.setText(items.get(position).getMatchresult());
			holder.matchNumberRecent.setText(items.get(position).getMatchnumber());
			holder.teamAShortRecent.setText(items.get(position).getTeama_short());
			holder.teamBShortRecent.setText(items.get(position).getTeamb_short());
			holder.venueRecent.setText(items.get(position).getVenue());
			// A live value of 1 wins over the recent field. Otherwise only the exact string "yes"
			// gives Recent, and anything else gives Upcoming.
			if (items.get(position).getLive() == 1) {
				holder.matchStatusRecent.setText("Live");
			} else {
				if (items.get(position).getRecent().equals("yes")) {
					holder.matchStatusRecent.setText("Recent");
				} else {
					holder.matchStatusRecent.setText("Upcoming");
				}
			}
			// The URL joins the base URL, the flags download path, the team's short name and
			// ".png", so a short name "SL" ends the URL with "SL.png".
			holder.teamAFlagRecent.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download+items.get(position).getTeama_short()+".png");
			holder.teamBFlagRecent.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download+items.get(position).getTeamb_short()+".png");

        return v;
    }
}
