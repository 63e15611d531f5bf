/*
 * Lists upcoming matches, reusing recycled rows through an UpcomingViewHolder kept in each row's
 * tag. getView loads both team flags from URLs built from the short team names. It fills the date,
 * full and short team names, match number and venue, plus a combined date-and-time label, from the
 * MatchModel at that position.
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
 * Custom Adapter for Upcoming matches
 *
 */
public class CustomUpcomingAdapter extends ArrayAdapter<MatchModel> {

	Context context;
	List<MatchModel> items;
	/**
	 * resourceId only reaches the superclass; getView always inflates customrow_upcoming.
	 */
	public CustomUpcomingAdapter(Context context, int resourceId,
                                 List<MatchModel> items) {
		super(context, resourceId, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public MatchModel getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Views are inflated and looked up only for a new row. A recycled row keeps its holder in
		// the tag, and every field below is rebound for the new position.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.customrow_upcoming, null);

			UpcomingViewHolder holder = new UpcomingViewHolder();
			holder.teamAFlagUp = (SmartImageView) view
					.findViewById(R.id.teamAFlagUp);
			holder.teamBFlagUp = (SmartImageView) view
					.findViewById(R.id.teamBFlagUp);
			holder.matchStatusUp = (TextView) view
					.findViewById(R.id.matchStatusUp);
			holder.dateUp = (TextView) view.findViewById(R.id.dateUp);
			holder.teamAFullUp = (TextView) view
					.findViewById(R.id.teamAFullUp);
			holder.teamBFullUp = (TextView) view
					.findViewById(R.id.teamBFullUp);
			holder.teamAShortUp = (TextView) view.findViewById(R.id.teamAShortUp);
			holder.teamBShortUp = (TextView) view.findViewById(R.id.teamBShortUp);
			holder.matchNumberUp = (TextView) view.findViewById(R.id.matchNumberUp);
			holder.venueUp = (TextView) view.findViewById(R.id.venueUp);
			holder.time_gmt_Up = (TextView) view.findViewById(R.id.time_gmt_Up);
			view.setTag(holder);

		}

		UpcomingViewHolder holder = (UpcomingViewHolder) view.getTag();
		
		// Each flag URL is baseUrl + flags_download + the team's short name + ".png".
		holder.teamAFlagUp.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download
				+ items.get(position).getTeama_short()+".png");

		holder.teamBFlagUp.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download
				+ items.get(position).getTeamb_short()+".png");

		holder.dateUp.setText(items.get(position).getMatchdate_gmt());
		holder.teamAFullUp.setText(items.get(position).getTeama());
		holder.teamBFullUp.setText(items.get(position).getTeamb());

		// The label joins date and time as "date (time)", so the date appears both here and in
		// dateUp.
		holder.time_gmt_Up.setText(items.get(position).getMatchdate_gmt()+" "+"("+items.get(position).getMatchtime_gmt()+")");

		holder.matchNumberUp.setText(items.get(position).getMatchnumber());
		holder.teamAShortUp.setText(items.get(position).getTeama_short());
		holder.teamBShortUp.setText(items.get(position).getTeamb_short());
		holder.venueUp.setText(items.get(position).getVenue());

		return view;
	}

}
