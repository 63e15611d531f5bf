/*
 * Backs a fixture list with a BaseAdapter over MatchModel entries. It uses the owning Activity's
 * inflater and a FixtureViewHolder kept in each row's tag, so recycled rows skip view lookups.
 * Each bind writes a heading of the form "team A VS team B - match number" from the full team
 * names. It also writes the GMT date and time, venue, short team names and two flag images.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.List;

/**
 * Adapter for Fixture List
 *
 */
public class FixtureListAdapter extends BaseAdapter {

	Activity activity;
	List<MatchModel> matchModel;

	/**
	 * The list is held by reference, and count, items and rows are all read from it.
	 */
	public FixtureListAdapter(Activity activity, List<MatchModel> matchModel) {
		this.activity = activity;
		this.matchModel = matchModel;
	}

	@Override
	public int getCount() {
		return matchModel.size();
	}

	@Override
	public Object getItem(int position) {
		return matchModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Each id equals its position, so ids stay unique only as long as the list order holds.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View fixtureListRow = convertView;
		// The row is inflated and its views looked up only when no recycled row is offered;
		// otherwise the existing holder is reused.
		if (fixtureListRow == null) {
			fixtureListRow = activity.getLayoutInflater().inflate(
					R.layout.fixture_and_result_list_row, null);

			FixtureViewHolder viewHolder = new FixtureViewHolder();

			viewHolder.matchBetween  = (TextView) fixtureListRow.findViewById(R.id.textViewFixListMatchBetween);
			viewHolder.matchDate = (TextView) fixtureListRow.findViewById(R.id.textViewFixListDate);
			viewHolder.matchTime = (TextView) fixtureListRow.findViewById(R.id.textViewFixListTime);
			viewHolder.matchVenue  = (TextView) fixtureListRow.findViewById(R.id.textViewFixListVenue);
			viewHolder.teamAName = (TextView) fixtureListRow.findViewById(R.id.textViewFixListTeam1);
			viewHolder.teamBName = (TextView) fixtureListRow.findViewById(R.id.textViewFixListTeam2);
			viewHolder.teamAFlag  = (SmartImageView) fixtureListRow.findViewById(R.id.fixtureListTeamAFlag);
			viewHolder.teamBFlag  = (SmartImageView) fixtureListRow.findViewById(R.id.fixtureListTeamBFlag);

			fixtureListRow.setTag(viewHolder);
		}

		FixtureViewHolder viewHolder = (FixtureViewHolder) fixtureListRow.getTag();

		// The heading joins the full team names with " VS " and appends " - " and the match
		// number.
		viewHolder.matchBetween.setText(matchModel.get(position).getTeama()+ " VS "+matchModel.get(position).getTeamb()+" - "+matchModel.get(position).getMatchnumber());
		viewHolder.matchDate.setText(matchModel.get(position).getMatchdate_gmt());
		viewHolder.matchTime.setText(matchModel.get(position).getMatchtime_gmt());
		viewHolder.matchVenue.setText(matchModel.get(position).getVenue());
		viewHolder.teamAName.setText(matchModel.get(position).getTeama_short());
		viewHolder.teamBName.setText(matchModel.get(position).getTeamb_short());
		// The flag URL here starts from baseUrlSmartView, not baseUrl, followed by flags_download,
		// the short team name and ".png".
		viewHolder.teamAFlag.setImageUrl(StaticParameters.baseUrlSmartView+
				StaticParameters.flags_download + matchModel.get(position).getTeama_short()+".png");
		viewHolder.teamBFlag.setImageUrl(StaticParameters.baseUrlSmartView+
				StaticParameters.flags_download + matchModel.get(position).getTeamb_short()+".png");

		return fixtureListRow;
	}
}
