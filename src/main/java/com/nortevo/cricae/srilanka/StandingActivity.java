/*
 * Shows a cricket tournament's team standings as two fixed tables, each with up to eight rows,
 * filled from a server response. On creation it shows a progress dialog and starts a worker
 * thread. That thread builds a Runnable whose field initializers make the request off the main
 * thread. The Runnable's run() then executes on the main thread through the handler and updates
 * the views. The shared inForeground flag gates the UI updates of both requests, and a standings
 * result that arrives while paused is dropped and requested again in onResume. A response with a
 * false status opens the re-registration dialog, whose callback clears the stored registration and
 * opens the registration screen.
 */
package com.nortevo.cricae.srilanka;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.adapters.CustomStandingAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchase;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchasePOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.TeamModel;
import com.nortevo.cricae.srilanka.facadelibrary.TeamModelPOJO;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

/**
 * Implements the Reregistration callback so it can pass itself to
 * AlertDialogRegistration.showAlertDialog when the standings response has a false status.
 */
public class StandingActivity extends RoboSherlockFragmentActivity implements
		AlertDialogRegistration.Reregistration {
	private ListView listTeamStanding;
	private CustomStandingAdapter customStandingAdapter;
	/**
	 * Points at the most recent progress dialog; each request method replaces it, and a posted
	 * result dismisses whichever dialog the field holds when run() executes.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Created on the main thread in onCreate and again in buyTournament, so Runnables posted to it
	 * run on the main thread, where views may be touched.
	 */
	private Handler handler;
	/**
	 * Parses responses into the POJO class given at construction; onCreate builds it for
	 * TeamModelPOJO and buyTournament replaces it with one for ProductPurchasePOJO, so the class
	 * in use depends on which method ran last.
	 */
	private RestendFacade restendFacade;
	/**
	 * Holds the full team list from the last standings response with a true status, before it is
	 * split into groups.
	 */
	private ArrayList<TeamModel> teamModels;
	private static final String STATE_ACTIVE_POSITION = "StandingActivity.activePosition";
	private static final String STATE_CONTENT_TEXT = "StandingActivity.contentText";
	/**
	 * Saved in onSaveInstanceState and restored in onCreate; it starts at -1 when there is no
	 * saved state.
	 */
	private int mActivePosition = -1;
	/**
	 * Makes the same save-and-restore round trip as mActivePosition; it is null when there is no
	 * saved state.
	 */
	private String mContentText;
	private static final int MENU_OVERFLOW = 1;
	private boolean wallpaperFlag = false;
	private boolean videoClipsFlag = false;
	private boolean liveStreamFlag = false;
	/**
	 * Set on create and resume, cleared on pause. Results that arrive while this is false are
	 * dropped, and their progress dialog is left open; dropped standings are fetched again on resume.
	 */
	private boolean inForeground;
	/**
	 * Set only when a standings result is discarded while paused; onResume clears it and fetches
	 * again. Purchase results dropped while paused do not set it.
	 */
	private boolean standingsDropped;
	ViewPager mViewPager;
	ActionBar actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_standings_a);
		// Set here as well as in onResume, so the flag is already true when the first request
		// starts at the end of this method.
		inForeground = true;
		// action bar

		actionBar = getSupportActionBar();
		// Shows the Up affordance; onOptionsItemSelected handles its android.R.id.home selection.
		actionBar.setDisplayHomeAsUpEnabled(true);

		handler = new Handler();
		// Built before startTimeConsumingTask runs at the end of onCreate, because that method's
		// worker thread reads both this facade and the handler.
		restendFacade = new RestendFacade(StandingActivity.this,
				TeamModelPOJO.class);

		// Restores the two values written by onSaveInstanceState when the activity is recreated,
		// for example after rotation.
		if (savedInstanceState != null) {
			mActivePosition = savedInstanceState
					.getInt(STATE_ACTIVE_POSITION);
			mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);

		}
		actionBar = getSupportActionBar();

		// Only below Ice Cream Sandwich is the background bitmap tiled on both axes and set on the
		// action bar by hand; newer versions skip this step.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
					R.drawable.actionbar_background);
			bg.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
			actionBar.setBackgroundDrawable(bg);
		}

		configureActionBar();

		StaticMethod.getOverFlowMenuList();
		// Starts the standings request last, after the handler and facade exist; calling it
		// earlier would dereference null fields on the worker thread.
		startTimeConsumingTask();

	}

	/**
	 * Asks the server whether the tournament product has been purchased for this device, using the
	 * same worker-thread-then-handler pattern as startTimeConsumingTask. It replaces the shared
	 * handler and facade fields before starting the thread.
	 */
	private void buyTournament() {
		progressDialog = new ProgressDialog(StandingActivity.this);
		progressDialog
				.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
		progressDialog.setMessage(getString(R.string.alert_progress_text));
		// The user can dismiss the dialog with Back; the request still runs and its result is
		// still handled.
		progressDialog.setCancelable(true);
		progressDialog.show();
		handler = new Handler();
		restendFacade = new RestendFacade(StandingActivity.this,
				ProductPurchasePOJO.class);

		// The anonymous Runnable is constructed inside run(), so its field initializers below,
		// including the network call, execute on this worker thread; only its run() is delivered
		// to the main thread by handler.post.
		Thread thread = new Thread() {
			public void run() {
				handler.post(new Runnable() {

					TelephonyManager tMgr = (TelephonyManager) StandingActivity.this
							.getSystemService(Context.TELEPHONY_SERVICE);

					// The query joins isPurchase, the TelephonyManager device ID as UUID, and a
					// fixed purchase identifier, resolved against baseUrl; run() treats an
					// ErrorModel result as a failed request.
					BaseModel baseModel = restendFacade.getModel(
							StaticParameters.isPurchase + "&UUID="
									+ tMgr.getDeviceId()
									+ "&purchase_identifier="
									+ "rville.cricae.t202014",
							StaticParameters.baseUrl);

					@Override
					public void run() {
						// While paused, the result is discarded and the progress dialog stays
						// open; unlike the standings request, nothing marks it for retry.
						if (inForeground) {
							if (baseModel instanceof ErrorModel) {

								CricaeSharedPreferences.showErrorDialog(null,
										null, StandingActivity.this);
							} else {

								// Reads only the first entry, so the response must contain at
								// least one product purchase.
								ProductPurchase product = ((ProductPurchasePOJO) baseModel)
										.getProduct_purchases().get(0);
								// Status is compared with the string "true" case-sensitively; any
								// other value, including "TRUE", takes the second branch with buy
								// and cancel buttons.
								if (product.getStatus().equals("true")) {

									AlertDialog.Builder builder = new AlertDialog.Builder(
											StandingActivity.this);
									builder.setMessage(StandingActivity.this
											.getString(R.string.alert_standing_purchase_msg));
									builder.setTitle(StandingActivity.this
											.getString(R.string.alert_standing_purchase_title));
									builder.setIcon(R.drawable.ic_launcher);
									builder.setPositiveButton(
											StandingActivity.this
													.getString(R.string.alert_button_ok),
											new OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {

													dialog.dismiss();
												}
											});

								} else {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											StandingActivity.this);
									builder.setMessage(StandingActivity.this
											.getString(R.string.alert_standing_purchase_succ_msg));
									builder.setTitle(StandingActivity.this
											.getString(R.string.alert_standing_purchase_title));
									builder.setIcon(R.drawable.ic_launcher);
									builder.setPositiveButton(
											StandingActivity.this
													.getString(R.string.alert_button_buy),
											new OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											});
									builder.setNegativeButton(
											StandingActivity.this
													.getString(R.string.alert_button_cancel),
											new OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {

													dialog.dismiss();
												}
											});

								}
							}
									
							// Dismissed after either branch, but only while in foreground.
							progressDialog.dismiss();
						}
					}
				});
			}
		};
		thread.start();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			Intent upIntent = NavUtils.getParentActivityIntent(this);
			if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
				// This activity is NOT part of this app's task, so create a new
				// task
				// when navigating up, with a synthesized back stack.
				TaskStackBuilder.create(this)
						// Add all of this activity's parents to the back stack
						.addNextIntentWithParentStack(upIntent)
						// Navigate up to the closest parent
						.startActivities();
			} else {
				// This activity is part of this app's task, so simply
				// navigate up to the logical parent activity.
				NavUtils.navigateUpTo(this, upIntent);
			}
			result = true;
			break;
		default:
			// Other items go to the superclass, and its return value is passed back unchanged.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The superclass saves the view hierarchy state; the two keys added after it are read back
		// in onCreate.
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
		outState.putString(STATE_CONTENT_TEXT, mContentText);
	}

	private void configureActionBar() {

		// Standard mode uses no tabs or list navigation, only the title and the Up affordance
		// enabled in onCreate.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

	}

	/**
	 * Fetches standings for this device and fills the two group tables. It shows a cancelable
	 * spinner, then starts a worker thread whose posted Runnable makes the request during
	 * construction and updates views in run() on the main thread. It reads the shared handler,
	 * restendFacade and progressDialog fields, so onCreate must set the first two before calling
	 * it; onResume calls it again after a dropped result.
	 */
	private void startTimeConsumingTask() {

		progressDialog = new ProgressDialog(StandingActivity.this);
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.progress_loading));
		progressDialog.setCancelable(true);
		progressDialog.show();
		Thread thread = new Thread() {
			public void run() {
				handler.post(new Runnable() {
					// These initializers run on the worker thread when the Runnable is created, so
					// the request does not block the main thread; run() later reads the stored
					// baseModel.
					TelephonyManager man = (TelephonyManager) StandingActivity.this
							.getSystemService(Context.TELEPHONY_SERVICE);
					// The query combines teamStandings with the device ID as UUID; restendFacade
					// must be the TeamModelPOJO facade for the cast in run() to succeed.
					BaseModel baseModel = restendFacade.getModel(
							StaticParameters.teamStandings + "&UUID="
									+ man.getDeviceId(), StaticParameters.baseUrl);

					@Override
					public void run() {
						// Checked on the main thread when run() executes, so the pause state at
						// delivery time, not at request time, decides whether views are touched.
						if (inForeground) {
							if (baseModel instanceof ErrorModel) {
								// An error shows the shared error dialog and skips the tables; the
								// progress dialog is still dismissed below.
								CricaeSharedPreferences.showErrorDialog(
										null, null,
										StandingActivity.this);
							} else {

								// A ClassCastException, or a NullPointerException from a null team
								// list or null group, lands in the catch below, which only logs;
								// the dismiss sits outside this try, so the spinner still closes.
								try {
									boolean status = ((TeamModelPOJO) baseModel)
											.isStatus();
									// A false status skips the tables entirely and opens the
									// re-registration dialog instead.
									if (status) {
										// Stored in the field, then split into local group lists
										// that exist only for this update.
										teamModels = ((TeamModelPOJO) baseModel)
												.getTeams();

										ArrayList<TeamModel> groupA = new ArrayList<TeamModel>();
										ArrayList<TeamModel> groupB = new ArrayList<TeamModel>();
										// Splits teams by group letter, ignoring case and keeping
										// server order; a team whose group is neither A nor B is
										// left out of both tables. For example, groups A, b, C, A
										// give a groupA of two, a groupB of one, and the C team is
										// not shown.
										for (TeamModel st : teamModels) {
											if (st.getGroup().equalsIgnoreCase(
													"A"))
												groupA.add(st);
											else if (st.getGroup()
													.equalsIgnoreCase("B"))
												groupB.add(st);

										}
										// Each block fills one fixed row only when the group has a
										// team at that index: flag, name, then P, W, L, NR, points
										// and NRR, and finally makes the row visible. With a
										// groupA of 3, the blocks for indexes 0 to 2 run and rows
										// a1 to a3 appear, while a4 to a8 keep their layout
										// visibility.
										if (groupA.size() > 0) {
	                                         ((SmartImageView) findViewById(R.id.iT1))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(0)
																	.getName_short()
															+ ".png");
	
											((TextView) findViewById(R.id.tT1N))
													.setText(""
															+ groupA.get(0)
																	.getName());
											((TextView) findViewById(R.id.tT1M))
													.setText(""
															+ groupA.get(0)
																	.getP());

											((TextView) findViewById(R.id.tT1W))
													.setText(""
															+ groupA.get(0)
																	.getW());

											((TextView) findViewById(R.id.tT1L))
													.setText(""
															+ groupA.get(0)
																	.getL());

											((TextView) findViewById(R.id.tT1NR))
													.setText(""
															+ groupA.get(0)
																	.getNr());

											((TextView) findViewById(R.id.tT1P))
													.setText(""
															+ groupA.get(0)
																	.getPts());

											((TextView) findViewById(R.id.tT1NRR))
													.setText(""
															+ groupA.get(0)
																	.getNrr());
											  
											// Making the row visible is the last step, so if a
											// getter above throws, the exception skips this line
											// and that row is not revealed.
											findViewById(R.id.a1).setVisibility(View.VISIBLE);
										}
										// The same pattern applies to the second team; the flag
										// URL is baseUrl, then flags_download, then the short name
										// and ".png", so a short name XY yields a URL ending in
										// XY.png.
										if (groupA.size() > 1) {

											((SmartImageView) findViewById(R.id.iT2))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(1)
																	.getName_short()
															+ ".png");
											((TextView) findViewById(R.id.tT2N))
													.setText(""
															+ groupA.get(1)
																	.getName());
											((TextView) findViewById(R.id.tT2M))
													.setText(""
															+ groupA.get(1)
																	.getP());

											((TextView) findViewById(R.id.tT2W))
													.setText(""
															+ groupA.get(1)
																	.getW());

											((TextView) findViewById(R.id.tT2L))
													.setText(""
															+ groupA.get(1)
																	.getL());

											((TextView) findViewById(R.id.tT2NR))
													.setText(""
															+ groupA.get(1)
																	.getNr());

											((TextView) findViewById(R.id.tT2P))
													.setText(""
															+ groupA.get(1)
																	.getPts());

											((TextView) findViewById(R.id.tT2NRR))
													.setText(""
															+ groupA.get(1)
																	.getNrr());
											findViewById(R.id.a2).setVisibility(View.VISIBLE);
											

										}
										// The empty-string prefix turns each value into a String,
										// so setText receives text whatever type the getter
										// returns; a null value is shown as the text "null".
										if (groupA.size() > 2) {
											 
											

											((SmartImageView) findViewById(R.id.iT3))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(2)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT3N))
													.setText(""
															+ groupA.get(2)
																	.getName());
											((TextView) findViewById(R.id.tT3M))
													.setText(""
															+ groupA.get(2)
																	.getP());

											((TextView) findViewById(R.id.tT3W))
													.setText(""
															+ groupA.get(2)
																	.getW());

											((TextView) findViewById(R.id.tT3L))
													.setText(""
															+ groupA.get(2)
																	.getL());

											((TextView) findViewById(R.id.tT3NR))
													.setText(""
															+ groupA.get(2)
																	.getNr());

											((TextView) findViewById(R.id.tT3P))
													.setText(""
															+ groupA.get(2)
																	.getPts());

											((TextView) findViewById(R.id.tT3NRR))
													.setText(""
															+ groupA.get(2)
																	.getNrr());
											findViewById(R.id.a3).setVisibility(View.VISIBLE);
										}
										if (groupA.size() > 3) {
											 
											

											((SmartImageView) findViewById(R.id.iT4))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(3)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT4N))
													.setText(""
															+ groupA.get(3)
																	.getName());
											((TextView) findViewById(R.id.tT4M))
													.setText(""
															+ groupA.get(3)
																	.getP());

											((TextView) findViewById(R.id.tT4W))
													.setText(""
															+ groupA.get(3)
																	.getW());

											((TextView) findViewById(R.id.tT4L))
													.setText(""
															+ groupA.get(3)
																	.getL());

											((TextView) findViewById(R.id.tT4NR))
													.setText(""
															+ groupA.get(3)
																	.getNr());

											((TextView) findViewById(R.id.tT4P))
													.setText(""
															+ groupA.get(3)
																	.getPts());

											((TextView) findViewById(R.id.tT4NRR))
													.setText(""
															+ groupA.get(3)
																	.getNrr());
											findViewById(R.id.a4).setVisibility(View.VISIBLE);
										}
										if (groupA.size() > 4) {
											 
											

											((SmartImageView) findViewById(R.id.iT5))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(4)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT5N))
													.setText(""
															+ groupA.get(4)
																	.getName());
											((TextView) findViewById(R.id.tT5M))
													.setText(""
															+ groupA.get(4)
																	.getP());

											((TextView) findViewById(R.id.tT5W))
													.setText(""
															+ groupA.get(4)
																	.getW());

											((TextView) findViewById(R.id.tT5L))
													.setText(""
															+ groupA.get(4)
																	.getL());

											((TextView) findViewById(R.id.tT5NR))
													.setText(""
															+ groupA.get(4)
																	.getNr());

											((TextView) findViewById(R.id.tT5P))
													.setText(""
															+ groupA.get(4)
																	.getPts());

											((TextView) findViewById(R.id.tT5NRR))
													.setText(""
															+ groupA.get(4)
																	.getNrr());
											findViewById(R.id.a5).setVisibility(View.VISIBLE);
										}
										if (groupA.size() > 5) {
											 
											

											((SmartImageView) findViewById(R.id.iT6))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(5)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT6N))
													.setText(""
															+ groupA.get(5)
																	.getName());
											((TextView) findViewById(R.id.tT6M))
													.setText(""
															+ groupA.get(5)
																	.getP());

											((TextView) findViewById(R.id.tT6W))
													.setText(""
															+ groupA.get(5)
																	.getW());

											((TextView) findViewById(R.id.tT6L))
													.setText(""
															+ groupA.get(5)
																	.getL());

											((TextView) findViewById(R.id.tT6NR))
													.setText(""
															+ groupA.get(5)
																	.getNr());

											((TextView) findViewById(R.id.tT6P))
													.setText(""
															+ groupA.get(5)
																	.getPts());

											((TextView) findViewById(R.id.tT6NRR))
													.setText(""
															+ groupA.get(5)
																	.getNrr());
											findViewById(R.id.a6).setVisibility(View.VISIBLE);
										}
										if (groupA.size() > 6) {
											 
											

											((SmartImageView) findViewById(R.id.iT7))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(6)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT7N))
													.setText(""
															+ groupA.get(6)
																	.getName());
											((TextView) findViewById(R.id.tT7M))
													.setText(""
															+ groupA.get(6)
																	.getP());

											((TextView) findViewById(R.id.tT7W))
													.setText(""
															+ groupA.get(6)
																	.getW());

											((TextView) findViewById(R.id.tT7L))
													.setText(""
															+ groupA.get(6)
																	.getL());

											((TextView) findViewById(R.id.tT7NR))
													.setText(""
															+ groupA.get(6)
																	.getNr());

											((TextView) findViewById(R.id.tT7P))
													.setText(""
															+ groupA.get(6)
																	.getPts());

											((TextView) findViewById(R.id.tT7NRR))
													.setText(""
															+ groupA.get(6)
																	.getNrr());
											findViewById(R.id.a7).setVisibility(View.VISIBLE);
										}
										// The eighth row is the last; a ninth or later team in
										// group A is not displayed.
										if (groupA.size() > 7) {
											 
											

											((SmartImageView) findViewById(R.id.iT8))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupA.get(7)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT8N))
													.setText(""
															+ groupA.get(7)
																	.getName());
											((TextView) findViewById(R.id.tT8M))
													.setText(""
															+ groupA.get(7)
																	.getP());

											((TextView) findViewById(R.id.tT8W))
													.setText(""
															+ groupA.get(7)
																	.getW());

											((TextView) findViewById(R.id.tT8L))
													.setText(""
															+ groupA.get(7)
																	.getL());

											((TextView) findViewById(R.id.tT8NR))
													.setText(""
															+ groupA.get(7)
																	.getNr());

											((TextView) findViewById(R.id.tT8P))
													.setText(""
															+ groupA.get(7)
																	.getPts());

											((TextView) findViewById(R.id.tT8NRR))
													.setText(""
															+ groupA.get(7)
																	.getNrr());
											findViewById(R.id.a8).setVisibility(View.VISIBLE);
										}
										// Group B uses the same eight-row pattern with the
										// B-suffixed view IDs and rows b1 to b8.
										if (groupB.size() > 0) {
											

											((SmartImageView) findViewById(R.id.iT1B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(0)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT1NB))
													.setText(""
															+ groupB.get(0)
																	.getName());
											((TextView) findViewById(R.id.tT1MB))
													.setText(""
															+ groupB.get(0)
																	.getP());

											((TextView) findViewById(R.id.tT1WB))
													.setText(""
															+ groupB.get(0)
																	.getW());

											((TextView) findViewById(R.id.tT1LB))
													.setText(""
															+ groupB.get(0)
																	.getL());

											((TextView) findViewById(R.id.tT1NRB))
													.setText(""
															+ groupB.get(0)
																	.getNr());

											((TextView) findViewById(R.id.tT1PB))
													.setText(""
															+ groupB.get(0)
																	.getPts());

											((TextView) findViewById(R.id.tT1NRRB))
													.setText(""
															+ groupB.get(0)
																	.getNrr());
											findViewById(R.id.b1).setVisibility(View.VISIBLE);
										}
										if (groupB.size() > 1) {
											

											((SmartImageView) findViewById(R.id.iT2B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(1)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT2NB))
													.setText(""
															+ groupB.get(1)
																	.getName());
											((TextView) findViewById(R.id.tT2MB))
													.setText(""
															+ groupB.get(1)
																	.getP());

											((TextView) findViewById(R.id.tT2WB))
													.setText(""
															+ groupB.get(1)
																	.getW());

											((TextView) findViewById(R.id.tT2LB))
													.setText(""
															+ groupB.get(1)
																	.getL());

											((TextView) findViewById(R.id.tT2NRB))
													.setText(""
															+ groupB.get(1)
																	.getNr());

											((TextView) findViewById(R.id.tT2PB))
													.setText(""
															+ groupB.get(1)
																	.getPts());

											((TextView) findViewById(R.id.tT2NRRB))
													.setText(""
															+ groupB.get(1)
																	.getNrr());
											findViewById(R.id.b2).setVisibility(View.VISIBLE);
										}
										if (groupB.size() > 2) {
											 

											((SmartImageView) findViewById(R.id.iT3B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(2)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT3NB))
													.setText(""
															+ groupB.get(2)
																	.getName());
											((TextView) findViewById(R.id.tT3MB))
													.setText(""
															+ groupB.get(2)
																	.getP());

											((TextView) findViewById(R.id.tT3WB))
													.setText(""
															+ groupB.get(2)
																	.getW());

											((TextView) findViewById(R.id.tT3LB))
													.setText(""
															+ groupB.get(2)
																	.getL());

											((TextView) findViewById(R.id.tT3NRB))
													.setText(""
															+ groupB.get(2)
																	.getNr());

											((TextView) findViewById(R.id.tT3PB))
													.setText(""
															+ groupB.get(2)
																	.getPts());

											((TextView) findViewById(R.id.tT3NRRB))
													.setText(""
															+ groupB.get(2)
																	.getNrr());
											findViewById(R.id.b3).setVisibility(View.VISIBLE);
										}
										if (groupB.size() > 3) {
											 

											((SmartImageView) findViewById(R.id.iT4B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(3)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT4NB))
													.setText(""
															+ groupB.get(3)
																	.getName());
											((TextView) findViewById(R.id.tT4MB))
													.setText(""
															+ groupB.get(3)
																	.getP());

											((TextView) findViewById(R.id.tT4WB))
													.setText(""
															+ groupB.get(3)
																	.getW());

											((TextView) findViewById(R.id.tT4LB))
													.setText(""
															+ groupB.get(3)
																	.getL());

											((TextView) findViewById(R.id.tT4NRB))
													.setText(""
															+ groupB.get(3)
																	.getNr());

											((TextView) findViewById(R.id.tT4PB))
													.setText(""
															+ groupB.get(3)
																	.getPts());

											((TextView) findViewById(R.id.tT4NRRB))
													.setText(""
															+ groupB.get(3)
																	.getNrr());
											findViewById(R.id.b4).setVisibility(View.VISIBLE);
										}
										if (groupB.size() > 4) {
											 
											

											((SmartImageView) findViewById(R.id.iT5B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(4)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT5NB))
													.setText(""
															+ groupB.get(4)
																	.getName());
											((TextView) findViewById(R.id.tT5MB))
													.setText(""
															+ groupB.get(4)
																	.getP());

											((TextView) findViewById(R.id.tT5WB))
													.setText(""
															+ groupB.get(4)
																	.getW());

											((TextView) findViewById(R.id.tT5LB))
													.setText(""
															+ groupB.get(4)
																	.getL());

											((TextView) findViewById(R.id.tT5NRB))
													.setText(""
															+ groupB.get(4)
																	.getNr());

											((TextView) findViewById(R.id.tT5PB))
													.setText(""
															+ groupB.get(4)
																	.getPts());

											((TextView) findViewById(R.id.tT5NRRB))
													.setText(""
															+ groupB.get(4)
																	.getNrr());
											findViewById(R.id.b5).setVisibility(View.VISIBLE);
										}
										if (groupB.size() > 5) {
											

											((SmartImageView) findViewById(R.id.iT6B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(5)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT6NB))
													.setText(""
															+ groupB.get(5)
																	.getName());
											((TextView) findViewById(R.id.tT6MB))
													.setText(""
															+ groupB.get(5)
																	.getP());

											((TextView) findViewById(R.id.tT6WB))
													.setText(""
															+ groupB.get(5)
																	.getW());

											((TextView) findViewById(R.id.tT6LB))
													.setText(""
															+ groupB.get(5)
																	.getL());

											((TextView) findViewById(R.id.tT6NRB))
													.setText(""
															+ groupB.get(5)
																	.getNr());

											((TextView) findViewById(R.id.tT6PB))
													.setText(""
															+ groupB.get(5)
																	.getPts());

											((TextView) findViewById(R.id.tT6NRRB))
													.setText(""
															+ groupB.get(5)
																	.getNrr());
											findViewById(R.id.b6).setVisibility(View.VISIBLE);
										}
										if (groupB.size() > 6) {
											 


											((SmartImageView) findViewById(R.id.iT7B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(6)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT7NB))
													.setText(""
															+ groupB.get(6)
																	.getName());
											((TextView) findViewById(R.id.tT7MB))
													.setText(""
															+ groupB.get(6)
																	.getP());

											((TextView) findViewById(R.id.tT7WB))
													.setText(""
															+ groupB.get(6)
																	.getW());

											((TextView) findViewById(R.id.tT7LB))
													.setText(""
															+ groupB.get(6)
																	.getL());

											((TextView) findViewById(R.id.tT7NRB))
													.setText(""
															+ groupB.get(6)
																	.getNr());

											((TextView) findViewById(R.id.tT7PB))
													.setText(""
															+ groupB.get(6)
																	.getPts());

											((TextView) findViewById(R.id.tT7NRRB))
													.setText(""
															+ groupB.get(6)
																	.getNrr());
											findViewById(R.id.b7).setVisibility(View.VISIBLE);
										}
										// As with group A, teams beyond the eighth are not
										// displayed.
										if (groupB.size() > 7) {
											

											((SmartImageView) findViewById(R.id.iT8B))
													.setImageUrl(StaticParameters.baseUrl
															+ StaticParameters.flags_download
															+ groupB.get(7)
																	.getName_short()
															+ ".png");

											((TextView) findViewById(R.id.tT8NB))
													.setText(""
															+ groupB.get(7)
																	.getName());
											((TextView) findViewById(R.id.tT8MB))
													.setText(""
															+ groupB.get(7)
																	.getP());

											((TextView) findViewById(R.id.tT8WB))
													.setText(""
															+ groupB.get(7)
																	.getW());

											((TextView) findViewById(R.id.tT8LB))
													.setText(""
															+ groupB.get(7)
																	.getL());

											((TextView) findViewById(R.id.tT8NRB))
													.setText(""
															+ groupB.get(7)
																	.getNr());

											((TextView) findViewById(R.id.tT8PB))
													.setText(""
															+ groupB.get(7)
																	.getPts());

											((TextView) findViewById(R.id.tT8NRRB))
													.setText(""
															+ groupB.get(7)
																	.getNrr());
											findViewById(R.id.b8).setVisibility(View.VISIBLE);
										}
									} else {
										// The activity is passed as both the context and the
										// Reregistration callback, so the dialog can call back
										// into moveToReregistration.
										AlertDialogRegistration
												.showAlertDialog(
														StandingActivity.this,
														StandingActivity.this);

									}

								} catch (Exception e) {
									// The exception is only logged; the tables keep whatever rows
									// were filled before the failure.
									e.printStackTrace();
									Log.e("log_tag2", "Error " + "Error "
											+ e.toString());
								}

							}
							// Reached after success, error, false status or a caught exception, so
							// the spinner closes in every foreground case.
							progressDialog.dismiss();
						} else {
							// The progress dialog stays open and baseModel is discarded; onResume
							// sees this flag, closes that dialog and repeats the request.
							standingsDropped = true;
						}
					}
				});
			}
		};

		thread.start();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This flag lets posted results update the UI again. Standings that were dropped while
		// paused are fetched again, under a new progress dialog.
		inForeground = true;
		if (standingsDropped) {
			standingsDropped = false;
			// Closes the dialog left open by the dropped result before startTimeConsumingTask
			// overwrites the field with a new one; otherwise the old dialog would stay on screen
			// with no reference left to dismiss it.
			progressDialog.dismiss();
			startTimeConsumingTask();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// From here until onResume, posted results are dropped instead of touching the views of an
		// activity that is not visible.
		inForeground = false;
	}
	
	/**
	 * Writes empty strings over the stored UUID and phone number and commits synchronously, so the
	 * values are cleared before RegistrationActivity starts. This activity is not finished, so it
	 * stays on the back stack.
	 */
	@Override
	public void moveToReregistration() {
		SharedPreferences settings = getSharedPreferences(SplashActivity.PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(SplashActivity.UUID_KEY, "");
		editor.putString(SplashActivity.PHNUM_KEY, "");
		editor.commit();
		Intent intent = new Intent(StandingActivity.this,RegistrationActivity.class);
		startActivity(intent);
	}
}
