/*
 * Displays one top-news page: an image loaded from a URL plus the description text. On tap it
 * opens the news detail screen with the same four values, under the keys NewsFeedFragment also
 * uses.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.NewsFeedDetailActivity;
import com.nortevo.cricae.srilanka.R;

public class NewsTopHeaderFragment extends RoboSherlockFragment implements View.OnClickListener {

    private String url;
    private String title;
    private String desc;
    private String date;

    public NewsTopHeaderFragment(String url, String desc, String date, String title) {
        this.url = url;
        this.title = title;
        this.date = date;
        this.desc = desc;
        // Kept in the arguments too, for a fragment the system recreates.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("date", date);
        args.putString("desc", desc);
        setArguments(args);
    }

    public NewsTopHeaderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.news_top_header, container, false);
        // A fragment recreated through the no-argument constructor has null fields until they are
        // read back here from the arguments.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            date = getArguments().getString("date");
            desc = getArguments().getString("desc");
        }
        // The whole page is clickable, not just the image.
        fragment.setOnClickListener(this);
        SmartImageView smartImageView = (SmartImageView) fragment.findViewById(R.id.topNews);
        smartImageView.setImageUrl(url);
        TextView tvTopNewsTitle = (TextView) fragment.findViewById(R.id.tvTopNewTitle);
        // The description, not the title, fills the title view.
        tvTopNewsTitle.setText("" + desc);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The date goes under the "dateTime" key, matching the extra that NewsFeedFragment sends
        // for list rows.
        Intent intent = new Intent(getSherlockActivity(), NewsFeedDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("dateTime", date);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
