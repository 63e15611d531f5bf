/*
 * Shows the news feed in two parts: the first five items from the server go into a headline
 * ViewPager, and the rest go into a ListView below it. onCreateView builds the views and empty
 * lists. onResume starts a Timer that fetches at once and then hourly. Each fetch makes its
 * request on a new thread and posts the result through a main-thread Handler, which fills both
 * adapters only while the fragment is in the foreground. Tapping a row opens the detail screen,
 * and the "view all" link opens the full news screen.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.AlertDialogRegistration;
import com.nortevo.cricae.srilanka.NewsFeedActivity;
import com.nortevo.cricae.srilanka.NewsFeedDetailActivity;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.RegistrationActivity;
import com.nortevo.cricae.srilanka.SplashActivity;
import com.nortevo.cricae.srilanka.adapters.NewsFeedAdapter;
import com.nortevo.cricae.srilanka.adapters.UpperPagerNewTopAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.NewsFeedModel;
import com.nortevo.cricae.srilanka.facadelibrary.NewsFeedModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NewsFeedFragment extends RoboSherlockFragment implements AdapterView.OnItemClickListener, View.OnClickListener, AlertDialogRegistration.Reregistration {
    private ListView listViewFeed;
    private NewsFeedAdapter newsAdapter;
    private Handler handler;
    private Timer myTimer;
    private RestendFacade restendFacade;
    private ArrayList<NewsFeedModel> topNewsFeeds;
    /**
     * Set true in onCreateView and onResume and false in onPause; a fetch whose result arrives
     * while it is false is discarded without touching the views.
     */
    private boolean inForeground = false;
    private ArrayList<NewsFeedModel> newsFeeds;
    /**
     * Passed as the last argument to getModel. It starts true and is cleared after the first
     * response that is not an ErrorModel, so only the fetches up to that point pass true.
     */
    private boolean forceLoad = true;
    private boolean hideViewAll;

    private UpperPagerNewTopAdapter mNewsUpperAdpater;
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout mLinearLayout;
    private ViewPager mViewPagerNewsHeadline;

    /**
     * With hideViewAll the "view all" link is hidden, as on the all-news screen itself.
     */
    public NewsFeedFragment(boolean hideViewAll) {
        this.hideViewAll = hideViewAll;
    }

    public NewsFeedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_news_feed, container, false);
        inForeground = true;

        mHorizontalScrollView = (HorizontalScrollView) fragment.findViewById(R.id.horizontalScrollView);
        mLinearLayout = (LinearLayout) fragment.findViewById(R.id.linearLayoutPaginationUpper);

        listViewFeed = (ListView) fragment.findViewById(R.id.listViewFeed);
        listViewFeed.setOnItemClickListener(this);
        // The progress layout stands in for the list whenever the list has no rows, such as before
        // the first fetch returns or when the server sends five items or fewer.
        listViewFeed.setEmptyView(fragment.findViewById(R.id.lyProgramsId));
        View viewAll = fragment.findViewById(R.id.tvViewAll);
        viewAll.setOnClickListener(this);
        viewAll.setVisibility(hideViewAll ? View.GONE : View.VISIBLE);

        newsFeeds = new ArrayList<NewsFeedModel>();
        newsAdapter = new NewsFeedAdapter(getActivity(), newsFeeds);
        listViewFeed.setAdapter(newsAdapter);

        //Pager for top News

        topNewsFeeds = new ArrayList<NewsFeedModel>();

        mViewPagerNewsHeadline = (ViewPager) fragment.findViewById(R.id.newsTopHeader);
        mNewsUpperAdpater =
                new UpperPagerNewTopAdapter(getFragmentManager(), getSherlockActivity(), topNewsFeeds);
        mViewPagerNewsHeadline.setAdapter(mNewsUpperAdpater);

        mViewPagerNewsHeadline.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mNewsUpperAdpater.pageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Created on the thread running onCreateView, which is the main thread, so runnables
        // posted from the worker thread touch the views there.
        handler = new Handler();

        restendFacade = new RestendFacade(getActivity(), NewsFeedModelPOJO.class);

        return fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes newsFeeds after the top items were removed, and the adapter was given
        // that same list, so each row lines up with its item.
        Intent intent = new Intent(getSherlockActivity(), NewsFeedDetailActivity.class);
        intent.putExtra("title", newsFeeds.get(position).getHeadline());
        intent.putExtra("desc", newsFeeds.get(position).getDetails());
        intent.putExtra("dateTime", newsFeeds.get(position).getNewsdate().toString());
        intent.putExtra("url", newsFeeds.get(position).getImgpath());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        inForeground = true;
        if (myTimer != null)
            myTimer.cancel();
        // The zero initial delay fetches as soon as the fragment resumes; the period of 3600000 ms
        // is 60 minutes.
        myTimer = new Timer();
        // refresh the news once an hour
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                startTimeConsumingTask();
            }
        }, 0, 3600000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Results still in flight are dropped by the inForeground check, and cancel stops the
        // timer from starting new fetches.
        inForeground = false;
        myTimer.cancel();
        myTimer.purge();
    }

    /**
     * Runs on the Timer's thread and starts one more thread per tick; only run() of the posted
     * Runnable executes on the main thread.
     */
    private void startTimeConsumingTask() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    // loaded on the worker thread while the runnable is created
                    BaseModel genericModel = restendFacade.getModel(StaticParameters.newsFeed +
                            StaticMethod.getDeviceId(getActivity()), StaticParameters.baseUrl, forceLoad);

                    @Override
                    public void run() {
                        if (inForeground) {
                            if (!(genericModel instanceof ErrorModel)) {
                                // Cleared even when the model is null or holds no news, as long as
                                // it is not an ErrorModel.
                                forceLoad = false;
                                if (genericModel != null && ((NewsFeedModelPOJO) genericModel).getNews() != null) {
                                    newsFeeds = ((NewsFeedModelPOJO) genericModel).getNews();
                                    topNewsFeeds.clear();
                                    // With 8 items, the first 5 go to the pager and 3 stay for the
                                    // list; with 4 items, all 4 go to the pager and the list is
                                    // left empty.
                                    if (newsFeeds.size() > 5)
                                        topNewsFeeds.addAll(newsFeeds.subList(0, 5));
                                    else
                                        topNewsFeeds.addAll(newsFeeds);
                                    // Each headline is removed from newsFeeds so that no item
                                    // appears both in the pager and in the list; remove drops the
                                    // first equal element each time.
                                    for (NewsFeedModel model : topNewsFeeds) {
                                        newsFeeds.remove(model);
                                    }
                                    // The pager gets its items before the pagination strip is
                                    // built, and then the list adapter receives the shortened
                                    // list.
                                    mNewsUpperAdpater.setPagerProperties(topNewsFeeds);
                                    mNewsUpperAdpater.setPaginator(mLinearLayout, mHorizontalScrollView);
                                    newsAdapter.setNewsFeeds(newsFeeds);
                                }
                            }
                        }
                    }

                });
            }
        };
        thread.start();
    }

    @Override
    public void onClick(View v) {
        // Only the "view all" link is registered with this listener, so any click here opens the
        // full news screen.
        Intent intent = new Intent(getSherlockActivity(), NewsFeedActivity.class);
        startActivity(intent);
    }

    @Override
    public void moveToReregistration() {
        // Overwrites the stored UUID and phone number entries with empty strings and commits
        // synchronously, so both are written before RegistrationActivity starts.
        SharedPreferences settings = this.getActivity().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SplashActivity.UUID_KEY, "");
        editor.putString(SplashActivity.PHNUM_KEY, "");
        editor.commit();
        Intent intent = new Intent(getActivity(), RegistrationActivity.class);
        startActivity(intent);
    }

}
