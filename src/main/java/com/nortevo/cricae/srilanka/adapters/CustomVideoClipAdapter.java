/*
 * Lists video clips with a title, a description and a thumbnail. Rows are recycled through a
 * VideoClipHolder kept in the tag, and Picasso loads each thumbnail from the clip's image path.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.VideoModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 *
 * @see android.widget.ArrayAdapter
 */
public class CustomVideoClipAdapter extends ArrayAdapter<VideoModel> {

	Context context;
	List<VideoModel> items;

	/**
	 * resourceId only reaches the superclass; rows are always inflated from customrow_video_new.
	 */
	public CustomVideoClipAdapter(Context context, int resourceId,
			List<VideoModel> items) {
		super(context, resourceId, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public VideoModel getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoModel rowItem = getItem(position);
		View view = convertView;
		// Inflation and view lookups run only for a new row; a recycled row reuses the holder from
		// its tag.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.customrow_video_new, null);

			VideoClipHolder holder = new VideoClipHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.imageViewThumbnail);
			holder.title = (TextView) view.findViewById(R.id.tvTitle);
			holder.detail = (TextView) view.findViewById(R.id.tvDetail);

			view.setTag(holder);
		}

		VideoClipHolder holder = (VideoClipHolder) view.getTag();

		holder.title.setText(rowItem.getTitle());
		holder.detail.setText(rowItem.getDesc());
		

		// Spaces in the path are escaped as %20 so the URL can be loaded. ic_video_stub is shown
		// while the image loads and also when loading fails. A null path makes replace throw
		// NullPointerException.
		Picasso.with(context)
		.load(rowItem.getImgpath().replace(" ", "%20"))
		.placeholder(R.drawable.ic_video_stub)
		.error(R.drawable.ic_video_stub)
		.into(holder.thumbnail);

		return view;
	}
}
