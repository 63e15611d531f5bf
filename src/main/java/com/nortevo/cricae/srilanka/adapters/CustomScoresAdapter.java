/*
 * Lists matches for a scores screen, reusing recycled rows through an UpcomingViewHolder stored as
 * each row's tag. getView loads both flag images from URLs built from each team's short name and
 * splits the GMT match date into day, month name and year. It shows the venue, or the match result
 * when the tab last passed to updateScores is "Results". updateScores replaces the list contents
 * and redraws; it has to run before the first getView, because getView reads tabSelected, which is
 * set only there.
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

import java.text.DateFormatSymbols;
import java.util.ArrayList;

/**
 * Custom Adapter for match scores and results
 *
 */
public class CustomScoresAdapter extends ArrayAdapter<MatchModel> {

	private Context mContext;
	private ArrayList<MatchModel> mItems;
	private int mResource;
	private String tabSelected;

	public CustomScoresAdapter(Context context, int resource,
                               ArrayList<MatchModel> items) {
		super(context, resource, items);

		this.mContext = context;
		this.mResource = resource;
		this.mItems = items;
	}

	@Override
	public MatchModel getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// Inflation and view lookups happen only for a brand-new row. A recycled row already
		// carries its holder in the tag, and every field below is rebound, so no earlier match's
		// data survives.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.custom_scores_list_item, null);

			UpcomingViewHolder holder = new UpcomingViewHolder();

			holder.teamAFlagUp = (SmartImageView) view
					.findViewById(R.id.teamAFlagUp);
			holder.teamBFlagUp = (SmartImageView) view
					.findViewById(R.id.teamBFlagUp);
			holder.matchStatusUp = (TextView) view
					.findViewById(R.id.matchStatusUp);
			holder.dateUp = (TextView) view.findViewById(R.id.dateUp);
			holder.teamAShortUp = (TextView) view.findViewById(R.id.teamAShortUp);
			holder.teamBShortUp = (TextView) view.findViewById(R.id.teamBShortUp);
			holder.matchNumberUp = (TextView) view.findViewById(R.id.matchNumberUp);
			holder.venueUp = (TextView) view.findViewById(R.id.venueUp);
			holder.time_gmt_Up = (TextView) view.findViewById(R.id.time_gmt_Up);
			holder.tvDay = (TextView) view.findViewById(R.id.tvDay);
			holder.tvMonth = (TextView) view.findViewById(R.id.tvMonth);
			holder.tvYear = (TextView) view.findViewById(R.id.tvYear);

			view.setTag(holder);

		}

		UpcomingViewHolder holder = (UpcomingViewHolder) view.getTag();

		// The flag URL is baseUrl + flags_download + the team's short name + ".png".
		holder.teamAFlagUp.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download
				+ mItems.get(position).getTeama_short()+".png");

		holder.teamBFlagUp.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download
				+ mItems.get(position).getTeamb_short()+".png");

		// The date is expected as three dash-separated parts read as year, month and day. Fewer
		// than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric month throws
		// NumberFormatException.
		String[] strDate = mItems.get(position).getMatchdate_gmt().split("-");

		holder.tvDay.setText(""+strDate[2]);
		// The numeric month part is turned into a three-letter name by getMonth.
		holder.tvMonth.setText(getMonth(Integer.parseInt(strDate[1])));
		holder.tvYear.setText(""+strDate[0]);

		holder.time_gmt_Up.setText(mItems.get(position).getMatchtime_gmt());
		holder.matchNumberUp.setText(mItems.get(position).getMatchnumber());
		holder.teamAShortUp.setText(mItems.get(position).getTeama_short());
		holder.teamBShortUp.setText(mItems.get(position).getTeamb_short());
		holder.venueUp.setText(mItems.get(position).getVenue());

		// The venue was set just above. For the Results tab it is overwritten with the match
		// result, so this check must stay after that line.
		if(!tabSelected.isEmpty() && tabSelected.equalsIgnoreCase("Results")){
			holder.venueUp.setText(mItems.get(position).getMatchresult());
		}

		return view;
	}

	/**
	 * A null list is ignored and leaves tabSelected unchanged too. Otherwise the backing list is
	 * cleared and refilled, and notifyDataSetChanged makes the list view rebind its rows with the
	 * new tab in effect.
	 */
	public void updateScores(ArrayList<MatchModel> items, String tabSelected) {
		if (items != null) {
			this.tabSelected = tabSelected;
			mItems.clear();
			mItems.addAll(items);
			notifyDataSetChanged();
		}
	}

	/**
	 * Takes a month number from 1 to 12 and returns the first three letters of its name in the
	 * default locale; for example, 3 gives "Mar" in English. A value of 0 or below indexes outside
	 * the array and throws.
	 */
	public String getMonth(int month) {
		return new DateFormatSymbols().getMonths()[month-1].substring(0, 3);
	}

}
