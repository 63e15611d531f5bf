/*
 * Fills one scorecard row per bowler from a list of BowlersModel entries. getView inflates the
 * layout given at construction and turns the overs value from the overs-and-balls notation into a
 * decimal count of overs. It then derives the economy rate as runs conceded per over and writes
 * the name, overs, maidens, runs, wickets and economy into the row. getItem reads from the list
 * handed to the ArrayAdapter superclass.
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
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.BowlersModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 *
 * @see android.widget.BaseAdapter
 */
public class CustomScorecardBowlersAdapter extends ArrayAdapter<BowlersModel> {

    private WindowManager windowManager;
    private Context context;
    private Display display;
    private int resourceId;
    private List<BowlersModel> items;
    private int size;

    public CustomScorecardBowlersAdapter(Context context, int resourceId,
                                          List<BowlersModel> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
    }

    @Override
    public BowlersModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from resourceId, so the values below are always written to
        // a fresh view.
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Point csize = getDisplaySize(display);

        size = (csize.x / 3) - 20;

        View view = mInflater.inflate(resourceId, null);

        TextView textBowling = (TextView) view.findViewById(R.id.textBowling);
        TextView textO = (TextView) view.findViewById(R.id.textO);
        TextView textM = (TextView) view.findViewById(R.id.textM);
        TextView textRb = (TextView) view.findViewById(R.id.textRb);
        TextView textW = (TextView) view.findViewById(R.id.textW);
        TextView textECO = (TextView) view.findViewById(R.id.textECO);

        int runs_given = items.get(position).getRungiven();
        // overs is read through its string form. An empty string leaves overs at 0, which also
        // leaves the economy at 0. A string that is not a number makes parseDouble throw
        // NumberFormatException.
        String raw_overs = String.valueOf(items.get(position).getOvers());
        double overs = 0;
        double eco = 0;

        if (!raw_overs.equals("")) {
            // Through the step below, 4.3 becomes 4 + round(0.3 × 10) / 6 = 4 + 3/6 = 4.5 overs.
            // Math.round absorbs the floating-point error in 0.3 × 10, so a whole ball count
            // results.
            overs = Double.parseDouble(raw_overs);
            // Overs and balls: 4.3 is 4 overs and 3 balls.
            overs = (int) overs + Math.round((overs - (int) overs) * 10) / 6.0;
        }

        // Zero overs, from nothing bowled or an empty value, skips the division, so eco stays 0
        // and the row shows 0.0.
        if (overs != 0) {
            // Locale.ENGLISH forces a dot as the decimal separator, so parseDouble can read the
            // formatted text back in any device locale. With 27 runs over 4.5 overs the result is
            // 6.0.
            DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            // Rounds through a formatted string and parses it back, e.g. 27 runs over 4 gives
            // 6.75.
            eco = Double.parseDouble(df.format(runs_given / overs));
        }

        textBowling.setText(items.get(position).getName());
        // Overs are shown as received, for example 4.3, not as the converted 4.5 used for the
        // economy.
        textO.setText(items.get(position).getOvers());
        textM.setText(Integer.toString(items.get(position).getMaidens()));
        textRb.setText(Integer.toString(items.get(position).getRungiven()));
        textW.setText(Integer.toString(items.get(position).getWickets()));
        textECO.setText(Double.toString(eco));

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
