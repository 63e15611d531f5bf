/*
 * Groups the image and three text views of one news feed row as public fields, read and written
 * directly.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import android.widget.ImageView;
import android.widget.TextView;

public class NewsFeedViewHolder {
	public ImageView imageViewFeed;

	public TextView textViewTitle;
	public TextView textViewTime;

	public TextView textViewContent;
}
