/*
 * Shows each match of a MatchModel list as a row of the customrow_current layout. Each row carries
 * the batting and bowling teams, their flags, the date, the score, the venue and a Live, Recent or
 * Upcoming label. getView reuses a recycled row when the list passes one, and otherwise inflates
 * the layout and looks up its widgets once, storing them in a CurrentViewHolder kept as the row's
 * tag. The items list given to the constructor goes to ArrayAdapter and is also kept in a field,
 * which getItem and getView read by position.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.List;

/**
 * Adapter to populate the data into the Current Upcoming View List.
 */

public class CustomCurrentAdapter extends ArrayAdapter<MatchModel> {
    /**
     * Used to reach the layout inflater service when a new row has to be built.
     */
    Context context;
    /**
     * Rows are read from this list by index, so a position outside its size makes List.get throw
     * IndexOutOfBoundsException.
     */
    List<MatchModel> items;
    
    /**
     * Constructor which initializes the context, 'rowResourceId' for row layout xml file, and data for each row
     * @param context Application Context
     * @param rowResourceId rowResourceId
     * @param items data for each row
     */
    public CustomCurrentAdapter(Context context, int rowResourceId, List<MatchModel> items) {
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
                // A null convertView means no row can be recycled, so the layout is inflated and
                // every widget is looked up once into a new holder.
                if (v == null) {
                        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated without a parent, so the row is not attached here and the list
                        // view adds it itself.
                        v = vi.inflate(R.layout.customrow_current, null);
                        CurrentViewHolder holder = new CurrentViewHolder();
                        
               	        holder.teamAStatusCurrent = (ImageView) v.findViewById(R.id.teamAStatusCurrent);
		                holder.teamBStatusCurrent = (ImageView) v.findViewById(R.id.teamBStatusCurrent);
		                holder.matchStatusCurrent = (TextView)  v.findViewById(R.id.matchStatusCurrent);
		                holder.dateCurrent = (TextView)  v.findViewById(R.id.dateCurrent);
		                holder.currentScore =(TextView)  v.findViewById(R.id.currentScore);
		                holder.teamACurrent = (TextView)  v.findViewById(R.id.teamACurrent);
		                holder.teamBCurrent = (TextView)  v.findViewById(R.id.teamBCurrent);
		                holder.matchNumberCurrent = (TextView)  v.findViewById(R.id.matchNumberCurrent);
		                holder.venueCurrent = (TextView)  v.findViewById(R.id.venueCurrent);
		                holder.teamAFlag =(SmartImageView) v.findViewById(R.id.teamAFlagCurrent);
		                holder.teamBFlag =(SmartImageView) v.findViewById(R.id.teamBFlagCurrent);
                        
		                v.setTag(holder);
		        }

			    // Reads back the holder stored when the row was first inflated. The lines below
			    // set every widget again, so a recycled row shows nothing of the match it showed
			    // before.
			    CurrentViewHolder holder = (CurrentViewHolder) v.getTag();
                String curBatTeam = items.get(position).getCurrent_batting_team();
                String curBowTeam = items.get(position).getCurrent_bowling_team();
                holder.teamAStatusCurrent.setImageResource(R.drawable.battingicon);
                holder.teamBStatusCurrent.setImageResource(R.drawable.bowlingicon);
                // Each team's flag URL comes from StaticParameters.getFlagImage, looked up by the
                // team name string, and is loaded into the SmartImageView.
                holder.teamAFlag.setImageUrl(StaticParameters.getFlagImage(curBatTeam));
                holder.teamBFlag.setImageUrl(StaticParameters.getFlagImage(curBowTeam));
                holder.dateCurrent.setText(items.get(position).getMatchdate_gmt());
                // Live takes precedence: a live value of 1 shows Live whatever the recent field
                // holds. Otherwise only the exact lowercase string "yes" gives Recent, and any
                // other value, such as "Yes", gives Upcoming.
                if (items.get(position).getLive() == 1) {
    				holder.matchStatusCurrent.setText("Live");
    			} else {
    				if (items.get(position).getRecent().equals("yes")) {
    					holder.matchStatusCurrent.setText("Recent");
    				} else {
    					holder.matchStatusCurrent.setText("Upcoming");
    				}
    			}
                
                // Joins the batting team and its score with one space, so team "SL" with score
                // "145/3" shows "SL 145/3".
                holder.currentScore.setText(items.get(position).getCurrent_batting_team() + " " +items.get(position).getCurrent_score());
                // The team names follow the batting/bowling order of the icons and flags above.
                holder.teamACurrent.setText(curBatTeam);
                holder.teamBCurrent.setText(curBowTeam);
                holder.matchNumberCurrent.setText(items.get(position).getMatchnumber());
                holder.venueCurrent.setText(items.get(position).getVenue());

                return v;
        }
}
