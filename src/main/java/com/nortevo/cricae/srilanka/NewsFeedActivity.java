/*
 * Shows the news feed fragment full screen, with an up button that closes the activity.
 */
package com.nortevo.cricae.srilanka;

import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.nortevo.cricae.srilanka.fragments.NewsFeedFragment;

/**
 * All news, without the "view all" link.
 */
public class NewsFeedActivity extends RoboSherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the first creation adds the fragment; after re-creation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            // The true argument is what sets this fragment apart from the one on the home screen.
            getSupportFragmentManager().beginTransaction().add(R.id.container, new NewsFeedFragment(true)).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
