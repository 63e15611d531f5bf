/*
 * Inflates the news detail layout. It loads url into the image view and puts title, date and desc
 * into the three text views, all as given to the constructor.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;

/**
 * One news story: its image, title, date and text.
 */
public class NewsFeedDetailFragment extends Fragment {

    private String title;
    private String desc;
    private String date;
    private String url;

    /**
     * A fragment built this way, as Android does when it recreates one, keeps every field null,
     * and each view is then given null.
     */
    public NewsFeedDetailFragment() {
    }

    public NewsFeedDetailFragment(String title, String desc, String date, String url) {
        this.title = title;
        this.desc = desc;
        this.date = date;
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View detail = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ((SmartImageView) detail.findViewById(R.id.imageViewNewsDetail)).setImageUrl(url);
        ((TextView) detail.findViewById(R.id.textViewNewsTitle)).setText(title);
        ((TextView) detail.findViewById(R.id.textViewNewsDate)).setText(date);
        ((TextView) detail.findViewById(R.id.textViewNewsDesc)).setText(desc);
        return detail;
    }
}
