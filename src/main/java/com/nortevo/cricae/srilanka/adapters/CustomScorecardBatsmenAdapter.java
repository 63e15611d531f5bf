/*
 * Fills one scorecard row per batsman from a list of BatsmenModel entries. getView inflates the
 * row layout given at construction, computes the strike rate from runs and balls faced, and writes
 * the name, runs, balls, fours, sixes and strike rate into the row's text views. getItem reads
 * from the same list handed to the ArrayAdapter superclass, so its positions match the
 * superclass's count.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.BatsmenModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * @see android.widget.BaseAdapter
 */
public class CustomScorecardBatsmenAdapter extends ArrayAdapter<BatsmenModel> {

    private WindowManager windowManager;
    private Context context;
    private Display display;
    private int resourceId;
    private List<BatsmenModel> items;
    private int size;

    /**
     * resourceId is kept because getView inflates it directly instead of letting the superclass
     * build rows.
     */
    public CustomScorecardBatsmenAdapter(Context context, int resourceId,
                                          List<BatsmenModel> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
    }

    @Override
    public BatsmenModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from resourceId, so every value below is written to a view
        // that holds no data from another position.
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Point csize = getDisplaySize(display);

        size = (csize.x / 3) - 20;

        View view = mInflater.inflate(resourceId, null);

        TextView textBatting = (TextView) view.findViewById(R.id.textBatting);
        TextView textR = (TextView) view.findViewById(R.id.textR);
        TextView textB = (TextView) view.findViewById(R.id.textB);
        TextView text4s = (TextView) view.findViewById(R.id.text4s);
        TextView text6s = (TextView) view.findViewById(R.id.text6s);
        TextView textSR = (TextView) view.findViewById(R.id.textSR);

        // Strike rate is runs per hundred balls. With no balls faced the division is skipped, and
        // the row shows 0.0 from Double.toString.
        double strike_rate = 0;
        if (items.get(position).getBallfaced() != 0) {
            // The pattern keeps at most two decimals and drops trailing zeros, using the default
            // locale's separator. For example, 10 runs off 3 balls gives 333.333…, shown as
            // 333.33, and 45 runs off 30 balls shows as 150.
            DecimalFormat df = new DecimalFormat("###.##");
            strike_rate = ((double) items.get(position).getRuns() / (double) items
                    .get(position).getBallfaced()) * 100;

            Log.d("runs - balls", String.valueOf(items.get(position).getRuns())
                    + " - " + String.valueOf(items.get(position).getBallfaced()));
            Log.d("StrinkeRate", String.valueOf(strike_rate));

            textSR.setText(df.format(strike_rate));
        } else {
            textSR.setText(Double.toString(strike_rate));
        }

        textBatting.setText(items.get(position).getName());
        textR.setText(Integer.toString(items.get(position).getRuns()));
        textB.setText(Integer.toString(items.get(position).getBallfaced()));
        text4s.setText(Integer.toString(items.get(position).getFours()));
        text6s.setText(Integer.toString(items.get(position).getSixes()));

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
