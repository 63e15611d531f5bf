/*
 * Shows one news item in a NewsFeedDetailFragment inside R.id.container, filled from one of two
 * sources. If the starting intent carries title or desc extras, onCreate builds the fragment
 * directly from those extras. If it carries a "newsId" extra, onNewIntent (also called from
 * onCreate) starts an AsyncThreadForApi request with this activity as its NetworkListener. The
 * reply then comes back through showLoader, onResponseReceive or onErrorReceived, each tagged with
 * SENDERID_GET_NEWS_DETAIL. onResponseReceive replaces the fragment with the first returned item,
 * converting the server's UTC timestamp to a local display string with getDateTime.
 */
package com.nortevo.cricae.srilanka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.fragments.NewsFeedDetailFragment;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.NewsDetailModel;
import com.nortevo.cricae.srilanka.models.ResponseNewsDetailModel;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public class NewsFeedDetailActivity extends RoboSherlockFragmentActivity implements NetworkListener {
	/**
	 * Bundle keys for the two values kept across recreation in onSaveInstanceState.
	 */
	private static final String STATE_ACTIVE_POSITION = "NewsFeedDetailActivity.activePosition";
	private static final String STATE_CONTENT_TEXT = "NewsFeedDetailActivity.contentText";
	/**
	 * Tags the news-detail request so the listener callbacks can ignore replies meant for other
	 * senders.
	 */
	private static final int SENDERID_GET_NEWS_DETAIL = 121;
	private int mActivePosition;
	private String mContentText;
	private ActionBar actionBar;
	/**
	 * True between onCreate/onResume and onPause, so it tracks whether the screen is in front.
	 */
	private boolean inForeground = false;
	private Handler handler;
	private RestendFacade restendFacade;
	private ProgressDialog progressDialog;
	private String newsId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog must exist before onNewIntent runs, because the request it starts calls
		// showLoader and the response callbacks, which all use progressDialog.
		progressDialog = new ProgressDialog(this);
		// Called by hand so that a first launch with a "newsId" extra fires the request just as a
		// later intent would.
		onNewIntent(getIntent());
		Log.d("date is++", getDateTime("2014-05-22T20:48:47Z"));
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_news_feed);
		inForeground = true;
		if (savedInstanceState != null) {
			mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
			mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
		}
		actionBar = getSupportActionBar();
		// Before Ice Cream Sandwich, the action bar background bitmap is set by code to repeat in
		// both directions.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
			bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			actionBar.setBackgroundDrawable(bg);
		}
		configureActionBar();
		StaticMethod.getOverFlowMenuList();
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String desc = intent.getStringExtra("desc");
		String dateTime = intent.getStringExtra("dateTime");
		String url = intent.getStringExtra("url");

		// With neither extra the container stays empty here and is filled only by the network
		// reply, if any.
		if ((title != null || desc != null)) {
			// The date extra is Date.toString()'s text, which is always in English.
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.ENGLISH);
			Date date = null;
			try {
				// A null or badly formed dateTime throws, which the catch absorbs, so date stays
				// null and the fragment gets an empty date string.
				date = dateFormat.parse(dateTime);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The same formatter is reused with the display pattern, so the parsed Date is printed
			// as month name, day, year and 12-hour time.
			dateFormat.applyPattern("MMMMM dd, yyyy (hh:mm aaa )");
			// replace, not add: a recreated activity already holds the restored fragment.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, new NewsFeedDetailFragment(title, desc, date == null ? "" : dateFormat.format(date), url))
					.commit();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
		outState.putString(STATE_CONTENT_TEXT, mContentText);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reads the extra from getIntent(), the activity's current intent.
		String newsId = getIntent().getStringExtra("newsId");
		if (newsId != null) {
			AsyncThreadForApi asyncThread = new AsyncThreadForApi(this, ResponseNewsDetailModel.class, this);
			asyncThread.setResponseId(SENDERID_GET_NEWS_DETAIL);
			// The query is the newsDetail prefix, then the device id, then "&newsId=", so
			// newsDetail must end where the device id value goes; the base URL is passed
			// separately.
			asyncThread.execute(StaticParameters.newsDetail + StaticMethod.getDeviceId(this) + "&newsId=" + newsId,
					StaticParameters.baseUrl);
		}

	}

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

	@Override
	public void showLoader(int senderId) {
		// Guards against calling show() on a dialog that is already visible.
		if (!progressDialog.isShowing())

			progressDialog.show();

	}

	@Override
	public void onErrorReceived(int senderId, BaseModel response) {
		// Only this activity's request is handled: the spinner is closed, then the shared error
		// dialog is shown.
		if (senderId == SENDERID_GET_NEWS_DETAIL) {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
			CricaeSharedPreferences.showErrorDialog(null, null, this);
		}
	}

	@Override
	public void onResponseReceive(int senderId, BaseModel response) {
		if (senderId == SENDERID_GET_NEWS_DETAIL && response != null) {

			ResponseNewsDetailModel responseNewsDetail = (ResponseNewsDetailModel) response;
			ArrayList<NewsDetailModel> newsDetailModel = responseNewsDetail.getNews();
			// Only the first item is used, because the loop breaks after one replace; an empty
			// list leaves the current fragment in place but still closes the dialog.
			Iterator<NewsDetailModel> iterator = newsDetailModel.iterator();
			if (progressDialog.isShowing())
				progressDialog.dismiss();
			while (iterator.hasNext()) {
				NewsDetailModel news = iterator.next();
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.container,
								new NewsFeedDetailFragment(news.getHeadline(), news.getDetails(), getDateTime(news
										.getNewsdate()), news.getImgpath())).commit();
				break;
			}

		}

	}

	public String getDateTime(String dateTime) {

		Log.d("date is", "--" + dateTime);
		// 'Z' is quoted, so it is matched as a letter and the zone comes from setTimeZone rather
		// than from the text.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// The Z marks UTC; the date is shown in the device's own zone.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String dateIs = "";
		// Any parse failure, including a null input, is swallowed and leaves the result as "".
		try {
			Date date = dateFormat.parse(dateTime);
			// The zone is switched only after parsing. For example, "2014-05-22T20:48:47Z" on an
			// English-locale device set to UTC prints "May 22, 2014 (08:48 PM )".
			dateFormat.setTimeZone(TimeZone.getDefault());
			dateFormat.applyPattern("MMMM dd, yyyy (hh:mm aaa )");
			dateIs = dateFormat.format(date);
		} catch (Exception e) {

		}
		if (dateIs == null)
			dateIs = "";
		return dateIs;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up goes to the declared parent; when that parent belongs to another task, a fresh
			// back stack is built instead of navigating within the current one.
			Intent upIntent = NavUtils.getParentActivityIntent(this);
			if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
				TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
			} else {
				NavUtils.navigateUpTo(this, upIntent);
			}
			// Returning true consumes Up; every other item goes to the superclass.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
