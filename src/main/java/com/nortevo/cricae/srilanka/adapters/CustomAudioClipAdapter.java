package com.nortevo.cricae.srilanka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.AudioModel;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Adapter to populate the data into the Audio Clip List
 */
public class CustomAudioClipAdapter extends ArrayAdapter<AudioModel> {
	Context context;
    List<AudioModel> items;
    
    /**
     * Constructor which initializes the context, 'rowResourceId' for row layout xml file, and data for each row
     * @param context Application Context
     * @param rowResourceId rowResourceId
     * @param items data for each row
     */
    public CustomAudioClipAdapter(Context context, int rowResourceId, List<AudioModel> items) {
    	super(context, rowResourceId, items);
    	this.context = context;
    	// The same list is passed to ArrayAdapter and kept here, so both read the same rows.
    	this.items = items;
    }

    /**
     * Returns data for particular row
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public AudioModel getItem(int position) {
    	// This reads the stored list directly; a position out of range throws.
    	return items.get(position);
    }

    /**
     * Returns view for each row
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	AudioModel rowItem = getItem(position);
 	
        View v = convertView;
        if (v == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The audio rows reuse the video row layout and its VideoClipHolder, so the view
                // ids must match customrow_video.
                v = vi.inflate(R.layout.customrow_video, null);
                VideoClipHolder holder = new VideoClipHolder();
	
		        holder.thumbnail = (SmartImageView) v.findViewById(R.id.imageViewThumbnail);
		        holder.title = (TextView) v.findViewById(R.id.textViewTitle);
		        holder.length = (TextView) v.findViewById(R.id.textViewLength);
		        holder.date = (TextView) v.findViewById(R.id.textViewDate);
		        v.setTag(holder);
		}

	    // On a recycled row the tag must already be a VideoClipHolder, or this cast fails.
	    VideoClipHolder holder = (VideoClipHolder) v.getTag();	
    	
        // Every audio row shows the same stub image, and the length is left blank.
        holder.thumbnail.setImageResource(R.drawable.ic_stub_audio);
        // title
        holder.title.setText(rowItem.getTitle());
        // length
        holder.length.setText("");
        // date
        SimpleDateFormat formatter = new SimpleDateFormat();
		// A date prints as, for example, "Mar 05, 2014", using the default locale.
		formatter.applyPattern("MMM dd, yyyy");
		
        // The formatter needs getDatetime to return a Date or a Number; other types throw
        // IllegalArgumentException.
        holder.date.setText(formatter.format(rowItem.getDatetime()));

        return v;
    }
}
