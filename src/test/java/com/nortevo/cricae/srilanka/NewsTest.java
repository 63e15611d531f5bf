/*
 * Tests the home news feed and the news detail screen. `homeWithNews` waits until the feed list
 * holds two rows and the top pager has pages; the first five stories become pager pages with one
 * dot each, and the rest become list rows. The detail screen is reached from a row, a top page,
 * the view-all list or a `newsId` push extra. The tests check its title, text and formatted date,
 * including under a non-English locale, after recreation and with no date given.
 */
package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import stub.StubBackend;

public class NewsTest extends AppTestBase {

    private static MainActivity homeWithNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both loads must be done: the list holds its two rows and the pager has built child
        // views.
        waitFor(() -> ((ListView) main.findViewById(R.id.listViewFeed)).getCount() == 2
                && ((ViewGroup) main.findViewById(R.id.newsTopHeader)).getChildCount() > 0);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View detailOpenedFrom(android.app.Activity from) throws Exception {
        NewsFeedDetailActivity detail = launchNext(from, NewsFeedDetailActivity.class);
        // The title view only appears once the detail content has been added, so this waits for it
        // rather than for the activity.
        waitFor(() -> detail.findViewById(R.id.textViewNewsTitle) != null);
        return detail.getWindow().getDecorView();
    }

    @Test
    public void firstFiveNewsArePagesWithDotsAndTheRestAreRows() throws Exception {
        MainActivity main = homeWithNews();
        assertEquals(5, ((ViewPager) main.findViewById(R.id.newsTopHeader)).getAdapter().getCount());
        // The pager indicator has one dot per page, five in all.
        assertEquals(5, ((LinearLayout) main.findViewById(R.id.linearLayoutPaginationUpper)).getChildCount());
        ListView rows = (ListView) main.findViewById(R.id.listViewFeed);
        assertEquals("Premadasa pitch report", text(rows.getAdapter().getView(0, null, rows), R.id.textViewFeedTitle));
    }

    @Test
    public void rowOpensTheDetailWithTitleTextAndDate() throws Exception {
        MainActivity main = homeWithNews();
        ((ListView) main.findViewById(R.id.listViewFeed)).performItemClick(null, 1, 1);
        View detail = detailOpenedFrom(main);
        assertEquals("Bangladesh call up a new pacer", text(detail, R.id.textViewNewsTitle));
        assertEquals("A 21-year-old fast bowler joins the squad ahead of the India game.", text(detail, R.id.textViewNewsDesc));
        // The pattern fixes the month, the year, the minutes and the layout, but lets the day's
        // second digit and the hour vary, so it holds across time zones.
        assertTrue(text(detail, R.id.textViewNewsDate).matches("December 1\\d, 2026 \\(\\d\\d:30 [AP]M \\)"));
    }

    @Test
    public void topNewsPageOpensItsDetail() throws Exception {
        MainActivity main = homeWithNews();
        ViewGroup page = (ViewGroup) ((ViewGroup) main.findViewById(R.id.newsTopHeader)).getChildAt(0);
        // The page's first child carries the click listener that opens the story.
        page.getChildAt(0).performClick();
        assertEquals("Kohli steers India's chase in Colombo", text(detailOpenedFrom(main), R.id.textViewNewsTitle));
    }

    @Test
    public void viewAllOpensAllNewsWithoutItsOwnViewAll() throws Exception {
        MainActivity main = homeWithNews();
        main.findViewById(R.id.tvViewAll).performClick();
        NewsFeedActivity all = launchNext(main, NewsFeedActivity.class);
        // The all-news screen hides its own view-all link.
        assertEquals(View.GONE, all.findViewById(R.id.tvViewAll).getVisibility());
    }

    @Test
    public void newsIdFromAPushLoadsThatStory() throws Exception {
        // Only `newsId` is given, so the detail screen must fetch story 3 itself.
        Intent push = new Intent(context(), NewsFeedDetailActivity.class).putExtra("newsId", "3");
        NewsFeedDetailActivity detail = Robolectric.buildActivity(NewsFeedDetailActivity.class, push).setup().get();
        waitFor(() -> detail.findViewById(R.id.textViewNewsTitle) != null);
        assertEquals("Australia take the first ODI", text(detail.getWindow().getDecorView(), R.id.textViewNewsTitle));
        assertEquals("December 12, 2026 (10:30 AM )", text(detail.getWindow().getDecorView(), R.id.textViewNewsDate));
    }

    @Test
    public void detailKeepsOneStoryWhenRecreatedAndItsDateOnAnyLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Under a French default locale the month must still come out in English, so the date
        // format cannot rely on the default locale.
        Locale.setDefault(Locale.FRENCH);
        try {
            Intent row = new Intent(context(), NewsFeedDetailActivity.class).putExtra("title", "T").putExtra("desc", "D")
                    .putExtra("dateTime", "Sat Dec 12 10:30:00 UTC 2026");
            ActivityController<NewsFeedDetailActivity> detail = Robolectric.buildActivity(NewsFeedDetailActivity.class, row).setup();
            assertTrue(text(detail.get().getWindow().getDecorView(), R.id.textViewNewsDate).matches("December 1\\d, 2026 .*"));
            detail.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // After recreation the container must hold exactly one child, so the detail content is
            // not added a second time.
            assertEquals(1, ((ViewGroup) detail.get().findViewById(R.id.container)).getChildCount());
            assertEquals("T", text(detail.get().getWindow().getDecorView(), R.id.textViewNewsTitle));
            Intent noDate = new Intent(context(), NewsFeedDetailActivity.class).putExtra("title", "T");
            View screen = Robolectric.buildActivity(NewsFeedDetailActivity.class, noDate).setup().get().getWindow().getDecorView();
            // With no `dateTime` extra, the date view is left empty.
            assertEquals("", text(screen, R.id.textViewNewsDate));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void failingNewsRequestLeavesTheEmptyView() throws Exception {
        StubBackend.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No success condition can be waited for here, so this runs 25 rounds of 20 ms looper time
        // plus 20 ms real sleep, about half a second, to let the failed request come back.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(0, ((ListView) main.findViewById(R.id.listViewFeed)).getCount());
        // The feed stays empty, and the layout shown in its place stays visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyProgramsId).getVisibility());
    }
}
