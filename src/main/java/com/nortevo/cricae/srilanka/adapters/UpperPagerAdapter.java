/*
 * Drives a pager of match summary pages together with a row of dot indicators inside a horizontal
 * scroll view. Pages before liveMatchBound are built as live pages. setPaginator must be called
 * before pageSelected, because it stores the dot container and scroll view and builds one dot per
 * page; pageSelected then moves the highlight and nudges the scroll view. setPagerProperties swaps
 * in new data and caps the pages at five, and because getItemPosition returns POSITION_NONE the
 * pager rebuilds every page.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.fragments.EmptyUpperFragment;
import com.nortevo.cricae.srilanka.fragments.UpperFragment;

import java.util.ArrayList;

public class UpperPagerAdapter extends FragmentStatePagerAdapter {
    private Activity activity;
    private ArrayList<MatchModel> matches;
    /**
     * This is the index of the first non-live match; e.g. a bound of 2 makes pages 0 and 1 live.
     */
    private int liveMatchBound;
    private LinearLayout paginator;
    private HorizontalScrollView scrollView;
    /**
     * currentPosition is the highlighted dot; count is the number of real pages and is 0 when
     * there are no matches.
     */
    private int currentPosition,count;

    public UpperPagerAdapter(FragmentManager fragMan, Activity activity, ArrayList<MatchModel> matches, int liveMatchBound) {
        super(fragMan);
        this.activity = activity;
        this.matches = matches;
        this.liveMatchBound = liveMatchBound;
        currentPosition = 0;
        // The constructor does not cap count at five; only setPagerProperties does.
        count = matches.size();
    }
    @Override
    public Fragment getItem(int i) {
        Boolean liveMatch = false;
        if (i < liveMatchBound) {
            liveMatch = true;
        }
        // With no matches getCount still reports one page, and that page gets the empty fragment.
        return count > 0 ? new UpperFragment(matches.get(i), liveMatch) : new EmptyUpperFragment();
    }

    @Override
    public int getCount() {
        return count == 0 ? 1 : count;
    }

    public void setPaginator(LinearLayout paginator, HorizontalScrollView scrollView) {

        this.paginator = paginator;
        this.scrollView = scrollView;
        this.paginator.removeAllViews();
        // A single page needs no indicator; more pages show it again.
        if (count == 1) {
            this.paginator.setVisibility(View.GONE);
        } else {
            this.paginator.setVisibility(View.VISIBLE);
        }
        // With count 0 no dots are made and the highlight below is skipped.
        for (int i = 0; i < count; i++) {
            ImageView pageIdentification = new ImageView(activity);
            ViewGroup.LayoutParams pageIdentificationLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pageIdentification.setPadding(2, 2, 2, 2);
            pageIdentification.setLayoutParams(pageIdentificationLayoutParams);
            pageIdentification.setImageResource(R.drawable.page_un_selected);
            this.paginator.addView(pageIdentification);
        }
        if(count>0){
            ((ImageView) this.paginator.getChildAt(currentPosition)).setImageResource(R.drawable.page_selected);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged recreates all
        // fragments instead of keeping the old ones.
        return POSITION_NONE;
    }

    public void pageSelected(int newPosition) {
        ((ImageView) this.paginator.getChildAt(currentPosition)).setImageResource(R.drawable.page_un_selected);
        ((ImageView) this.paginator.getChildAt(newPosition)).setImageResource(R.drawable.page_selected);

        View next;
        // The dot two places ahead in the direction of travel is checked; e.g. moving from 3 to 4
        // checks dot 6.
        if (newPosition > currentPosition) {
            next = this.paginator.getChildAt(newPosition + 2);
        } else {
            next = this.paginator.getChildAt(newPosition - 2);
        }
        Rect scrollBounds = new Rect();
        this.scrollView.getHitRect(scrollBounds);
        // When that dot exists but is not visible, the view scrolls 20 pixels that way; near
        // either end next is null and no scroll happens.
        if (next != null && !next.getLocalVisibleRect(scrollBounds)) {
            this.scrollView.smoothScrollBy((newPosition > currentPosition) ? (20) : (-20), 0);
        }

        // This is updated last because the steps above compare against the old position.
        currentPosition = newPosition;
    }

    public void setPagerProperties(ArrayList<MatchModel> matches, int liveMatchBound){
        if(matches!=null){
            this.liveMatchBound=liveMatchBound;
            this.matches=matches;
            // At most five pages are shown; e.g. 8 matches give 5 pages and 3 give 3. The dots
            // keep the old count until setPaginator is called again.
            if(matches.size()>5){
                count=5;
            }else {
                count=matches.size();
            }
            notifyDataSetChanged();//notifies pager changed
        }
    }
}
