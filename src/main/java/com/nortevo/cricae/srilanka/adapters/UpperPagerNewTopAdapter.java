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
import com.nortevo.cricae.srilanka.facadelibrary.NewsFeedModel;
import com.nortevo.cricae.srilanka.fragments.NewsTopHeaderFragment;

import java.util.ArrayList;

/**
 * Header pager for top news. It shows up to numberOfScollingPages items with a dot indicator
 * strip.
 */
public class UpperPagerNewTopAdapter extends FragmentStatePagerAdapter {
    private Activity activity;
    private ArrayList<NewsFeedModel> newsFeeds;
    private LinearLayout paginator;
    private HorizontalScrollView scrollView;
    private int currentPosition,count;
    private int numberOfScollingPages =5;//get number of scolling headers

    public UpperPagerNewTopAdapter(FragmentManager fragMan, Activity activity, ArrayList<NewsFeedModel> newsFeeds) {
        super(fragMan);
        this.activity = activity;
        this.newsFeeds = newsFeeds;
        currentPosition = 0;
        // The constructor uses the full size. Only setPagerProperties applies the cap.
        count = newsFeeds.size();
    }
    @Override
    public Fragment getItem(int i) {

        // With no items, a blank Fragment fills the single page.
        return count > 0 ? new  NewsTopHeaderFragment(newsFeeds.get(i).getImgpath(),newsFeeds.get(i).getDetails(), newsFeeds.get(i).getNewsdate().toString(),newsFeeds.get(i).getHeadline()) : new Fragment();
    }

    @Override
    public int getCount() {
        return count == 0 ? 1 : count;//always at least one page, even when there are no items
    }

    public void setPaginator(LinearLayout paginator, HorizontalScrollView scrollView) {
        this.paginator = paginator;
        this.scrollView = scrollView;
        this.paginator.removeAllViews();//removing paginators
        if (count == 1) {//if only one page, hide
            this.paginator.setVisibility(View.GONE);
        }
        //create one paginator dot per page
        for (int i = 0; i < count; i++) {//creat view for paginators.
            ImageView pageIdentification = new ImageView(activity);//init
            ViewGroup.LayoutParams pageIdentificationLayoutParams = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pageIdentification.setPadding(2, 2, 2, 2);//setting padding
            pageIdentification.setLayoutParams(pageIdentificationLayoutParams);//adding param
            pageIdentification.setImageResource(R.drawable.page_un_selected);//setting image
            this.paginator.addView(pageIdentification);//add to paginator
        }
        if(count>0){
            //highlight the current page
            ((ImageView) this.paginator.getChildAt(currentPosition)).setImageResource(R.drawable.page_selected);
        }
    }

    @Override
    public int getItemPosition(Object object) {//forces pages to be recreated on data change
        return POSITION_NONE;
    }
    //this is to change the paginator values

    public void pageSelected(int newPosition) {
        ((ImageView) this.paginator.getChildAt(currentPosition)).setImageResource(R.drawable.page_un_selected);
        ((ImageView) this.paginator.getChildAt(newPosition)).setImageResource(R.drawable.page_selected);

        View next;
        if (newPosition > currentPosition) {
            // Checks the dot two places ahead. If it is not visible, the strip scrolls 20 px that
            // way.
            next = this.paginator.getChildAt(newPosition + 2);
        } else {
            next = this.paginator.getChildAt(newPosition - 2);
        }
        Rect scrollBounds = new Rect();
        this.scrollView.getHitRect(scrollBounds);
        if (next != null && !next.getLocalVisibleRect(scrollBounds)) {
            this.scrollView.smoothScrollBy((newPosition > currentPosition) ? (20) : (-20), 0);
        }

        currentPosition = newPosition;//remember the selected page
    }

    public void setPagerProperties(ArrayList<NewsFeedModel> newsFeeds){
        if(newsFeeds!=null){
            this.newsFeeds=newsFeeds;//get items from model
            count = Math.min(newsFeeds.size(), numberOfScollingPages);//show at most numberOfScollingPages items
            notifyDataSetChanged();//notifies pager changed
        }
    }
}
