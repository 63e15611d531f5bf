/*
 * Binds news items to list rows, showing the headline, the details, an image loaded through
 * Picasso and a reformatted date. getView inflates a row only when none is offered for reuse and
 * caches its views in a NewsFeedViewHolder stored as the row's tag. setNewsFeeds swaps in a new
 * list and asks the list to redraw. getDate turns the date's toString text into a month-day-year
 * string and falls back to the raw text when parsing fails.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.NewsFeedModel;
import com.nortevo.cricae.srilanka.facadelibrary.NewsFeedViewHolder;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NewsFeedAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * The list is held by reference, so getCount and getView always read whatever the caller's
     * list holds at that moment.
     */
    ArrayList<NewsFeedModel> newsFeeds;


    public NewsFeedAdapter(Activity activity,  ArrayList<NewsFeedModel> newsFeeds ) {
        this.activity = activity;
        this.newsFeeds = newsFeeds;

    }

    @Override
    public int getCount() {
        return newsFeeds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        NewsFeedViewHolder viewHolder;
        // A null convertView means there is no row to recycle; the new row is inflated with parent
        // for its layout params but not attached, as AdapterView requires.
        if (listItem == null) {

            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            listItem = inflater.inflate(R.layout.customrow_news_feed, parent, false);
            viewHolder = new NewsFeedViewHolder();
            viewHolder.imageViewFeed = (ImageView) listItem.findViewById(R.id.imageViewFeed);
            viewHolder.textViewTitle = (TextView) listItem.findViewById(R.id.textViewFeedTitle);
            viewHolder.textViewContent = (TextView) listItem.findViewById(R.id.textViewFeedContent);
            viewHolder.textViewTime = (TextView) listItem.findViewById(R.id.tvDate);
            listItem.setTag(viewHolder);
        }else {
            viewHolder = (NewsFeedViewHolder) listItem.getTag();
        }
            viewHolder.textViewTitle.setText(newsFeeds.get(position).getHeadline());
            // Spaces in the image path are escaped as %20 before loading; the stub drawable is
            // shown while loading and when loading fails.
            Picasso.with(activity)
                    .load(newsFeeds.get(position).getImgpath().replace(" ", "%20"))
                    .placeholder(R.drawable.ic_stub_photo)
                    .error(R.drawable.ic_stub_photo)
                    .into(viewHolder.imageViewFeed);
            viewHolder.textViewContent.setText(newsFeeds.get(position).getDetails());
            // The raw toString text is set first and then replaced by the formatted date; getDate
            // returns the raw text itself when parsing fails.
            viewHolder.textViewTime.setText(newsFeeds.get(position).getNewsdate().toString());
        if(newsFeeds.get(position).getNewsdate().toString()!=null &&  !newsFeeds.get(position).getNewsdate().toString().isEmpty()) {
            viewHolder.textViewTime.setText(getDate(newsFeeds.get(position).getNewsdate().toString()));
        }
        return listItem;
    }

    public void setNewsFeeds(ArrayList<NewsFeedModel> newsFeeds){//setter method if there are new data to replace older ones.
        // A null list is ignored, so the current items stay and no redraw is requested.
        if(newsFeeds!=null) {
            this.newsFeeds = newsFeeds;//get newsfeeds
            notifyDataSetChanged();//notify that data set changed.
           }
    }
    /**
     * Parses text in the form Date.toString() produces, for example "Mon Jan 05 14:30:00 GMT
     * 2015", and returns "January 05, 2015". That text is always English, so English is used
     * for both parsing and formatting.
     */
    public String getDate(String data) {

        SimpleDateFormat parseFormat = new SimpleDateFormat(
                "EEE MMM dd hh:mm:ss z yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = parseFormat.parse(data);
        } catch (ParseException e) {
            // A parse failure is only printed; date stays null, which the check below handles.
            e.printStackTrace();
        }
        // unparsable dates are shown as they came
        if (date == null) {
            return data;
        }
        // The same formatter is reused with a new pattern; four or more M letters give the full
        // month name such as January.
        parseFormat.applyPattern("MMMMMMMMM dd, yyyy");
        String show = parseFormat.format(date);
        return show;
    }

}
