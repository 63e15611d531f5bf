/*
 * Shows one cricket match: a header with flags, scores, overs, the last over's balls and the
 * current batsmen and bowler, above a two-page pager for the summary and commentary fragments,
 * switched by two tab labels. Match data first comes from intent extras in onCreate, after
 * onNewIntent has copied alternate keys into the ones read there, and later through the public
 * setUpper, update and showCommentaryLayout methods. Audio commentary and live video both start
 * with a purchase check: a background thread builds the request, and the result is handled on the
 * main thread, which either starts AudioClipService or VideoPlayerActivity or offers a purchase by
 * SMS. Video first requests an advertisement clip through AsyncThreadForApi, whose results return
 * here through the NetworkListener methods, keyed by response id. One ProgressDialog field is
 * shared by all these flows, and inForeground, set in onResume and onPause, gates the commentary
 * result.
 */
package com.nortevo.cricae.srilanka;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchase;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchasePOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.facadelibrary.UpperModel;
import com.nortevo.cricae.srilanka.fragments.CommentaryFragment;
import com.nortevo.cricae.srilanka.fragments.MatchSummaryFragment;
import com.nortevo.cricae.srilanka.fragments.SummaryFragmentTwo;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.AdvertisementObjModel;
import com.nortevo.cricae.srilanka.models.CurrentBowlingBattingModel;
import com.nortevo.cricae.srilanka.services.AudioClipService;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: This activity contains the Match Summary and Commentary pages.
 * Implemented live audio commentary and live streaming functionality.
 */
