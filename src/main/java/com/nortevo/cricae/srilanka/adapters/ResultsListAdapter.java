/*
 * Fills list rows with finished matches, reusing the fixture row layout and FixtureViewHolder. The
 * result text goes into the date view and the time view is hidden, so one layout serves both
 * fixtures and results. The team flags are loaded from URLs built from each team's short name. New
 * rows look up their views once and store the holder as a tag, which recycled rows read back.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.List;

public class ResultsListAdapter extends BaseAdapter{

    Activity activity;
    /**
     * The list is held by reference, not copied, so changes the caller makes show on the next
     * getView.
     */
    List<MatchModel> matchModel;

    public ResultsListAdapter(Activity activity,List<MatchModel> matchModel){
        this.activity=activity;
        this.matchModel=matchModel;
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
        // The position doubles as the id, so ids stay tied to items only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View aView=convertView;

        FixtureViewHolder fixtureViewHolder=null;
        // Only new rows look up their views; recycled rows take the cached holder from the tag.
        if(aView==null){
            LayoutInflater inflater=activity.getLayoutInflater();
            aView=inflater.inflate(R.layout.fixture_and_result_list_row,null);
            fixtureViewHolder=new FixtureViewHolder();

            fixtureViewHolder.matchBetween=(TextView)aView.findViewById(R.id.textViewFixListMatchBetween);
            fixtureViewHolder.matchDate=(TextView)aView.findViewById(R.id.textViewFixListDate);
            fixtureViewHolder.matchTime=(TextView)aView.findViewById(R.id.textViewFixListTime);
            fixtureViewHolder.matchVenue=(TextView)aView.findViewById(R.id.textViewFixListVenue);
            fixtureViewHolder.teamAName=(TextView)aView.findViewById(R.id.textViewFixListTeam1);
            fixtureViewHolder.teamBName=(TextView)aView.findViewById(R.id.textViewFixListTeam2);

            fixtureViewHolder.teamAFlag=(SmartImageView)aView.findViewById(R.id.fixtureListTeamAFlag);
            fixtureViewHolder.teamBFlag=(SmartImageView)aView.findViewById(R.id.fixtureListTeamBFlag);

            aView.setTag(fixtureViewHolder);
        }
        else {
            fixtureViewHolder=(FixtureViewHolder)aView.getTag();

        }
        // The header reads like "TeamA VS TeamB - 12", built from the full team names and the
        // match number.
        fixtureViewHolder.matchBetween.setText(matchModel.get(position).getTeama()+" VS "+matchModel.get(position).getTeamb()+" - "+matchModel.get(position).getMatchnumber());
        // In result rows the date view carries the match result text.
        fixtureViewHolder.matchDate.setText(matchModel.get(position).getMatchresult());
        // Result rows show no time, so the time view is hidden on every bind.
        fixtureViewHolder.matchTime.setVisibility(View.GONE);
        fixtureViewHolder.matchVenue.setText(matchModel.get(position).getVenue());
        fixtureViewHolder.teamAName.setText(matchModel.get(position).getTeama_short());
        fixtureViewHolder.teamBName.setText(matchModel.get(position).getTeamb_short());

        // The flag URL is base URL + flag path + short name + ".png"; e.g. short name SL ends in
        // "SL.png".
        fixtureViewHolder.teamAFlag.setImageUrl(StaticParameters.baseUrlSmartView+StaticParameters.flags_download+matchModel.get(position).getTeama_short()+".png");
        fixtureViewHolder.teamBFlag.setImageUrl(StaticParameters.baseUrlSmartView+StaticParameters.flags_download+matchModel.get(position).getTeamb_short()+".png");
        return aView;
    }
}
