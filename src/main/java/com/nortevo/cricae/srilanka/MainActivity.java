/*
 * Builds the home screen from four API lists fetched in parallel: live matches, recent matches,
 * upcoming matches and tournaments. Each response or failure reaches the NetworkListener callbacks
 * tagged with its sender id. showHome stores the list and rebuilds the upper match cards once both
 * live and recent are known. showTournament redraws the live pager and the fixtures/results pager
 * only after all four lists exist, so the order in which responses arrive does not matter. The
 * banner pager picks the tournament, two labels switch between fixtures and results, and a
 * right-side drawer lists entries that open other screens.
 */
package com.nortevo.cricae.srilanka;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.nortevo.cricae.srilanka.adapters.BannerPageAdapter;
import com.nortevo.cricae.srilanka.adapters.FixtureResultsViewPagerAdapter;
import com.nortevo.cricae.srilanka.adapters.LiveViewPagerAdapter;
import com.nortevo.cricae.srilanka.adapters.UpperPagerAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.TournamentModel;
import com.nortevo.cricae.srilanka.facadelibrary.TournamentModelPOJO;
import com.nortevo.cricae.srilanka.fragments.NewsFeedFragment;
import com.nortevo.cricae.srilanka.fragments.ScoresFragment;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen, with the overflow menu in a right-side menu drawer.
 */
