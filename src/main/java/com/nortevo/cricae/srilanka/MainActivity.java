package com.nortevo.cricae.srilanka;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import java.util.List;

/**
 * The home screen, with the overflow menu in a right-side menu drawer.
 */
public class MainActivity extends RoboSherlockFragmentActivity implements AdapterView.OnItemClickListener {

    private static final int MENU_ID_OVERFLOW = 1;
    private static final int MENU_ID_SETTINGS = 2;

    private MenuDrawer mMenuDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments switch the indeterminate progress of the action bar.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT, MenuDrawer.MENU_DRAG_WINDOW);
        setContentView(R.layout.activity_main);
        setSupportProgressBarIndeterminateVisibility(false);

        ListView menuList = new ListView(this);
        menuList.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        menuList.setAdapter(new MenuAdapter(StaticMethod.getOverFlowMenuList()));
        menuList.setOnItemClickListener(this);
        mMenuDrawer.setMenuView(menuList);
        // Warms the cache of the video-ad request that the match screens make.
        new VideoAdvertismentHandler(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        mMenuDrawer.closeMenu();
        if (!(entry instanceof StaticMethod.Item)) {
            return;
        }
        String title = ((StaticMethod.Item) entry).mTitle;
        if ("Standings".equals(title)) {
            startActivity(new Intent(this, StandingActivity.class));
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

        MenuAdapter(List<Object> items) {
            super(MainActivity.this, 0, items);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) instanceof StaticMethod.Item ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItem(position) instanceof StaticMethod.Item;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
            Object entry = getItem(position);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            if (entry instanceof StaticMethod.Item) {
                StaticMethod.Item item = (StaticMethod.Item) entry;
                row.setText(item.mTitle);
                row.setTextColor(Color.WHITE);
                row.setTextSize(18);
                row.setCompoundDrawablePadding(padding);
                row.setCompoundDrawablesWithIntrinsicBounds(item.mIconRes, 0, 0, 0);
            } else {
                row.setText(((StaticMethod.Category) entry).mTitle);
                row.setTextColor(Color.rgb(0x9e, 0x9e, 0x9e));
                row.setTextSize(14);
            }
            return row;
        }
    }
}
