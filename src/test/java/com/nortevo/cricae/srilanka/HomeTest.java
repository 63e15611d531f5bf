/*
 * Robolectric tests of MainActivity, run against the stub backend that AppTestBase starts for each
 * test. home builds and sets up the activity, and shown then waits for four card dots, a banner
 * adapter and two tournament pages, so each test that uses them begins from a loaded screen. The
 * tests cover the card pager and its dots, the live scoreboard under a German default locale, a
 * failing results tab, recreation, switching tournaments, and opening SummaryScorecardActivity
 * with its extras through launchNext.
 */
package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.adapters.FixtureListAdapter;
import com.nortevo.cricae.srilanka.adapters.ResultsListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import stub.StubBackend;

public class HomeTest extends AppTestBase {

    private static MainActivity home() throws Exception {
        return shown(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity shown(MainActivity main) throws Exception {
        // Four dots matches the card count that the first test reads from the card adapter, so the
        // wait ends once every card has its dot.
        waitFor(() -> ((LinearLayout) main.findViewById(R.id.upperPaginator)).getChildCount() == 4
                && ((ViewPager) main.findViewById(R.id.bannerPager)).getAdapter() != null
                && ((ViewPager) main.findViewById(R.id.fixtureResultsPager)).getChildCount() == 2);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int dot(MainActivity main, int index) {
        ImageView dot = (ImageView) ((LinearLayout) main.findViewById(R.id.upperPaginator)).getChildAt(index);
        // Returns the drawable resource the dot was created from; the checks below compare it with
        // page_selected or page_un_selected.
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    /** The page view of a pager at index, the pages being added in order. */
    private static View page(MainActivity main, int pagerId, int index) {
        return ((ViewGroup) main.findViewById(pagerId)).getChildAt(index);
    }

    /** The fixtures or the results list of the tournament pager, told apart by their adapters. */
    private static ListView list(MainActivity main, Class<?> adapter) {
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.fixtureResultsPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.fixtureList);
            // A page without the list id, or whose list has the other adapter, is skipped. null
            // means neither page matched.
            if (list != null && adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void cardsShowLiveThenRecentMatchesWithADotEach() throws Exception {
        MainActivity main = home();
        ViewPager cards = (ViewPager) main.findViewById(R.id.upperPager);
        assertEquals(4, cards.getAdapter().getCount());
        assertEquals("Sri Lanka VS India", text(page(main, R.id.upperPager, 0), R.id.textViewTeams));
        assertEquals(R.drawable.page_selected, dot(main, 0));
        // ViewPager builds only the pages near the current one, so the test waits for at least
        // three children before it searches them.
        cards.setCurrentItem(2);
        waitFor(() -> cards.getChildCount() >= 3);
        assertEquals(R.drawable.page_selected, dot(main, 2));
        assertEquals(R.drawable.page_un_selected, dot(main, 0));
        View recent = null;
        // Once pages are built and dropped, child order need not follow page order, so the recent
        // card is found by its teams text.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.textViewTeams).equals("Australia VS England")) {
                recent = cards.getChildAt(i);
            }
        }
        assertEquals("Australia won by 33 runs", text(recent, R.id.textViewDetail));
    }

    @Test
    public void cardIconOpensTheMatchScreenWithItsExtras() throws Exception {
        MainActivity main = home();
        page(main, R.id.upperPager, 0).findViewById(R.id.ivfullScoresCard).performClick();
        Intent intent = launchNext(main, SummaryScorecardActivity.class).getIntent();
        assertEquals(101, intent.getIntExtra("match_id", 0));
        assertEquals("play in progress", intent.getStringExtra("matchStatus"));
        // Card 0 is the live match, so its intent carries isLiveMatch true.
        assertTrue(intent.getBooleanExtra("isLiveMatch", false));
    }

    @Test
    public void liveScoreboardShowsBatsmenAndBowlersFromTheScorecardOnAnyLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // A German default locale writes decimals with a comma. Expecting "5.43" in
        // textViewBowl2SR checks that the figure is formatted the same way on any locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainActivity main = home();
            View board = page(main, R.id.livePager, 0);
            // The scoreboard fills after its own fetch, which can end later than what shown waits
            // for, so the test waits for the first batsman's text.
            waitFor(() -> text(board, R.id.textViewBat1).length() > 0);
            assertEquals("Sri Lanka VS India - Match 1", text(board, R.id.textViewMatchName));
            assertEquals("182/3", text(board, R.id.textViewScore));
            assertEquals("Kohli*", text(board, R.id.textViewBat1));
            assertEquals("Iyer", text(board, R.id.textViewBat2));
            assertEquals("Theekshana", text(board, R.id.textViewBowl1));
            assertEquals("Madushanka", text(board, R.id.textViewBowl2));
            assertEquals("5.43", text(board, R.id.textViewBowl2SR));
        } finally {
            // Restoring the locale in finally keeps later tests out of the German locale even when
            // an assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void failingResultsTabSaysSo() throws Exception {
        MainActivity main = home();
        // The home has already loaded, so stopping the backend now makes only the results tab's
        // request fail. The test then waits for an alert dialog to be showing.
        StubBackend.stop();
        main.findViewById(R.id.tvResult).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void recreatedHomeKeepsItsCardsAndScoreboards() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shown(controller.get());
        // recreate destroys the activity and rebuilds it from its saved state. shown then waits
        // again on the new instance from controller.get().
        controller.recreate();
        MainActivity main = shown(controller.get());
        // Both pagers are searched by text across all their children, since restored pages need
        // not come back in their first order.
        waitFor(() -> shows(main, R.id.upperPager, R.id.textViewTeams, "Sri Lanka VS India")
                && shows(main, R.id.livePager, R.id.textViewMatchName, "Sri Lanka VS India - Match 1"));
    }

    private static boolean shows(MainActivity main, int pagerId, int textId, String expected) {
        ViewGroup pager = (ViewGroup) main.findViewById(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (expected.equals(text(pager.getChildAt(i), textId))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anotherTournamentBringsItsOwnMatchesAndAnEmptyLivePage() throws Exception {
        MainActivity main = home();
        // The first tournament in the stub data gives one finished match in the results list and
        // two pages in the live pager.
        assertEquals(1, list(main, ResultsListAdapter.class).getCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.livePager)).getAdapter().getCount());

        ((ViewPager) main.findViewById(R.id.bannerPager)).setCurrentItem(1);
        // This waits on the same two-page condition that shown uses before the new tournament's
        // lists are read.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.fixtureResultsPager)).getChildCount() == 2);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.livePager)).getAdapter().getCount());
        // With no live match the live pager holds one page, and that page's first child shows the
        // empty_live text.
        assertEquals(main.getString(R.string.empty_live), ((TextView) ((ViewGroup) page(main, R.id.livePager, 0)).getChildAt(0)).getText().toString());
        // Calling getView with no recycled view builds the first fixture row directly, without
        // laying out the list.
        View fixture = list(main, FixtureListAdapter.class).getAdapter().getView(0, null, null);
        assertEquals("England VS Australia - 2nd ODI", text(fixture, R.id.textViewFixListMatchBetween));
        // performItemClick with a null view at position 0 runs the list's click listener for the
        // first result, which must open the match screen for match 103.
        list(main, ResultsListAdapter.class).performItemClick(null, 0, 0);
        assertEquals(103, launchNext(main, SummaryScorecardActivity.class).getIntent().getIntExtra("match_id", 0));
    }

    @Test
    public void scoresResultsTabListsFinishedMatchesAndOpensOne() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tvResult).performClick();
        ListView scores = (ListView) main.findViewById(R.id.listViewScores);
        // The scores list fills after its own fetch, so the test waits for two rows and for the
        // first row's venueUp text before clicking.
        waitFor(() -> scores.getCount() == 2 && scores.getAdapter().getItem(0) != null
                && text(scores.getAdapter().getView(0, null, scores), R.id.venueUp).equals("Australia won by 33 runs"));
        scores.performItemClick(null, 0, 0);
        Intent intent = launchNext(main, SummaryScorecardActivity.class).getIntent();
        assertEquals(103, intent.getIntExtra("match_id", 0));
        assertEquals("match ended", intent.getStringExtra("matchStatus"));
    }
}
