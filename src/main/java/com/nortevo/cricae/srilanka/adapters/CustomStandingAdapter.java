/*
 * Shows a standings table with one row per team, backed by a plain BaseAdapter over a TeamModel
 * list. The constructor also collects the distinct group names of the teams. getView inflates the
 * row layout given at construction and loads the team flag from a URL built from the short name.
 * It then writes the team name and the values of getP, getW, getL, getNr, getPts and getNrr into
 * their text views.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.TeamModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @see android.widget.BaseAdapter
 */
public class CustomStandingAdapter extends BaseAdapter {

    private Context context;
    private List<TeamModel> items;
    private WindowManager windowManager;
    private Display display;
    private int resourceId;
    private int size;
    private ArrayList<String> groups;

    public CustomStandingAdapter(Context context, int resourceId,
                                 List<TeamModel> items) {
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
        // groups holds one entry per distinct getGroup value, in the order first met. contains
        // compares with equals, so a repeated group, including null, is added only once.
        groups = new ArrayList<String>();

        for (TeamModel item : items) {
            if(!groups.contains(item.getGroup())){
                groups.add(item.getGroup());
            }
        }
    }

    @Override
    public int getCount() {
        // Count and items come straight from the list passed to the constructor.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns Object, so the row's model is cast back to TeamModel.
        TeamModel rowItem = (TeamModel) getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Point csize = getDisplaySize(display);

        size = (csize.x / 3) - 20;

        // Each call inflates a new row from resourceId, so all views below are looked up and
        // filled fresh for this position.
        View view = mInflater.inflate(resourceId, null);

        SmartImageView smartImageView = (SmartImageView) view.findViewById(R.id.teamStandingImage);
        TextView teamNameStanding = (TextView) view
                .findViewById(R.id.teamNameStanding);
        TextView matchStanding = (TextView) view
                .findViewById(R.id.matchStanding);
        TextView winsStanding = (TextView) view
                .findViewById(R.id.winsStanding);
        TextView lostStanding = (TextView) view
                .findViewById(R.id.lostStanding);
        TextView nrStanding = (TextView) view
                .findViewById(R.id.nrStanding);
        TextView playedStanding = (TextView) view
                .findViewById(R.id.playedStanding);
        TextView nrrStanding = (TextView) view
                .findViewById(R.id.nrrStanding);

        // The flag URL is baseUrl + flags_download + the team's short name + ".png".
        smartImageView.setImageUrl(StaticParameters.baseUrl+StaticParameters.flags_download
                + rowItem.getName_short()+".png");
        teamNameStanding.setText(rowItem.getName());
        // The values from getP and getW go through Integer.toString; the remaining values are
        // passed to setText as returned.
        matchStanding.setText(Integer.toString(rowItem.getP()));
        winsStanding.setText(Integer.toString(rowItem.getW()));
        lostStanding.setText(rowItem.getL());
        nrStanding.setText(rowItem.getNr());
        playedStanding.setText(rowItem.getPts());
        nrrStanding.setText(rowItem.getNrr());

        return view;
    }

    @SuppressLint("NewApi")
    private static Point getDisplaySize(Display d) {
        Point size = new Point();
        try {
            d.getSize(size);
        } catch (NoSuchMethodError ex) {
            size.x = d.getWidth();
            size.y = d.getHeight();
        }
        return size;
    }

}
