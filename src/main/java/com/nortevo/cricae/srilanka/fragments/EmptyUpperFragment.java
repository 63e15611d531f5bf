package com.nortevo.cricae.srilanka.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.R;

/**
 * The page of the match cards when there is no match to show.
 */
public class EmptyUpperFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs fragment_empty's root to stay a TextView; every empty page inflates this
        // same layout with its own text.
        TextView empty = (TextView) inflater.inflate(R.layout.fragment_empty, container, false);
        empty.setText(R.string.empty_upper);
        return empty;
    }
}