public class SummaryScorecardActivity extends RoboSherlockFragmentActivity implements View.OnClickListener,
        NetworkListener
{

    private int commentaryMatchId;
    private String commentaryTeamA;
    private String commentaryTeamB;
    private String matchStatus;
    private String teama_short;
    private String teamb_short;

    /** Pager adapter for the summary and commentary pages */
    ScoreViewPager mPagerAdapter;
    ViewPager mViewPager;

    ActionBar actionBar;
    private MatchSummaryFragment mMatchSummaryFragment;
    private CommentaryFragment mCommentaryFragment;
    private SummaryFragmentTwo summaryFragmentTwo;

    private static final String STATE_ACTIVE_POSITION = "SummaryScorecardActivity.activePosition";
    private static final String STATE_CONTENT_TEXT = "SummaryScorecardActivity.contentText";
    private static final int MENU_OVERFLOW = 0x000001;

    private int mActivePosition = -1;
    private String mContentText;
    /** Title passed to the audio clip service */
    private String commText = "";
    /**
     * Created on the main thread by shouldPlayCommentary and shouldPlayVideo, so work posted
     * through it runs there; addPurchase reuses whichever instance was created last.
     */
    private Handler handler;

    private AsyncThreadForApi asyncThreadForApi;
    private MyBroad broad;

    /** Response id for the request to get the advertisement video */
    private static final int SENDER_GET_ADDS_VIDEO_ID = 166;

    /**
     * Set by showCommentaryLayout to a one-element array holding the commentary URL; while it is
     * null, a paid commentary request only shows an error toast.
     */
    private String[] commUrls;
    /**
     * Stream address from showCommentaryLayout; the advertisement callbacks play it, and they fall
     * back to an error handler or do nothing when it is null or empty.
     */
    private String liveSteamUrl;
    /**
     * True between onResume and onPause; commentary purchase results that arrive while it is false
     * are dropped.
     */
    private boolean inForeground;
    /**
     * Replaced on each purchase check and shown again by showLoader and the purchase dialogs, so
     * every flow works on the most recent instance.
     */
    private ProgressDialog progressDialog;
    /**
     * Assigned by the purchase checks with ProductPurchasePOJO as the response type; addPurchase
     * depends on it having been assigned already.
     */
    private RestendFacade restendFacade;
    private static final int RESPONSE_ID_MATCH_PAYMENT = 21;
    private boolean isLive;
    private int match_id = 0;


    private String matchPurchaseIdentifier;
    private String commentaryUrl;
    private String commentaryTournamentName;
    private String teamAIdentifier;
    private String teamBIdentifier;
    /**
     * This identifier and the next stay null until showCommentaryLayout is called with true;
     * onClick passes them to the purchase checks as they are.
     */
    private String liveSteamUrlPurchaseIdentifier;
    private String commPurchaseIdentifier;
    TextView tvCommentary;
    TextView tvScorecard;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // onResume creates and registers a fresh receiver every time, and onPause unregisters it,
        // so the two calls must stay paired.
        broad = new MyBroad();
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setSupportProgressBarIndeterminateVisibility(false);
        setContentView(R.layout.activity_scard);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvCommentary = (TextView) findViewById(R.id.tvCommentary);
        tvScorecard = (TextView) findViewById(R.id.tvScorecard);

        tvCommentary.setOnClickListener(this);
        tvScorecard.setOnClickListener(this);

        // Must run before the extras below are read, because it copies keys such as matchId into
        // match_id and the other keys used here.
        onNewIntent(getIntent());
        // Falls back to 0 when the extra is absent; isLive likewise falls back to false.
        match_id = getIntent().getIntExtra("match_id", 0);
        matchStatus = getIntent().getStringExtra("matchStatus");
        teama_short = getIntent().getStringExtra("teama_short");
        teamb_short = getIntent().getStringExtra("teamb_short");
        isLive = getIntent().getBooleanExtra("isLiveMatch", false);

        ((SmartImageView)findViewById(R.id.imageViewTeamA)).setImageUrl(StaticParameters.baseUrlSmartView+StaticParameters.flags_download+getIntent().getStringExtra("teama_flag_url")+".png");
        ((SmartImageView)findViewById(R.id.imageViewTeamB)).setImageUrl(StaticParameters.baseUrlSmartView + StaticParameters.flags_download + getIntent().getStringExtra("teamb_flag_url")+".png");
        ((TextView)findViewById(R.id.mTTeamAShort)).setText(teama_short);
        ((TextView)findViewById(R.id.mTTeamBShort)).setText(teamb_short);

        // Intent naming AudioClipService, kept in a field for this activity.
        commentaryService = new Intent(this, AudioClipService.class);

        actionBar = getSupportActionBar();

        findViewById(R.id.imageViewCommentaryPlayPause).setOnClickListener(this);
        mPagerAdapter = new ScoreViewPager(getSupportFragmentManager());

        // Set up view Pager
        mViewPager = (ViewPager) findViewById(R.id.pagerScoreCard);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // away from it.
        mViewPager.setOffscreenPageLimit(2);
        // Keeps the tab selection in sync with the pager
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(final int position)
            {
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
            {
                // Runs on every scroll step, not only on selection; position is the leftmost
                // visible page, so moving from page 0 keeps Scorecard highlighted until page 1 is
                // fully in view.
                if(position == 0)
                {
                    tvScorecard.setSelected(true);
                    tvCommentary.setSelected(false);
                }
                if(position == 1)
                {
                    tvCommentary.setSelected(true);
                    tvScorecard.setSelected(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(final int state)
            {
            }
        });

        // Highlights the Scorecard Tab
        onClick(tvScorecard);

        // Commentary details come from their own extras, separate from the match keys read above.
        commentaryMatchId = getIntent().getIntExtra("commentary_match_id", 0);
        commentaryTeamA = getIntent().getStringExtra("commentary_teama");
        commentaryTeamB = getIntent().getStringExtra("commentary_teamb");
        commentaryTournamentName = getIntent().getStringExtra("commentaryTournamentName");
        matchPurchaseIdentifier = getIntent().getStringExtra("matchPurchaseIdentifier");
        commentaryUrl = getIntent().getStringExtra("commentaryUrl");
        teamAIdentifier = getIntent().getStringExtra("teamAIdentifier");
        teamBIdentifier = getIntent().getStringExtra("teamBIdentifier");

        StaticMethod.setTeamA(this, commentaryTeamA);
        StaticMethod.setTeamB(this, commentaryTeamB);

        // Created here so that ScoreViewPager.getItem returns these same instances instead of
        // building new ones.
        mMatchSummaryFragment = new MatchSummaryFragment();
        mCommentaryFragment = new CommentaryFragment();

    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                final Intent upIntent = NavUtils.getParentActivityIntent(this);
                // When the parent screen belongs to another task, such as after opening from
                // outside the app, the back stack is rebuilt before navigating; otherwise the
                // activity returns to the existing parent.
                if (NavUtils.shouldUpRecreateTask(this, upIntent))
                {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                }
                else
                {
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onClick(final View view)
    {


        // Built for every click, but used only in the final branch to stop the service;
        // stopService matches the service by its component, not by these extras.
        final Intent intent = new Intent(this, AudioClipService.class);
        intent.putExtra("audioClipUrls", commUrls);
        intent.putExtra("audioClipTitle", commText);
        intent.putExtra("fromCommentary", true);

        if(view.getId() == R.id.tvScorecard)
        {
            tvScorecard.setSelected(true);
            tvCommentary.setSelected(false);
            mViewPager.setCurrentItem(0);
        }
        else if(view.getId() == R.id.tvCommentary)
        {
            // A second tap on an already selected Commentary tab does nothing, while the Scorecard
            // branch always reapplies its state.
            if(!tvCommentary.isSelected())
            {
                tvCommentary.setSelected(true);
                tvScorecard.setSelected(false);
                mViewPager.setCurrentItem(1);
            }
        }
        else if(view.getId() == R.id.ivWatchLiveStreamId)
        {
            // Live video goes through the purchase check first, using the identifier stored by
            // showCommentaryLayout.
            shouldPlayVideo(liveSteamUrlPurchaseIdentifier);
        }
        else
        {
            // Any other view lands here, which in onCreate is the play/pause image, hence the
            // ImageView cast; if commentary is playing, the icon switches to play and the service
            // is stopped, otherwise the purchase check runs.
            if(StaticMethod.isCommentaryPlaying(this))
            {
                ((ImageView)view).setImageResource(R.drawable.ic_audio_pl);
                stopService(intent);
            }
            else
            {
                shouldPlayCommentary(commPurchaseIdentifier);
            }
        }

    }


    /**
     * Checks whether the commentary product is purchased for this device, then starts audio or
     * offers to buy it. The progress dialog stays up from the call until the result is handled on
     * the main thread.
     */
    private void shouldPlayCommentary(final String pid_ac)
    {

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The facade is told to parse responses as ProductPurchasePOJO, which the cast below
        // depends on.
        restendFacade = new RestendFacade(this, ProductPurchasePOJO.class);
        // Created on the calling main thread, so the Runnable posted below runs there.
        handler = new Handler();

        final Thread t = new Thread()
        {
            @Override
            public void run()
            {
                // The network request sits in this anonymous Runnable's field initializer, so it
                // executes on thread t when the object is constructed; only run() is posted to the
                // main thread with the finished baseModel.
                handler.post(new Runnable()
                {
                    TelephonyManager tMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    final BaseModel baseModel = 
                            restendFacade.getModel(StaticParameters.isPurchase+
                                    "&UUID="+StaticMethod.getDeviceId(SummaryScorecardActivity.this)+
                                    "&purchase_identifier="+pid_ac, StaticParameters.baseUrl);



                    @Override
                    public void run()
                    {
                        // When the activity has been paused, the result is ignored and the
                        // progress dialog is left as it was.
                        if (inForeground)
                        {
                            // An ErrorModel means the request failed; the generic error dialog is
                            // shown and the progress dialog is dismissed further down.
                            if (baseModel instanceof ErrorModel)
                            {
                                CricaeSharedPreferences.showErrorDialog(null, null, SummaryScorecardActivity.this);
                            }
                            else
                            {
                                final ProductPurchasePOJO productPurchasesPOJOobj = (ProductPurchasePOJO) baseModel;
                                // Only the first purchase entry is read, so the response must
                                // contain at least one; its status is compared with "true"
                                // ignoring case.
                                final ProductPurchase productPurchases = productPurchasesPOJOobj.getProduct_purchases().get(0);
                                if(productPurchases.getStatus().equalsIgnoreCase("true"))
                                {
                                    if (progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    // No commentary audio URL available
                                    if(commUrls == null || commUrls.length == 0)
                                    {
                                        // Returning here skips the dismiss at the end, which is
                                        // harmless because the dialog was dismissed just above.
                                        Toast.makeText(SummaryScorecardActivity.this, getString(R.string.alert_error_message), Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // Uses the same extra keys as onClick, so AudioClipService
                                    // gets the URL array, the title and the fromCommentary flag.
                                    final Intent intent = new Intent(SummaryScorecardActivity.this, AudioClipService.class);
                                    intent.putExtra("audioClipUrls", commUrls);
                                    intent.putExtra("audioClipTitle", commText);
                                    intent.putExtra("fromCommentary", true);
                                    startService(intent);
                                    ((ImageView)findViewById(R.id.imageViewCommentaryPlayPause)).setImageResource(R.drawable.ic_audio_pu);
                                }
                                else
                                {

                                    // Not purchased: a dialog offers to cancel or to buy.
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(SummaryScorecardActivity.this);
                                    builder.setTitle(getString(R.string.alert_summary_commentary_title));
                                    builder.setMessage(getString(R.string.alert_summary_commentary_msg));
                                    builder.setIcon(R.drawable.ic_launcher);
                                    builder.setNegativeButton(getString(R.string.alert_button_cancel), new DialogInterface.OnClickListener()
                                    {

                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which)
                                        {
                                            dialog.dismiss();

                                        }
                                    });

                                    builder.setPositiveButton(getString(R.string.alert_button_buy), new DialogInterface.OnClickListener()
                                    {

                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which)
                                        {
                                            final SmsManager smsManager = SmsManager.getDefault();
                                            // Buying sends an SMS whose text is "CRICAE,pid:"
                                            // followed by the identifier; for identifier "abc" the
                                            // message is "CRICAE,pid:abc".
                                            smsManager.sendTextMessage("4646", null, "CRICAE,pid:" + pid_ac, null, null);

                                            dialog.dismiss();
                                            //Display entire progress view..
                                            progressDialog.setCancelable(false);
                                            // The same dialog is shown again, now not cancelable,
                                            // while the purchase goes through.
                                            progressDialog.show();
                                            // After 10000 ms (10 s) the TimerTask dismisses the
                                            // dialog from the Timer's own thread; the purchase is
                                            // not checked again here.
                                            final Timer time = new Timer();
                                            time.schedule(new TimerTask()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    progressDialog.dismiss();
                                                }
                                            }, 10000);

                                        }
                                    });

                                    final AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }
                            // Reached for both error and not-purchased results, so the spinner
                            // disappears while the error or buy dialog stays on screen.
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        };

        t.start();
    }

    /**
     * Sends an addPurchase request carrying the device id, the order's transaction id and the
     * product identifier. It relies on handler and restendFacade from an earlier purchase check,
     * and apart from dismissing the progress dialog while in the foreground it does not act on the
     * response.
     */
    private void addPurchase(final String sku_item, final String orderId)
    {

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
        progressDialog.setMessage(getString(R.string.progress_loading));
        progressDialog.setCancelable(true);
        progressDialog.show();

        final Thread t = new Thread()
        {

            @Override
            public void run()
            {
                handler.post(new Runnable()
                {
                    TelephonyManager tMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    // As in the purchase checks, this initializer performs the request on thread
                    // t; the UUID here comes from TelephonyManager.getDeviceId instead of
                    // StaticMethod.getDeviceId.
                    final BaseModel baseModel = restendFacade.
                            getModel( StaticParameters.addPurchase+
                                    "&UUID=" + tMgr.getDeviceId()+
                                    "&transactionId="+orderId+
                                    "&purchase_identifier="+sku_item, StaticParameters.baseUrl
                                     );


                    @Override
                    public void run()
                    {
                        if (inForeground)
                        {
                            if (baseModel instanceof ErrorModel)
                            {

                            }
                            progressDialog.dismiss();
                        }
                    }

                });

            }
        };
        t.start();

    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Pairs with the registration in onResume; unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(broad);
        inForeground = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        inForeground = true;
        broad = new MyBroad();
        // Only broadcasts with this exact action reach MyBroad, which resets the play/pause icon.
        registerReceiver(broad, new IntentFilter("android.rville.cric.ae.intent.COMMENATRY_COMPELTED"));
    }

    /**
     * Fills the header from an UpperModel; flag images here are built from the team short names,
     * while onCreate uses the flag extras.
     */
    public void setUpper(final UpperModel upper)
    {
        ((TextView)findViewById(R.id.mTScoreA)).setText(upper.getTeamAScore());
        ((TextView)findViewById(R.id.mTScoreB)).setText(upper.getTeamBScore());
        ((TextView)findViewById(R.id.mTOversA)).setText(upper.getTeamAOvers());
        ((TextView)findViewById(R.id.mTOversB)).setText(upper.getTeamBOvers());
        ((TextView)findViewById(R.id.mTTeamAShort)).setText(upper.getTeamAShort());
        ((TextView)findViewById(R.id.mTTeamBShort)).setText(upper.getTeamBShort());

        ((TextView)findViewById(R.id.mTDetail)).setText(upper.getTournamentName());
        ((SmartImageView)findViewById(R.id.imageViewTeamA)).setImageUrl(StaticParameters.baseUrlSmartView+StaticParameters.flags_download+upper.getTeamAShort()+".png");
        ((SmartImageView)findViewById(R.id.imageViewTeamB)).setImageUrl(StaticParameters.baseUrlSmartView+StaticParameters.flags_download+upper.getTeamBShort()+".png");

        // Last over balls
        if(upper.isLive() && upper.getLastOver()!=null)
        {
            // These views are only made visible when the match is live and a last over is known;
            // otherwise their visibility stays unchanged.
            findViewById(R.id.imageViewCommentaryPlayPause).setVisibility(View.VISIBLE);
            findViewById(R.id.lastOverId).setVisibility(View.VISIBLE);
            findViewById(R.id.currentBatsmenAndBowlerLayout).setVisibility(View.VISIBLE);
            // The last over arrives as one comma-separated string with one entry per ball.
            String[] over = upper.getLastOver().split(",");
            TextView tv1 = (TextView) findViewById(R.id.one);
            // All six slots are reset first, so a shorter over than the previous one leaves the
            // extra slots blank.
            clearBackground(tv1);

            TextView tv2 = (TextView) findViewById(R.id.two);
            clearBackground(tv2);

            TextView tv3 = (TextView) findViewById(R.id.three);
            clearBackground(tv3);

            TextView tv4 = (TextView) findViewById(R.id.four);
            clearBackground(tv4);

            TextView tv5 = (TextView) findViewById(R.id.five);
            clearBackground(tv5);

            TextView tv6 = (TextView) findViewById(R.id.six);
            clearBackground(tv6);

            // i is the last index, which the loop excludes. Example: seven entries give i = 6 and
            // start = 0, so entries 0 to 5 fill all six slots; nine entries give i = 8 and start =
            // 2, so entries 2 to 7 are shown; three entries fill only tv1 and tv2.
            int i = over.length-1;
            int start = i>5?i-6:0;

            // Each index maps to the slot at its offset from start, so at most six slots are
            // filled.
            for(int u = start; u<i;u++)
            {


                if(u==(start+0))
                {
                    setBackground(tv1,over,u);
                }
                else if(u==(start+1))
                {
                    setBackground(tv2,over,u);

                }
                else if(u==(start+2))
                {
                    setBackground(tv3,over,u);

                }
                else if(u==(start+3))
                {
                    setBackground(tv4,over,u);

                }
                else if(u==(start+4))
                {
                    setBackground(tv5,over,u);

                }
                else if(u==(start+5))
                {
                    setBackground(tv6,over,u);

                }
            }

        }

    }

    /**
     * Restores the plain ball drawable and empty text; the text colour is not changed.
     */
    public  void clearBackground(TextView tv)
    {
        tv.setBackgroundResource(R.drawable.ic_ball);
        tv.setText("");
    }

    /**
     * Styles one ball slot from over[u]. Entries ending in "W)" get the red ball; entries whose
     * lowercase text contains ld, b, nb or wd get the yellow ball; both show only the first
     * character. Anything else shows its full text on the plain ball.
     */
    public void setBackground(TextView tv, String[] over, int u)
    {
        // Example: "0(W)" ends with "W)", so the slot turns red and shows "0".
        if((over[u]).endsWith("W)"))
        {
            tv.setBackgroundResource(R.drawable.ic_ball_r);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setText(over[u].substring(0,1));
        }
        else if((over[u].toLowerCase()).contains("ld")||(over[u].toLowerCase()).contains("b")||(over[u].toLowerCase()).contains("nb")||(over[u].toLowerCase()).contains("wd"))
        {
            // Example: "1wd" contains "wd", so the slot turns yellow and shows "1"; any entry
            // containing "b" also lands here, including "nb" ones.
            tv.setBackgroundResource(R.drawable.ic_ball_y);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setText(over[u].substring(0,1));
        }
        else
        {
            // Plain runs keep the background that clearBackground set.
            tv.setText(over[u]);
        }

    }

    /**
     * A null striker or non-striker leaves that view's previous text in place.
     */
    public void updateCurrentBatsmen(CurrentBowlingBattingModel currentBowlingBattingModel)
    {
        if (currentBowlingBattingModel.getBtnStriking()!=null)
            ((TextView)findViewById(R.id.btnStriking)).setText(currentBowlingBattingModel.getBtnStriking());
        if(currentBowlingBattingModel.getBtnOffStriker()!=null)
            ((TextView)findViewById(R.id.btnOffStriker)).setText(currentBowlingBattingModel.getBtnOffStriker());
    }


    /**
     * A null model hides both bowler layouts; a non-null one shows them and writes the overs,
     * maidens, runs and wickets as given.
     */
    public void updateCurrentBowler(CurrentBowlingBattingModel currentBowlingBattingModel)
    {
        if(currentBowlingBattingModel==null) {
            findViewById(R.id.linearLayoutBwlrToLayout).setVisibility(View.GONE);
            findViewById(R.id.linearLayoutcurrentBwlrUpdate).setVisibility(View.GONE);
        }
        else
        {
            TextView currentBowlerName = (TextView) findViewById(R.id.currentBowlerName);
            TextView currentBowlerO = (TextView) findViewById(R.id.currentBowlerO);
            TextView currentBowlerM = (TextView) findViewById(R.id.currentBowlerM);
            TextView currentBowlerR = (TextView) findViewById(R.id.currentBowlerR);
            TextView currentBowlerW = (TextView) findViewById(R.id.currentBowlerW);
            findViewById(R.id.linearLayoutcurrentBwlrUpdate).setVisibility(View.VISIBLE);
            findViewById(R.id.linearLayoutBwlrToLayout).setVisibility(View.VISIBLE);
            currentBowlerName.setText(currentBowlingBattingModel.getCurrentBowlerName());
            currentBowlerO.setText(currentBowlingBattingModel.getCurrentBowlerO());
            currentBowlerM.setText(currentBowlingBattingModel.getCurrentBowlerM());
            currentBowlerR.setText(currentBowlingBattingModel.getCurrentBowlerR());
            currentBowlerW.setText(currentBowlingBattingModel.getCurrentBowlerW());
        }
    }

   /**
    * When b is true, stores the commentary URL, stream URL and both purchase identifiers that
    * later clicks rely on, and shows the play/pause button with an icon matching the current
    * playback. When b is false, nothing changes.
    */
   public void showCommentaryLayout(boolean b,String commentaryUrl, String liveSteamUrl, String liveSteamUrlPurchaseIdentifier, String commPurchaseIdentifier)
   {
       if(b)
       {
           // Wraps the single URL as the array AudioClipService expects under audioClipUrls.
           commUrls = new String[]{commentaryUrl};
           this.liveSteamUrl = liveSteamUrl;
           this.liveSteamUrlPurchaseIdentifier = liveSteamUrlPurchaseIdentifier;
           this.commPurchaseIdentifier = commPurchaseIdentifier;

           if (StaticMethod.isCommentaryPlaying(this))
           {
               ((ImageView)findViewById(R.id.imageViewCommentaryPlayPause)).setImageResource(R.drawable.ic_audio_pu);

               findViewById(R.id.imageViewCommentaryPlayPause).setVisibility(View.VISIBLE);
           }
           else
           {
               ((ImageView)findViewById(R.id.imageViewCommentaryPlayPause)).setImageResource(R.drawable.ic_audio_pl);
               findViewById(R.id.imageViewCommentaryPlayPause).setVisibility(View.VISIBLE);
           }
       }
   }
    /**
     * Hides the whole live commentary area; showCommentaryLayout does not make it visible again.
     */
    public void hideCommentaryLayout() {
        findViewById(R.id.liveCommentaryLayout).setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the activity's current intent, not the parameter, so in onCreate this rewrites the
        // launch extras. If matchId is present, its value is parsed as an int (a non-numeric value
        // throws NumberFormatException), the matching keys are copied and the match is marked
        // live, then merged back into the intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if( bundle.getString("matchId") != null) {
                bundle.putInt("match_id", Integer.valueOf(bundle.getString("matchId")));
                bundle.putString("matchStatus", bundle.getString("palying"));
                bundle.putString("teama_short", bundle.getString("teamAShort"));
                bundle.putString("teamb_short", bundle.getString("teamBShort"));
                bundle.putBoolean("isLiveMatch", true);
                getIntent().putExtras(bundle);
            }
        }
    }
    /**
     * Same purchase check as for commentary, but for live video: if purchased, it requests the
     * advertisement clip; otherwise it offers to watch by SMS purchase. Unlike the commentary
     * check, the result is handled even when the activity is paused.
     */
    private void shouldPlayVideo(final String pid_lv)
    {

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        restendFacade = new RestendFacade(this, ProductPurchasePOJO.class);
        handler = new Handler();

        final Thread t = new Thread()
        {
            @Override
            public void run()
            {
                handler.post(new Runnable()
                {
                    TelephonyManager tMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    // Same request as the commentary check, with the query parameters in a
                    // different order.
                    final BaseModel baseModel = 
                    		restendFacade.getModel(StaticParameters.isPurchase+
                    				"&purchase_identifier="+pid_lv+"&UUID="+StaticMethod.getDeviceId(SummaryScorecardActivity.this),
                    				StaticParameters.baseUrl);



                    @Override
                    public void run()
                    {
                        // A failed check goes to the shared live-stream error handler instead of
                        // the generic error dialog.
                        if (baseModel instanceof ErrorModel)
                        {
                            PtvLiveStreamingHandler.onErrorLoadUrl(SummaryScorecardActivity.this);
                        }
                        else
                        {
                            final ProductPurchasePOJO productPurchasesPOJOobj = (ProductPurchasePOJO) baseModel;
                            final ProductPurchase productPurchases = productPurchasesPOJOobj.getProduct_purchases().get(0);

                            if (productPurchases.getStatus().equalsIgnoreCase("true"))
                            {
                                // Purchased: playback now depends on the advertisement callbacks,
                                // onResponseReceive or onErrorReceived.
                                apiCallForVideo();

                            }
                            else
                            {
                                try
                                {

                                        final AlertDialog.Builder builder =
                                                new AlertDialog.Builder(SummaryScorecardActivity.this);
                                        builder.setMessage(getString(R.string.alert_live_stream_title));
                                        builder.setTitle(getString(R.string.alert_tilte_tv));

                                        builder.setIcon(R.drawable.ic_launcher);
                                        builder.setPositiveButton(getString(R.string.alert_button_watch_now), new DialogInterface.OnClickListener()
                                        {

                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which)
                                            {

                                                final SmsManager smsManager = SmsManager.getDefault();
                                                // The SMS text has the same "CRICAE,pid:" form, with
                                                // the live-video identifier.
                                                smsManager.sendTextMessage("8030", null, "CRICAE,pid:" + pid_lv, null, null);

                                                //Display entire progress view..
                                                dialog.dismiss();
                                                // Shown again, not cancelable, and dismissed by the
                                                // timer after 10000 ms, as in the commentary flow.
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();

                                                final Timer time = new Timer();
                                                time.schedule(new TimerTask()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        progressDialog.dismiss();

                                                    }
                                                }, 10000);
                                            }
                                        });

                                        builder.setNegativeButton(getString(R.string.alert_button_cancel),
                                                new DialogInterface.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                            int which)
                                                    {
                                                        if (dialog != null)
                                                        {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });
                                        if (builder != null)
                                        {
                                            final AlertDialog alert = builder.create();
                                            alert.show();
                                        }

                                }
                                catch (final Exception e)
                                {
                                    // Any exception while building or showing the dialog is
                                    // printed to standard output and the flow continues.
                                    System.out.println(e);
                                }


                            }
                        }

                        // Dismissed after every outcome; showLoader may show it again for the
                        // advertisement request.
                        if (progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }

                    }
                });
            }
        };
        t.start();
    }

    /**
     * Two-page adapter; the page count comes from the scoresCardTabs string array.
     */
    public class ScoreViewPager extends FragmentPagerAdapter {

        /** Titles of the pager pages */
        private String[] scoresTabs =
                getResources().getStringArray(R.array.scoresCardTabs);

        public ScoreViewPager(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Returns the activity's cached fragments, creating one only if its field is null. Any
         * position other than 0 or 1 returns null, so the tab array must have at most two entries.
         */
        @Override
        public Fragment getItem(final int position)
        {

            RoboSherlockFragment fragment = null;

            switch (position)
            {
                case 0:
                    if (mMatchSummaryFragment == null)
                    {
                        mMatchSummaryFragment = new MatchSummaryFragment();
                    }

                    fragment = mMatchSummaryFragment;

                    break;
                case 1:
                    if (mCommentaryFragment == null)
                    {
                        mCommentaryFragment = new CommentaryFragment();
                    }
                    fragment = mCommentaryFragment;
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            return scoresTabs.length;
        }

    }


    /**
     * Starts VideoPlayerActivity with the URLs in play order, either the advertisement then the
     * stream or the stream alone.
     */
    public void startActivityForVideo(String[] streamingUrl)
    {

        final Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("videoStreamingUrls", streamingUrl);
        startActivity(intent);


    }

    /**
     * Requests a video advertisement; the response id 166 lets the NetworkListener callbacks below
     * recognise this request, and this activity is passed as the listener.
     */
    public void apiCallForVideo()
    {
        final String url = "getads?" + "appId=" + "YOUR_APP_ID" + "&keyword=" + "testVdo" + "&type=vdo";
        AsyncThreadForApi asyncThreadForApi = new AsyncThreadForApi(this, AdvertisementObjModel.class, this);
        asyncThreadForApi.setResponseId(SENDER_GET_ADDS_VIDEO_ID);
        // The second argument is the base address for this request, separate from
        // StaticParameters.baseUrl used by the purchase checks.
        asyncThreadForApi.execute(url, "http://203.0.113.10:2405/");

    }

    /**
     * Shows the most recently created progress dialog again if it is hidden; before any purchase
     * check the field is null and nothing happens.
     */
    @Override
    public void showLoader(final int senderId)
    {

        if(progressDialog!=null && !progressDialog.isShowing()){
            progressDialog.show();
        }

    }

    /**
     * If the advertisement request fails, the stream plays without it; an empty or missing stream
     * URL goes to the error handler instead.
     */
    @Override
    public void onErrorReceived(int senderId, BaseModel response)
    {

        if (senderId == SENDER_GET_ADDS_VIDEO_ID)
        {
            if(progressDialog!=null && progressDialog.isShowing())
            {
               progressDialog.dismiss();
            }
            if(liveSteamUrl==null || liveSteamUrl.isEmpty()){
              PtvLiveStreamingHandler.onErrorLoadUrl(this);
              return;
            }
            String[] streamingUrl = new String[]{liveSteamUrl};
            startActivityForVideo(streamingUrl);

        }
    }

    /**
     * On success the advertisement URL is placed before the stream URL, so the ad plays first. The
     * cast assumes an AdvertisementObjModel, and when no stream URL is set only the progress
     * dialog is dismissed.
     */
    @Override
    public void onResponseReceive(int senderId, BaseModel response)
    {

        if (senderId == SENDER_GET_ADDS_VIDEO_ID)
        {
            if(progressDialog!=null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            AdvertisementObjModel advertisementObj = (AdvertisementObjModel) response;
            if(liveSteamUrl!=null && !liveSteamUrl.isEmpty()){
                String[] streamingUrl = new String[]{advertisementObj.getAdvertisements().getAds(),liveSteamUrl};
                startActivityForVideo(streamingUrl);
            }
        }
    }
    /**
     * Registered in onResume for the commentary-completed action; each broadcast switches the
     * play/pause image back to the play icon.
     */
    public class MyBroad extends BroadcastReceiver
    {

        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            ((ImageView)findViewById(R.id.imageViewCommentaryPlayPause)).setImageResource(R.drawable.ic_audio_pl);

        }

    }

    /**
     * Assigned in onCreate to an intent for AudioClipService.
     */
    private Intent commentaryService;

}
