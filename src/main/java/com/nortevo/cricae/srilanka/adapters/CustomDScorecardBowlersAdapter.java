package com.nortevo.cricae.srilanka.adapters;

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
 * Adapter to populate the data into the Bowlers List View.
 */
public class CustomDScorecardBowlersAdapter extends ArrayAdapter<BowlersModel>{
	
	private Context context;
	private List<BowlersModel> items;
	private int resourceId;
    private int size;
    private WindowManager windowManager;
    private Display display;
    
    /**
     * Constructor which initializes the context, 'rowResourceId' for row layout xml file, and data for each row.
     * @param context, Application Context
     * @param resourceId, resourceId
     * @param items, data for each row
     */
	public CustomDScorecardBowlersAdapter(Context context, int resourceId, List<BowlersModel> items) {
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
    public BowlersModel getItem(int position) {
    	return items.get(position);
    }

    /**
     * Returns view for each row.
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	// The returned item is not used; this call only fails early when the position is out of
    	// range.
    	getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        
    	Point displaySize = getDisplaySize(display);
        int x = displaySize.x;
        
        // For example, a 720-pixel-wide screen gives 220. Nothing in this adapter reads size.
        size = x/3 - 20;
        
        View pcrView = mInflater.inflate(resourceId, null);
        
        TextView textBowling = (TextView) pcrView.findViewById(R.id.textBowlingDS);
        TextView textO = (TextView) pcrView.findViewById(R.id.textODS);
        TextView textM = (TextView) pcrView.findViewById(R.id.textMDS);
        TextView textRb = (TextView) pcrView.findViewById(R.id.textRbDS);
        TextView textW = (TextView) pcrView.findViewById(R.id.textWDS);
        TextView textNB = (TextView) pcrView.findViewById(R.id.textNBDS);
        TextView textWD = (TextView) pcrView.findViewById(R.id.textWDDS);
        TextView textECO = (TextView) pcrView.findViewById(R.id.textECODS);
        
        int run=items.get(position).getRungiven();
        // String.valueOf turns a null overs value into "null", and parseDouble then throws on it.
        String isOver = String.valueOf(items.get(position).getOvers());
        
        double over=0;
        double eco=0;
        if (!isOver.equals("")){
        	// Overs read as overs and balls, so 4.3 means 4 overs and 3 balls, 4.5 overs.
        	over = Double.parseDouble(isOver);
        	over = (int) over + Math.round((over - (int) over) * 10) / 6.0;
        }
        
        
        if (over!=0){
	        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
	        // The economy is rounded to two places through text; 30 runs over 4.0 gives 7.5.
	        eco=Double.parseDouble(df.format(run/over));
        }
		
		textBowling.setText(items.get(position).getName());
		// setText with a non-string overs value would be read as a resource id, so getOvers must
		// return text.
		textO.setText(items.get(position).getOvers());
		textM.setText(Integer.toString(items.get(position).getMaidens()));
		textRb.setText(Integer.toString(items.get(position).getRungiven()));
		textW.setText(Integer.toString(items.get(position).getWickets()));
		textNB.setText(Integer.toString(items.get(position).getNoballs()));
		textWD.setText(Integer.toString(items.get(position).getWides()));
		textECO.setText(Double.toString(eco));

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
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }
    
}
