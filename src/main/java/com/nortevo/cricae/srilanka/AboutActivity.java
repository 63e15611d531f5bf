/*
 * Displays a fixed about page as HTML in a WebView, under an action bar with an up button and a
 * menu drawer attached on the right. onCreate sets everything up in one pass: the drawer, the
 * layout, the action bar, any saved state, and then the page load. The active position and content
 * text are written to the saved-state bundle in onSaveInstanceState and read back in onCreate when
 * the activity is recreated. inForeground follows the resume and pause callbacks.
 */
package com.nortevo.cricae.srilanka;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import roboguice.inject.InjectView;

public class AboutActivity extends SherlockActivity {

    ActionBar actionBar;

    @InjectView(R.id.webviewAbout)
    private WebView mWebView;

    /**
     * True between onResume and onPause; onCreate also sets it to true before the first resume.
     */
    private boolean inForeground = false;
    /**
     * Stays -1 on a first launch, until a saved value is read back.
     */
    private int mActivePosition = -1;

    /**
     * onSaveInstanceState and onCreate must use the same keys, or the restore reads the Bundle
     * defaults of 0 and null.
     */
    private static final String STATE_CONTENT_TEXT = "AboutActivity.contentText";
    private static final String STATE_ACTIVE_POSITION = "AboutActivity.activePosition";

    private String mContentText;

    private MenuDrawer mMenuDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The drawer sits behind the content on the right and can be dragged open from anywhere in
        // the window.
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT, MenuDrawer.MENU_DRAG_WINDOW);
        setContentView(R.layout.activity_about);
        // The view is looked up after setContentView, since it exists only once the layout is
        // inflated.
        mWebView =(WebView) findViewById(R.id.webviewAbout);


        actionBar=getSupportActionBar() ;
        actionBar.setDisplayHomeAsUpEnabled(true);

        inForeground = true;

        // A null bundle means a first launch, so both fields keep their initial values.
        if (savedInstanceState != null) {
            mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
            mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
        }


        actionBar=getSupportActionBar() ;
        // Before API 14 the action bar background is tiled in both directions; the cast requires
        // that resource to be a bitmap drawable, and on newer versions this step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
                    R.drawable.actionbar_background);
            bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            actionBar.setBackgroundDrawable(bg);
        }
        // Must run after actionBar is assigned above, because configureActionBar uses that field.
        configureActionBar();
        StaticMethod.getOverFlowMenuList();



        // The page is white text on black, justified; to HTML the \n breaks are plain whitespace,
        // so the text renders as one paragraph.
        String str = "<html><head><style type=\"text/css\">body{color: #fff; background-color: #000;}</style></head><body><p align=\"justify\">Maplecrest is a Mobile Value Added Services and Solutions provider with offices in KSA, Kuwait, UAE and Pakistan. \n\n" +
                "We were the first company to launch copyrighted Bollywood Mobile Content in Pakistan by becoming the Exclusive Licensee of T-Series Mobile Content in 2006 and since then we have taken the lead in enforcing Mobile Content copyrights in various countries. \n\n" +
                "We are currently operating in the following countries with Mobile Carriers; Pakistan, UAE, Oman, Qatar, Kuwait, Bahrain, Saudi Arabia, Afghanistan, Maldives and Kenya. \n\n" +
                "Maplecrest Solutions is also a mobile solutions provider and has developed/deployed a wide range of products such as a such as DoubleNumber/Virtual number (IVR based 1SIM 2 Numbers), SongSearch (IVR Speech Recognition in Hindi / English), SongCatcher (IVR based Music Fingerprinting and Recognition), IVR Karaoke with automatic scoring (IVR), Bulk SMS Gateway, Mobile WAP Portals/Content. \n\n" +
                "Maplecrest is the largest Mobile Content Aggregator and Rights Holder in Pakistan, KSA, Afghanistan, Oman and Kuwait with Exclusive Moblie rights in various territories for: \n\n" +
                "Western \n"+
                "o Universal, Paramount, Warner, EMI \n\n" +
                "Bollywood \n" +
                "o T-Series, Sony music, UTV, Eros, YashRAJ, Saregama \n\n" +
                "Pakistani \n" +
                "o EMI Pakistan, RGH, Eagle, QTV, The Musik Records and others \n\n" +
                "Cricket \n"+
                "o ICC World Cup 2011 \n"+
                "o Asia Cup 2010 \n" +
                "o ICC T20 World Cup 2010 \n" +
                "o ICC Champions Trophy 2009\n"+
                "o ICC T20 World Cup 2012\n"+
                "o ICC Champions Trophy 2013</p> </body></html>"+
                       "";

        // loadData takes the encoding argument as the charset of the data string.
        mWebView.loadData( str,"text/html","UTF-8");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
        outState.putString(STATE_CONTENT_TEXT, mContentText);
    }

    /**
     * Sets standard navigation, with no tabs or list, on the actionBar field that onCreate has
     * already filled.
     */
    private void configureActionBar() {

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);


    }




    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
    }

}
