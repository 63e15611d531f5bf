/*
 * Drives the match summary and detailed scorecard screens under Robolectric, opening each with the
 * intent extras its openers put and checking what the loaded match data puts on screen. Most tests
 * open a screen, then `waitFor` a condition on the decor view that only holds once the
 * asynchronous load has filled the views, and assert only after that, so no assertion sees the
 * empty layout. The helpers `text`, `rows` and `bowlingSideAbove` read views by id. Match ids pick
 * the case: 101 is in its second innings, 102 in its first, 103 has ended with a result, and 999
 * has no scorecard.
 */
package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class MatchScreenTest extends AppTestBase {

    /** Opens the match screen with the extras its openers put. */
    static SummaryScorecardActivity open(int matchId, String status, String teamA, String teamB) {
        // The flag URL extras get the same short names as the team extras, and `isLiveMatch` is
        // true whatever the status, so tests vary only the id, the status and the teams.
        Intent intent = new Intent(context(), SummaryScorecardActivity.class)
                .putExtra("match_id", matchId).putExtra("matchStatus", status)
                .putExtra("teama_short", teamA).putExtra("teamb_short", teamB)
                .putExtra("teama_flag_url", teamA).putExtra("teamb_flag_url", teamB)
                .putExtra("isLiveMatch", true);
        // `setup()` runs the activity through create, start and resume, so the layout exists
        // before the helpers search it, while the match data still arrives later.
        return Robolectric.buildActivity(SummaryScorecardActivity.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(View root, int id) {
        ListView list = (ListView) root.findViewById(id);
        // Returning -1 when no adapter is set keeps "not loaded yet" apart from an empty list (0),
        // so wait conditions such as `> 0` or `== 4` stay false rather than throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** The side named in the header row above the bowlers' column titles over the list. */
    static String bowlingSideAbove(View root, int listId) {
        View list = root.findViewById(listId);
        ViewGroup block = (ViewGroup) list.getParent();
        // Relies on the layout placing the header row, then the bowlers' column titles, then the
        // list as siblings in one parent, so the index two before the list is the header. If those
        // siblings are reordered, the helper reads the wrong view or fails its cast.
        ViewGroup header = (ViewGroup) block.getChildAt(block.indexOfChild(list) - 2);
        return ((TextView) header.getChildAt(0)).getText().toString();
    }

    @Test
    public void secondInningsLiveMatchShowsHeaderPlayersAndBothInnings() throws Exception {
        SummaryScorecardActivity match = open(101, "play in progress", "SL", "IND");
        // The condition covers both team B's score and the second innings batting rows, so the
        // header and the lists are loaded before any assertion.
        waitFor(() -> text(match.getWindow().getDecorView(), R.id.mTScoreB).equals("182/3") && rows(match.getWindow().getDecorView(), R.id.listBatting2) > 0);
        View screen = match.getWindow().getDecorView();
        assertEquals("245/7", text(screen, R.id.mTScoreA));
        assertEquals("Asia Cup", text(screen, R.id.mTDetail));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lastOverId).getVisibility());
        assertEquals("1|4|0|1|6|2", text(screen, R.id.one) + "|" + text(screen, R.id.two) + "|" + text(screen, R.id.three)
                + "|" + text(screen, R.id.four) + "|" + text(screen, R.id.five) + "|" + text(screen, R.id.six));
        // `getCreatedFromResId` tells which drawable resource the background was inflated from;
        // here the third ball, a dot ball, must use `ic_ball_r`.
        assertEquals(R.drawable.ic_ball_r, shadowOf(screen.findViewById(R.id.three).getBackground()).getCreatedFromResId());
        // Only the striker's button carries the trailing " *"; the non-striker's text below has
        // none.
        assertEquals("Kohli 61 (70) *", text(screen, R.id.btnStriking));
        assertEquals("Iyer 20 (28)", text(screen, R.id.btnOffStriker));
        assertEquals("Wellalage", text(screen, R.id.currentBowlerName));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewCommentaryPlayPause).getVisibility());
        assertEquals(7, rows(screen, R.id.listBatting1));
        assertEquals(5, rows(screen, R.id.listBatting2));
        assertEquals(5, rows(screen, R.id.listBowling2));
        assertEquals("India", text(screen, R.id.BattingTeam2));
        // Each bowling list is headed by the fielding side: India bowled the first innings, and
        // Sri Lanka bowled the second, in which India bats.
        assertEquals("India", bowlingSideAbove(screen, R.id.listBowling1));
        assertEquals("Sri Lanka", bowlingSideAbove(screen, R.id.listBowling2));
    }

    @Test
    public void firstInningsMatchHidesTheSecondInnings() throws Exception {
        SummaryScorecardActivity match = open(102, "play in progress", "PAK", "BAN");
        waitFor(() -> rows(match.getWindow().getDecorView(), R.id.listBatting1) > 0);
        View screen = match.getWindow().getDecorView();
        // Match 102 is still in its first innings, so the second innings block is gone and the
        // summary line shows the batting side's short name with its score.
        assertEquals(View.GONE, screen.findViewById(R.id.innings2).getVisibility());
        assertEquals("PAK 96/2", text(screen, R.id.cscore_ss));
        assertEquals("Rizwan 30 (29) *", text(screen, R.id.btnStriking));
        assertEquals("Shakib", text(screen, R.id.currentBowlerName));
        assertEquals("Bangladesh", bowlingSideAbove(screen, R.id.listBowling1));
    }

    @Test
    public void matchStoppedInTheFirstInningsShowsThatInnings() throws Exception {
        SummaryScorecardActivity match = open(102, "stumps", "PAK", "BAN");
        // The same match with the status "stumps" must still fill exactly the four first innings
        // batting rows.
        waitFor(() -> rows(match.getWindow().getDecorView(), R.id.listBatting1) == 4);
        assertEquals(View.GONE, match.findViewById(R.id.innings2).getVisibility());
    }

    @Test
    public void commentaryPageListsTheBallsWithWicketsAndBoundariesMarked() throws Exception {
        SummaryScorecardActivity match = open(101, "play in progress", "SL", "IND");
        // Clicking the commentary tab switches pages; the commentary list is looked up only after
        // the click.
        match.findViewById(R.id.tvCommentary).performClick();
        ListView balls = (ListView) match.findViewById(R.id.listViewCommentary);
        waitFor(() -> balls.getAdapter().getCount() == 4);
        // Passing a null `convertView` makes the adapter inflate a fresh row; position 1 is a six
        // at 33.1, whose run badge must use `circular_green`.
        View six = balls.getAdapter().getView(1, null, balls);
        assertEquals("33.1", text(six, R.id.textViewScore));
        assertEquals(R.drawable.circular_green, shadowOf(six.findViewById(R.id.textViewRun).getBackground()).getCreatedFromResId());
        View wicket = balls.getAdapter().getView(2, null, balls);
        assertEquals("W", text(wicket, R.id.textViewRun));
        assertEquals("Shanaka To Rahul", text(wicket, R.id.tvBowlerBatsman));
    }

    @Test
    public void recycledWicketRowShowsTheNextBallInBlackWithoutOldNames() throws Exception {
        SummaryScorecardActivity match = open(103, "match ended", "AUS", "ENG");
        match.findViewById(R.id.tvCommentary).performClick();
        ListView balls = (ListView) match.findViewById(R.id.listViewCommentary);
        waitFor(() -> balls.getAdapter().getCount() == 2);
        // Row 1 is built first and handed back as the `convertView` for position 0, as `ListView`
        // recycling would do. The assertions check that the adapter resets the run colour to black
        // and clears the bowler and batsman names when it reuses a wicket row for an ordinary
        // ball.
        View row = balls.getAdapter().getView(0, balls.getAdapter().getView(1, null, balls), balls);
        assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.textViewRun)).getCurrentTextColor());
        assertEquals("", text(row, R.id.tvBowlerBatsman));
    }

    @Test
    public void economyCountsBallsAsSixthsOfAnOverOnAnyLocale() throws Exception {
        // The default locale is saved here and restored in `finally`, so later tests do not run
        // under German.
        Locale locale = Locale.getDefault();
        // German uses a comma as its decimal separator, so a locale-dependent format would show
        // "6,64"; both screens must show the figure with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            SummaryScorecardActivity match = open(102, "play in progress", "PAK", "BAN");
            View screen = match.getWindow().getDecorView();
            waitFor(() -> rows(screen, R.id.listBowling1) == 4);
            ListView summary = (ListView) screen.findViewById(R.id.listBowling1);
            // The third bowler of match 102 must show the same 6.64 economy on the summary
            // (`textECO`) and on the detailed screen (`textECODS`), so both calculations must
            // agree.
            assertEquals("6.64", text(summary.getAdapter().getView(2, null, summary), R.id.textECO));
            Intent intent = new Intent(context(), DetaliedScoreCardActivity.class).putExtra("match_id", 102).putExtra("matchStatus", "play in progress");
            View detailed = Robolectric.buildActivity(DetaliedScoreCardActivity.class, intent).setup().get().getWindow().getDecorView();
            waitFor(() -> rows(detailed, R.id.listTeam1Bowling) == 4);
            ListView bowlers = (ListView) detailed.findViewById(R.id.listTeam1Bowling);
            assertEquals("6.64", text(bowlers.getAdapter().getView(2, null, bowlers), R.id.textECODS));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void summaryLinkOpensTheDetailedScorecardOfBothInnings() throws Exception {
        SummaryScorecardActivity match = open(103, "match ended", "AUS", "ENG");
        // Waiting for the result line first makes sure the match is loaded before the summary link
        // is clicked.
        waitFor(() -> text(match.getWindow().getDecorView(), R.id.cscore_ss).equals("Australia won by 33 runs"));
        match.findViewById(R.id.textView13).performClick();
        // `launchNext` takes the activity that the click started, so the detailed screen gets
        // whatever extras the summary link put.
        DetaliedScoreCardActivity detailed = launchNext(match, DetaliedScoreCardActivity.class);
        View screen = detailed.getWindow().getDecorView();
        waitFor(() -> rows(screen, R.id.listTeam2Batting) == 4 && rows(screen, R.id.listTeam2Bowling) == 4);
        // The two sides differ: team 1 fills four batting and three bowling rows, while team 2
        // fills four of each.
        assertEquals(4, rows(screen, R.id.listTeam1Batting));
        assertEquals(3, rows(screen, R.id.listTeam1Bowling));
        assertEquals("England", text(screen, R.id.detailedTeam2));
    }

    @Test
    public void recreatedMatchScreenKeepsItsMatch() throws Exception {
        // Only the intent of an activity built by `open` is reused; a second controller is built
        // from it so that it can be recreated.
        Intent intent = open(103, "match ended", "AUS", "ENG").getIntent();
        ActivityController<SummaryScorecardActivity> controller = Robolectric.buildActivity(SummaryScorecardActivity.class, intent).setup();
        waitFor(() -> text(controller.get().getWindow().getDecorView(), R.id.cscore_ss).equals("Australia won by 33 runs"));
        // `recreate` destroys the activity and builds a new instance from the same intent and
        // saved state. The repeated condition, which now also needs second innings rows, checks
        // that the new instance loads the whole match again.
        controller.recreate();
        waitFor(() -> text(controller.get().getWindow().getDecorView(), R.id.cscore_ss).equals("Australia won by 33 runs")
                && rows(controller.get().getWindow().getDecorView(), R.id.listBatting2) > 0);
    }

    @Test
    public void detailedScorecardOfAFirstInningsMatchFitsItsBowlersAndIsRecreated() throws Exception {
        Intent intent = new Intent(context(), DetaliedScoreCardActivity.class).putExtra("match_id", 102).putExtra("matchStatus", "play in progress");
        ActivityController<DetaliedScoreCardActivity> controller = Robolectric.buildActivity(DetaliedScoreCardActivity.class, intent).setup();
        waitFor(() -> rows(controller.get().getWindow().getDecorView(), R.id.listTeam1Bowling) == 4);
        // `WRAP_CONTENT` and `MATCH_PARENT` are negative constants, so a positive height shows the
        // screen gave the bowling list an explicit pixel height for its rows.
        assertTrue(controller.get().findViewById(R.id.listTeam1Bowling).getLayoutParams().height > 0);
        controller.recreate();
        waitFor(() -> rows(controller.get().getWindow().getDecorView(), R.id.listTeam1Bowling) == 4
                && rows(controller.get().getWindow().getDecorView(), R.id.listTeam1Batting) == 4);
    }

    @Test
    public void matchWithoutScorecardSaysItIsNotAvailable() throws Exception {
        open(999, "match ended", "SL", "IND");
        // Match 999 has no scorecard, so the test waits for the latest toast to equal this exact
        // message.
        waitFor(() -> "Scorecard is not avaialble for this match.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
