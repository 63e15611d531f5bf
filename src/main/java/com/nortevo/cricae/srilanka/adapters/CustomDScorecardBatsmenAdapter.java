/*
 * Builds one row per batsman of a BatsmenModel list from the layout id given to the constructor.
 * Each row shows the name, runs, balls faced, fours, sixes, strike rate and how the player was
 * out. getView inflates a fresh row on every call and reads the screen width through
 * getDisplaySize. The strike rate is computed per row from runs and balls faced and shown with at
 * most two decimal places.
 */
package com.nortevo.cricae.srilanka.adapters;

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
 * Adapter to populate the data into the Batsmen List View.
 */

public class CustomDScorecardBatsmenAdapter extends ArrayAdapter<BatsmenModel>{
	
	private Context context;
	private List<BatsmenModel> items;
	/**
	 * Layout id inflated for every row, taken from the constructor.
	 */
	private int resourceId;
    /**
     * Width value that getView derives from the screen width.
     */
    private int size;
    private WindowManager windowManager;
    private Display display;
    
    /**
     * Constructor which initializes the context, 'rowResourceId' for row layout xml file, and data for each row
     * @param context, Application Context
     * @param resourceId, resourceId
     * @param items, data for each row
     */
	public CustomDScorecardBatsmenAdapter(Context context, int resourceId, List<BatsmenModel> items) {
    	super(context, resourceId, items);
       	this.context = context;
       	this.items = items;
       	this.resourceId = resourceId;
    }
    
    /**
     * Returns data for particular row.
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public BatsmenModel getItem(int position) {
    	return items.get(position);
    }

    /**
     * Returns view for each row.
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        
    	Point displaySize = getDisplaySize(display);
        int x = displaySize.x;
        
        // A third of the screen width minus 20 pixels, with integer division, so a 1080-pixel wide
        // screen gives 340.
        size = x/3 - 20;
        
        // Inflated without a parent and without using convertView, so each call builds a new row.
        View pcrView = mInflater.inflate(resourceId, null);
        
        TextView textBatting = (TextView) pcrView.findViewById(R.id.textBattingDS);
        TextView textR = (TextView) pcrView.findViewById(R.id.textRDS);
        TextView textB = (TextView) pcrView.findViewById(R.id.textBDS);
        TextView text4s = (TextView) pcrView.findViewById(R.id.text4sDS);
        TextView text6s = (TextView) pcrView.findViewById(R.id.text6sDS);
        TextView textSR = (TextView) pcrView.findViewById(R.id.textSRDS);
        TextView status = (TextView) pcrView.findViewById(R.id.textStatusDS);
        
        // Stays 0 when no balls were faced, so a batsman on 0 balls shows "0" and the division
        // below never runs with a zero divisor.
        double strikeRate = 0;
        
        // The pattern drops trailing zeros and keeps at most two decimals: 150.0 shows "150" and
        // 33.333… shows "33.33".
        DecimalFormat df = new DecimalFormat("###.##");
        
        if (items.get(position).getBallfaced() != 0){
        	// Runs are cast to double before dividing so the fraction is kept; 45 runs off 30
        	// balls gives 1.5 × 100 = 150.0.
        	strikeRate = (double) items.get(position).getRuns()/items.get(position).getBallfaced()*100.0;
        	
	        // Logs the runs, the balls and the resulting strike rate under debug tags, only for
	        // rows with balls faced.
	        Log.d("runs - balls", String.valueOf(items.get(position).getRuns())+" - "+String.valueOf(items.get(position).getBallfaced()));
			Log.d("StrinkeRate", String.valueOf(strikeRate));
		}
		
		textBatting.setText(items.get(position).getName());
		textR.setText(Integer.toString(items.get(position).getRuns()));
		textB.setText(Integer.toString(items.get(position).getBallfaced()));
		text4s.setText(Integer.toString(items.get(position).getFours()));
		text6s.setText(Integer.toString(items.get(position).getSixes()));
		textSR.setText(df.format(strikeRate));
		status.setText(items.get(position).getHowout());
		

		return pcrView;
    }
    
    /**
     * Returns the screen width and height.
     * @param display, Display parameter
     * @return point, Screen width and height
     */
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            // Display.getSize exists only from API level 13. On older platforms the call throws
            // NoSuchMethodError, and the deprecated getWidth and getHeight supply the size
            // instead.
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

}
