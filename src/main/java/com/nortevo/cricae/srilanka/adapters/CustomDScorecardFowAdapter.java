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
import com.nortevo.cricae.srilanka.facadelibrary.FOWDetailModel;

import java.util.List;

/**
 * Adapter to populate the data into the Fall of Wicket List Views.
 */

public class CustomDScorecardFowAdapter extends ArrayAdapter<FOWDetailModel>{
	
	private Context context;
	private List<FOWDetailModel> items;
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
	public CustomDScorecardFowAdapter(Context context, int resourceId, List<FOWDetailModel> items) {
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
    public FOWDetailModel getItem(int position) {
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
        
        // A new row is inflated every time and convertView is ignored, so rows are never reused.
        View pcrView = mInflater.inflate(resourceId, null);
        
        TextView textPlayerDS = (TextView) pcrView.findViewById(R.id.textPlayerDS);
        TextView textOv = (TextView) pcrView.findViewById(R.id.textOvDS);
        TextView textScDS = (TextView) pcrView.findViewById(R.id.textScDS);
        TextView textWNDS = (TextView) pcrView.findViewById(R.id.textWNDS);

		
		// Each of these getters must return text; an int would be read as a resource id by
		// setText.
		textPlayerDS.setText(items.get(position).getBatsman_name());
		textOv.setText(items.get(position).getOver());
		textScDS.setText(items.get(position).getScore());
		textWNDS.setText(items.get(position).getSequence());
		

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
            // Display.getSize only exists from API 13, so older devices fall back to the width and
            // height getters.
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

}
