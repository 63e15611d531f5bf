/*
 * Hosts the batting and bowling fragments of one match side by side. The match id and status are
 * read from the launching intent, and the action-bar up button closes the screen.
 */
package com.nortevo.cricae.srilanka;

import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.nortevo.cricae.srilanka.fragments.BattingFragment;
import com.nortevo.cricae.srilanka.fragments.BowlingFragment;

/**
 * The detailed scorecard of one match: every innings' batting and bowling.
 */
public class DetaliedScoreCardActivity extends RoboSherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_scorecard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On re-creation the fragment manager restores the two fragments itself, so adding them
        // again would show each one twice.
        if (savedInstanceState == null) {
            // A missing "match_id" extra gives 0, and a missing "matchStatus" gives null; both are
            // passed on unchanged.
            int matchId = getIntent().getIntExtra("match_id", 0);
            String matchStatus = getIntent().getStringExtra("matchStatus");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.battingContainer, new BattingFragment(matchId, matchStatus))
                    .add(R.id.bowlingContainer, new BowlingFragment(matchId, matchStatus))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, which returns to the screen below it on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