public class MainActivity extends RoboSherlockFragmentActivity implements AdapterView.OnItemClickListener,
        NetworkListener, View.OnClickListener {

    /**
     * Item ids of the two action-bar entries, matched in onOptionsItemSelected.
     */
    private static final int MENU_ID_OVERFLOW = 1;
    private static final int MENU_ID_SETTINGS = 2;
    /**
     * Tags given to each request so the shared callbacks know which list arrived; in showHome, any
     * id other than these three is treated as the tournament list.
     */
    private static final int SENDER_LIVE = 301;
    private static final int SENDER_RECENT = 302;
    private static final int SENDER_UPCOMING = 303;
    private static final int SENDER_TOURNAMENTS = 304;

    private MenuDrawer mMenuDrawer;
    /**
     * Each list is null until its response or error arrives; an error stores an empty list, so the
     * screen can still complete.
     */
    private ArrayList<MatchModel> liveMatches, recentMatches, upcomingMatches;
    private ArrayList<TournamentModel> tournaments;
    /**
     * Kept as a field so the page listener and showHome both work on the same adapter instead of
     * replacing it.
     */
    private UpperPagerAdapter upperPagerAdapter;
    private ViewPager bannerPager, livePager, fixtureResultsPager;
    private TextView tvFixturesLabel, tvResultsLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments switch the indeterminate progress of the action bar.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // The drawer sits behind the content on the right and is attached before the layout is
        // set.
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT, MenuDrawer.MENU_DRAG_WINDOW);
        setContentView(R.layout.activity_main);
        // The progress spinner starts hidden; the fragments switch it on when they load.
        setSupportProgressBarIndeterminateVisibility(false);

        ListView menuList = new ListView(this);
        menuList.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        // The list mixes Category headers and Item rows; MenuAdapter draws both kinds.
        menuList.setAdapter(new MenuAdapter(StaticMethod.getOverFlowMenuList()));
        menuList.setOnItemClickListener(this);
        mMenuDrawer.setMenuView(menuList);
        // Warms the cache of the video-ad request that the match screens make.
        new VideoAdvertismentHandler(this);
        // The saved state is passed on so the fragments are not added a second time after
        // re-creation.
        setUpHome(savedInstanceState);
    }

    /**
     * Match cards of the live and then the recent matches; the tournament banner picks the
     * tournament whose live scoreboards, fixtures and results follow; then the scores lists.
     */
    private void setUpHome(Bundle savedInstanceState) {
        ViewPager upperPager = (ViewPager) findViewById(R.id.upperPager);
        // The adapter starts with no cards and a live count of 0; showHome fills it once the match
        // lists arrive.
        upperPagerAdapter = new UpperPagerAdapter(getSupportFragmentManager(), this, new ArrayList<MatchModel>(), 0);
        upperPager.setAdapter(upperPagerAdapter);
        upperPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                upperPagerAdapter.pageSelected(position);
            }
        });
        bannerPager = (ViewPager) findViewById(R.id.bannerPager);
        bannerPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to another banner redraws the live, fixtures and results pagers for that
                // tournament.
                showTournament(position);
            }
        });
        livePager = (ViewPager) findViewById(R.id.livePager);
        fixtureResultsPager = (ViewPager) findViewById(R.id.fixtureResultsPager);
        // This listener reads the label fields only when a page changes, and by then they have
        // been assigned just below; it keeps the labels in step with swipes.
        fixtureResultsPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvFixturesLabel.setSelected(position == 0);
                tvResultsLabel.setSelected(position == 1);
            }
        });
        tvFixturesLabel = (TextView) findViewById(R.id.tvFixturesLabel);
        tvResultsLabel = (TextView) findViewById(R.id.tvResultsLabel);
        tvFixturesLabel.setOnClickListener(this);
        tvResultsLabel.setOnClickListener(this);
        // Page 0, the fixtures, is the starting page.
        tvFixturesLabel.setSelected(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.scoresContainer, new ScoresFragment())
                    .add(R.id.newsContainer, new NewsFeedFragment()).commit();
        }
        // The device id completes each path, which ends in "&UUID=".
        String uuid = StaticMethod.getDeviceId(this);
        // All four requests run at the same time, and their responses can come back in any order.
        request(SENDER_LIVE, MatchModelPOJO.class, StaticParameters.current_matches + uuid);
        request(SENDER_RECENT, MatchModelPOJO.class, StaticParameters.recent_matches + uuid);
        request(SENDER_UPCOMING, MatchModelPOJO.class, StaticParameters.upcoming_matches + uuid);
        request(SENDER_TOURNAMENTS, TournamentModelPOJO.class, StaticParameters.tournaments + uuid);
    }

    private void request(int senderId, Class model, String path) {
        // This activity serves as both the context and the listener; senderId comes back as reqID
        // in the callbacks.
        AsyncThreadForApi request = new AsyncThreadForApi(this, model, this);
        request.setResponseId(senderId);
        request.execute(path, StaticParameters.baseUrl);
    }

    @Override
    public void showLoader(int reqID) {
    }

    /** A list that fails to load is shown as empty. */
    @Override
    public void onErrorReceived(int reqID, BaseModel objErrorResponse) {
        // For the tournament id, showHome's last branch stores an empty tournament list instead,
        // so showTournament stops early.
        showHome(reqID, new ArrayList<MatchModel>());
    }

    @Override
    public void onResponseReceive(int reqID, BaseModel objResponse) {
        // The banner gets its pages before showTournament(0); that call returns early until all
        // three match lists are present.
        if (reqID == SENDER_TOURNAMENTS) {
            tournaments = ((TournamentModelPOJO) objResponse).getTournaments();
            bannerPager.setAdapter(new BannerPageAdapter(getSupportFragmentManager(), tournaments));
            showTournament(0);
        } else {
            // Every other id is one of the three match lists.
            showHome(reqID, ((MatchModelPOJO) objResponse).getMatches());
        }
    }

    /**
     * Stores the list for its sender id, then redraws whatever now has enough data.
     */
    private void showHome(int reqID, ArrayList<MatchModel> matches) {
        if (reqID == SENDER_LIVE) {
            liveMatches = matches;
        } else if (reqID == SENDER_RECENT) {
            recentMatches = matches;
        } else if (reqID == SENDER_UPCOMING) {
            upcomingMatches = matches;
        } else {
            // Only reached for the tournament id, from onErrorReceived.
            tournaments = new ArrayList<TournamentModel>();
        }
        // The cards depend only on live and recent matches, so an upcoming-matches arrival skips
        // the rebuild.
        if (liveMatches != null && recentMatches != null && reqID != SENDER_UPCOMING) {
            // A copy, so addAll leaves liveMatches intact for the live pager; with 2 live and 3
            // recent matches the pager gets 5 cards and the live count 2, live cards first.
            ArrayList<MatchModel> cards = new ArrayList<MatchModel>(liveMatches);
            cards.addAll(recentMatches);
            upperPagerAdapter.setPagerProperties(cards, liveMatches.size());
            upperPagerAdapter.setPaginator((LinearLayout) findViewById(R.id.upperPaginator),
                    (HorizontalScrollView) findViewById(R.id.upperPaginatorScroll));
        }
        // Redraws the tournament under the current banner page; this returns early until all four
        // lists exist.
        showTournament(bannerPager.getCurrentItem());
    }

    /** The live scoreboards, fixtures and results of the tournament at this banner page. */
    private void showTournament(int position) {
        // This guard also keeps tournaments.get from running on an empty list.
        if (tournaments == null || tournaments.isEmpty() || liveMatches == null || recentMatches == null
                || upcomingMatches == null) {
            return;
        }
        // position must be a valid index into tournaments; the banner pages are built from the
        // same list.
        int tournamentId = tournaments.get(position).getId();
        // Fresh adapters are built on each call, filtered by the chosen tournament's id.
        livePager.setAdapter(new LiveViewPagerAdapter(getSupportFragmentManager(), liveMatches, tournamentId));
        fixtureResultsPager.setAdapter(new FixtureResultsViewPagerAdapter(getSupportFragmentManager(),
                upcomingMatches, recentMatches, tournamentId));
        // Each redraw goes back to the fixtures page and label.
        onClick(tvFixturesLabel);
    }

    /** The two labels switch the fixtures and the results page. */
    @Override
    public void onClick(View label) {
        // Any view other than the fixtures label selects page 1, the results.
        fixtureResultsPager.setCurrentItem(label == tvFixturesLabel ? 0 : 1);
        tvFixturesLabel.setSelected(label == tvFixturesLabel);
        tvResultsLabel.setSelected(label == tvResultsLabel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The overflow entry is always shown as an icon and opens or closes the drawer.
        menu.add(Menu.NONE, MENU_ID_OVERFLOW, Menu.NONE, R.string.action_menu)
                .setIcon(R.drawable.ic_menu_fixtures)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_ID_SETTINGS, Menu.NONE, R.string.action_settings)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID_OVERFLOW) {
            mMenuDrawer.toggleMenu();
            return true;
        }
        if (item.getItemId() == MENU_ID_SETTINGS) {
            startActivity(new Intent(this, SettingsActivityNew.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object entry = parent.getItemAtPosition(position);
        // The drawer closes on every tap, even when the entry opens nothing.
        mMenuDrawer.closeMenu();
        // Headers are already made unclickable by MenuAdapter.isEnabled; this check guards the
        // cast below.
        if (!(entry instanceof StaticMethod.Item)) {
            return;
        }
        String title = ((StaticMethod.Item) entry).mTitle;
        // Titles are matched as exact strings, so an entry whose title differs from these four
        // opens nothing.
        if ("Standings".equals(title)) {
            startActivity(new Intent(this, StandingActivity.class));
        } else if ("Media".equals(title)) {
            startActivity(new Intent(this, AudioClipActivity.class));
        } else if ("Mobile TV".equals(title)) {
            PtvLiveStreamingHandler.onErrorLoadUrl(this);
        } else if ("About Us".equals(title)) {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    /**
     * Category entries are section headers, Item entries rows with icon and title.
     */
    private class MenuAdapter extends ArrayAdapter<Object> {

        /**
         * The resource id 0 is never inflated, because getView builds every row itself.
         */
        MenuAdapter(List<Object> items) {
            super(MainActivity.this, 0, items);
        }

        @Override
        public int getViewTypeCount() {
            // With two view types, the ListView passes a recycled Item row only to Item positions
            // and a header only to header positions.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is an Item row and type 1 is a Category header.
            return getItem(position) instanceof StaticMethod.Item ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers cannot be clicked or selected.
            return getItem(position) instanceof StaticMethod.Item;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is a TextView of the same type, so the settings below overwrite
            // everything it showed before.
            TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
            Object entry = getItem(position);
            // Converts 12 dp to pixels; on a density of 2.0 that is 24 px, used as padding and as
            // the gap before the icon.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            if (entry instanceof StaticMethod.Item) {
                StaticMethod.Item item = (StaticMethod.Item) entry;
                row.setText(item.mTitle);
                row.setTextColor(Color.WHITE);
                row.setTextSize(18);
                row.setCompoundDrawablePadding(padding);
                // The icon goes on the left; the zeros mean no drawable on the other sides.
                row.setCompoundDrawablesWithIntrinsicBounds(item.mIconRes, 0, 0, 0);
            } else {
                // Any entry that is not an Item is cast to Category, so the menu list may hold
                // only these two kinds.
                row.setText(((StaticMethod.Category) entry).mTitle);
                row.setTextColor(Color.rgb(0x9e, 0x9e, 0x9e));
                row.setTextSize(14);
            }
            return row;
        }
    }
}
