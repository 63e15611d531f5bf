/*
 * Renders the header for one match: team names, scores, overs, a detail or result line and both
 * flag images. For a live, unfinished match it also shows the balls of the last over. The match
 * and the live flag come in through the constructor, are copied into the fragment arguments and
 * are read back from there in onCreateView. A click on the scorecard view opens
 * SummaryScorecardActivity with the match's details. A click on the watch-live view checks on a
 * worker thread whether the stream is bought, then either requests an advertisement through
 * AsyncThreadForApi, whose NetworkListener callbacks open VideoPlayerActivity, or offers to buy
 * the stream by SMS.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.AsyncThreadForApi;
import com.nortevo.cricae.srilanka.PtvLiveStreamingHandler;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.VideoPlayerActivity;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchase;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchasePOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.AdvertisementObjModel;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.TimerTask;

public class UpperFragment extends RoboSherlockFragment implements View.OnClickListener, NetworkListener{


    /**
     * Set by the constructor and replaced from the arguments in onCreateView; onClick and the
     * stream callbacks use it without a null check.
     */
    private MatchModel matchModel;
    /**
     * Filled in onClick just before the scorecard intent is built.
     */
    private String teama_short, teamb_short, currentBattingTeamShort;
    /**
     * One dialog shared by shouldPlayVideo, the SMS prompt and the NetworkListener callbacks; the
     * callbacks check it for null before use.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced on each shouldPlayVideo call with a facade that parses ProductPurchasePOJO.
     */
    private RestendFacade restendFacade;
    /**
     * Created in onCreateView on the UI thread; the purchase check posts its result through it.
     */
    private Handler handler;
    /**
     * Chooses the detail text in onCreateView and is passed on as isLiveMatch; the scorecard
     * intent is otherwise the same either way.
     */
    private boolean liveMatch;
    /**
     * Holds the URL-encoded team name, not a full URL, and is handed to the scorecard screen as a
     * flag extra.
     */
    private String teamaFlagUrl;
    private String teambFlagUrl;
    private String uuid;

    /**
     * Used when the system recreates the fragment; the match then comes only from the saved
     * arguments.
     */
    public UpperFragment() {
    }

    /** The match and flag are kept in the arguments too, for a fragment the system recreates. */
    public UpperFragment(MatchModel matchModel, boolean liveMatch) {
        this.matchModel = matchModel;
        this.liveMatch = liveMatch;
        // putSerializable requires MatchModel to be Serializable; the bundle survives recreation,
        // while the fields set above do not.
        Bundle args = new Bundle();
        args.putSerializable("matchModel", matchModel);
        args.putBoolean("liveMatch", liveMatch);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragment = inflater.inflate(R.layout.fragment_upper, container, false);
        // Arguments win over the fields, so a constructed instance and a recreated one bind the
        // same data.
        if (getArguments() != null) {
            matchModel = (MatchModel) getArguments().getSerializable("matchModel");
            liveMatch = getArguments().getBoolean("liveMatch");
        }
        // Any failure while binding, such as a null field in the match, is printed and the partly
        // filled view is still returned, with every step after the failing one skipped.
        try {
            handler = new Handler();
            setCurrentOver(fragment);
            fragment.findViewById(R.id.ivfullScoresCard).setOnClickListener(this);
            // The watch-live view is always hidden when the view is created.
            fragment.findViewById(R.id.ivWatchLiveId).setVisibility(View.INVISIBLE);
            ((TextView) fragment.findViewById(R.id.textViewTeams)).setText(matchModel.getTeama() + " VS " + matchModel.getTeamb());
            ((TextView) fragment.findViewById(R.id.textViewScoreA)).setText(matchModel.getTeama_score());
            ((TextView) fragment.findViewById(R.id.textViewScoreB)).setText(matchModel.getTeamb_score());
            ((TextView) fragment.findViewById(R.id.textViewOversA)).setText(matchModel.getTeama_overs());
            ((TextView) fragment.findViewById(R.id.textViewOversB)).setText(matchModel.getTeamb_overs());
            // For a live match the number and venue text is written first but is then hidden when
            // the result is empty or overwritten by the result, so it never shows; a match that is
            // not live always shows the result.
            if (liveMatch) {
                ((TextView) fragment.findViewById(R.id.textViewDetail)).setText(matchModel.getMatchnumber() + " - " + matchModel.getVenue());
                // getMatchresult must not be null here; a null result throws, and the outer catch
                // then skips the flag images.
                if (matchModel.getMatchresult().isEmpty()) {
                    fragment.findViewById(R.id.textViewDetail).setVisibility(View.GONE);
                } else {
                    ((TextView) fragment.findViewById(R.id.textViewDetail)).setText(matchModel.getMatchresult());
                    fragment.findViewById(R.id.textViewDetail).setVisibility(View.VISIBLE);
                }
            } else {
                ((TextView) fragment.findViewById(R.id.textViewDetail)).setText(matchModel.getMatchresult());
                fragment.findViewById(R.id.textViewDetail).setVisibility(View.VISIBLE);
            }
            // Uri.encode percent-escapes characters not allowed in a URL, so a team named Sri
            // Lanka becomes Sri%20Lanka and its flag is requested as Sri%20Lanka.png.
            String teamA = Uri.encode(matchModel.getTeama(), "utf-8");
            String teamB = Uri.encode(matchModel.getTeamb(), "utf-8");
            teamaFlagUrl = teamA;
            teambFlagUrl = teamB;
            SmartImageView imageViewA = (SmartImageView) fragment.findViewById(R.id.imageViewTeamA);
            // The flag address is baseUrlSmartView, then flags_download, then the encoded name and
            // .png; SmartImageView downloads it itself.
            imageViewA.setImageUrl(StaticParameters.baseUrlSmartView + StaticParameters.flags_download + teamA + ".png");
            SmartImageView imageViewB = (SmartImageView) fragment.findViewById(R.id.imageViewTeamB);
            imageViewB.setImageUrl(StaticParameters.baseUrlSmartView + StaticParameters.flags_download + teamB + ".png");
        } catch (Exception ex) {
            System.out.println("UpperFragment:" + ex);
        }
        return fragment;
    }

    /**
     * Fills the six ball views from the comma-separated lastOver string. This happens only for a
     * live match that has a last over and no result yet; otherwise the row is left as the layout
     * defines it.
     */
    public void setCurrentOver(View fragment) {
        // matchModel is tested first so a null match skips the row; getMatchresult is called
        // without a null check.
        if (matchModel != null && matchModel.isLive() &&
                matchModel.getLastOver() != null && matchModel.getMatchresult().isEmpty()) {
            fragment.findViewById(R.id.lastOverId).setVisibility(View.VISIBLE);
            String[] splitArray = matchModel.getLastOver().split(",");
            TextView one = (TextView) fragment.findViewById(R.id.one);
            // Each view is reset to a plain ball with no text first, so views the loop does not
            // reach show an empty ball.
            clearBackground(one);
            TextView two = (TextView) fragment.findViewById(R.id.two);
            clearBackground(two);
            TextView three = (TextView) fragment.findViewById(R.id.three);
            clearBackground(three);
            TextView four = (TextView) fragment.findViewById(R.id.four);
            clearBackground(four);
            TextView five = (TextView) fragment.findViewById(R.id.five);
            clearBackground(five);
            TextView six = (TextView) fragment.findViewById(R.id.six);
            clearBackground(six);

            // The loop stops before index, so the final split element is never shown. For 3
            // elements index is 2, and elements 0 and 1 go to the first two views. For 9 elements
            // index is 8, count becomes 2, and elements 2 to 7 fill all six views. An empty string
            // splits to one empty element, so nothing is filled. String.split drops trailing empty
            // strings, so 1,2, yields two elements.
            int index = splitArray.length - 1;
            int count = 0;
            // count moves past zero only when there are more than six elements, keeping at most
            // six balls: those just before the last element.
            if (index > 5) {
                count = index - 6;
            }
            // i minus count picks the view, so the first element shown always lands in the first
            // view.
            for (int i = count; i < index; i++) {
                if (i == count + 0) {
                    setBackground(one, splitArray, i);
                } else if (i == count + 1) {
                    setBackground(two, splitArray, i);
                } else if (i == count + 2) {
                    setBackground(three, splitArray, i);
                } else if (i == count + 3) {
                    setBackground(four, splitArray, i);
                } else if (i == count + 4) {
                    setBackground(five, splitArray, i);
                } else if (i == count + 5) {
                    setBackground(six, splitArray, i);
                }

            }


        }
    }

    public void clearBackground(TextView textView) {
        textView.setBackgroundResource(R.drawable.ic_ball);
        textView.setText("");
    }

    /**
     * Marks one ball. An element ending in W) gets the red ball and only its first character, e.g.
     * 0(W) shows 0. One containing ld, b, nb or wd in any case gets the yellow ball and its first
     * character, e.g. 1NB shows 1. Anything else keeps the plain ball from clearBackground and
     * shows its whole text.
     */
    public void setBackground(TextView textView, String[] splitArray, int i) {
        if (splitArray[i].endsWith("W)")) {
            textView.setBackgroundResource(R.drawable.ic_ball_r);
            // Text turns white only in the two marked cases; the plain case leaves the text color
            // as it was.
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText(splitArray[i].substring(0, 1));
        } else if (splitArray[i].toLowerCase().contains("ld") ||
                splitArray[i].toLowerCase().contains("b") ||
                splitArray[i].toLowerCase().contains("nb") ||
                splitArray[i].toLowerCase().contains("wd")) {
            textView.setBackgroundResource(R.drawable.ic_ball_y);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText(splitArray[i].substring(0, 1));
        } else {
            textView.setText(splitArray[i]);
        }
    }


    @Override
    public void onClick(View v) {
        // Both branches build the same SummaryScorecardActivity intent; liveMatch only changes the
        // isLiveMatch extra.
        if (v.getId() == R.id.ivfullScoresCard) {
            if (liveMatch == false) {

                teama_short = matchModel.getTeama_short();
                teamb_short = matchModel.getTeamb_short();
                // The batting team's short code is teama_short only when team A's full name equals
                // current_batting_team; any other value, null included, yields teamb_short.
                if (matchModel.getTeama().equals(matchModel.getCurrent_batting_team())) {
                    currentBattingTeamShort = matchModel.getTeama_short();

                } else {
                    currentBattingTeamShort = matchModel.getTeamb_short();
                }
                int match_id = matchModel.getMatch_id();
                String matchStatus = matchModel.getMatchstatus();
                Intent intent = new Intent(getActivity(), SummaryScorecardActivity.class);
                intent.putExtra("match_id", match_id);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("currentBattingTeamShort", currentBattingTeamShort);
                intent.putExtra("teama_short", teama_short);
                intent.putExtra("teamb_short", teamb_short);
                intent.putExtra("isLiveMatch", liveMatch);
                intent.putExtra("matchPurchaseIdentifier", matchModel.getPurchase_identifier());
                intent.putExtra("commentaryUrl", matchModel.getCommentary_url());
                // These carry the encoded team names stored in onCreateView, not complete image
                // URLs.
                intent.putExtra("teama_flag_url", teamaFlagUrl);
                intent.putExtra("teamb_flag_url", teambFlagUrl);
                startActivity(intent);
            } else {

                teama_short = matchModel.getTeama_short();
                teamb_short = matchModel.getTeamb_short();
                if (matchModel.getTeama().equals(matchModel.getCurrent_batting_team())) {
                    currentBattingTeamShort = matchModel.getTeama_short();

                } else {
                    currentBattingTeamShort = matchModel.getTeamb_short();
                }
                int match_id = matchModel.getMatch_id();
                String matchStatus = matchModel.getMatchstatus();
                Intent intent = new Intent(getActivity(), SummaryScorecardActivity.class);
                intent.putExtra("match_id", match_id);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("currentBattingTeamShort", currentBattingTeamShort);
                intent.putExtra("teama_short", teama_short);
                intent.putExtra("teamb_short", teamb_short);
                intent.putExtra("isLiveMatch", liveMatch);
                intent.putExtra("matchPurchaseIdentifier", matchModel.getPurchase_identifier());
                intent.putExtra("commentaryUrl", matchModel.getCommentary_url());
                intent.putExtra("teama_flag_url", teamaFlagUrl);
                intent.putExtra("teamb_flag_url", teambFlagUrl);
                startActivity(intent);
            }
        }

        if (v.getId() == R.id.ivWatchLiveId) {

            // Starts the paid-stream flow with the match's live product id.
            shouldPlayVideo(matchModel.getPid_live_match());
        }
    }

    /**
     * Shows a cancelable progress dialog, then asks the server whether sku is bought for this
     * device; the answer is handled on the UI thread through handler, which onCreateView must
     * already have created.
     */
    private void shouldPlayVideo(final String sku) {
        try {
            progressDialog = new ProgressDialog(getSherlockActivity());
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
            progressDialog.setMessage(getString(R.string.progress_loading));
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Overwrites the shared facade so the response is parsed as ProductPurchasePOJO.
            restendFacade = new RestendFacade(getSherlockActivity(), ProductPurchasePOJO.class);

            Thread thread = new Thread() {
                public void run() {
                    handler.post(new Runnable() {
                        // Both field initializers run when the Runnable is built on the worker
                        // thread, so the blocking request stays off the UI thread; only run()
                        // below executes there.
                        TelephonyManager tMgr = (TelephonyManager) getSherlockActivity()
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        // The request path is isPurchase, then purchase_identifier with sku, then
                        // UUID with the device id from StaticMethod, resolved against baseUrl.
                        BaseModel baseModel = restendFacade.getModel(StaticParameters.isPurchase +
                                "&purchase_identifier=" + sku + "&UUID=" + StaticMethod.getDeviceId(getSherlockActivity()), StaticParameters.baseUrl);

                        public void run() {
                            // A failed check hands off to PtvLiveStreamingHandler's error
                            // handling, and no dialog is built.
                            if (baseModel instanceof ErrorModel) {
                                PtvLiveStreamingHandler.onErrorLoadUrl(getActivity());

                            } else {

                                // Only the first purchase record counts, and its status matches
                                // true in any letter case.
                                ProductPurchase purchase = ((ProductPurchasePOJO) baseModel).getProduct_purchases().get(0);
                                if (purchase.getStatus().equalsIgnoreCase("true")) {
                                    // When the stream is bought, the advertisement request starts
                                    // and the NetworkListener callbacks open the player.
                                    apiCallForVideo();

                                } else {
                                    // Without an attached activity the method returns before the
                                    // final dismiss, so the progress dialog is not closed on this
                                    // path.
                                    if (getSherlockActivity() == null) {
                                        return;
                                    }
                                    final AlertDialog.Builder alert = new AlertDialog.Builder(
                                            getSherlockActivity());
                                    alert.setMessage(getString(R.string.alert_live_stream_title));
                                    alert.setTitle(getString(R.string.alert_tilte_tv));
                                    alert.setIcon(R.drawable.ic_launcher);
                                    alert.setPositiveButton(getString(R.string.alert_button_watch_now),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog1, int whichButton) {
                                                    //SMS MESSAGE
                                                    SmsManager smsManager = SmsManager.getDefault();
                                                    // Buys the stream by texting a fixed short code; the
                                                    // body is a fixed prefix followed by the product id,
                                                    // and sendTextMessage needs the SEND_SMS permission.
                                                    smsManager.sendTextMessage("8030", null, "CRICAE,pid:" + sku, null, null);
                                                    dialog1.dismiss();
                                                    // The same progress dialog comes back, now not
                                                    // cancelable, and a java.util.Timer dismisses it
                                                    // after 10000 ms, that is 10 seconds; nothing else
                                                    // follows the wait.
                                                    progressDialog.setCancelable(false);
                                                    progressDialog.show();
                                                    final java.util.Timer timer = new java.util.Timer();
                                                    timer.schedule(new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            progressDialog.dismiss();
                                                        }
                                                    }, 10000);
                                                }
                                            });
                                    alert.setNegativeButton("Cancel",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog1, int whichButton) {
                                                    dialog1.dismiss();
                                                }
                                            });
                                    AlertDialog alertDg = alert.create();
                                    alertDg.show();

                                }
                            }

                            // Runs after every outcome except the detached return above, so the
                            // progress dialog is gone while the buy prompt is showing.
                            progressDialog.dismiss();
                        }
                    });
                }
            };
            thread.start();
        } catch (Exception e) {
            System.out.println("Video palying error" + e.getMessage());
        }
    }

    /**
     * Tags the advertisement request so onResponseReceive can tell its reply apart from other
     * senders.
     */
    private static final int SENDER_GET_ADDS_VIDEO_ID = 179;

    /**
     * Requests an advertisement with this fragment as NetworkListener; showLoader, onErrorReceived
     * and onResponseReceive receive its progress and result.
     */
    public void apiCallForVideo() {
        AsyncThreadForApi asyncThreadForApi = new AsyncThreadForApi(getActivity(), AdvertisementObjModel.class, this);
        asyncThreadForApi.setResponseId(SENDER_GET_ADDS_VIDEO_ID);
        asyncThreadForApi.execute("getads?appId=YOUR_APP_ID&keyword=testVdo&type=vdo", "http://203.0.113.13:2405/");
    }

    @Override
    public void showLoader(int senderId) {
        // Reopens the shared dialog only if shouldPlayVideo has already created it and it is
        // closed.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * senderId is not checked, so any failed request lands here. With no dialog the call does
     * nothing; otherwise the dialog closes. For example, when the ad fails but the match has a
     * stream URL, the player opens with that single URL and no advertisement.
     */
    @Override
    public void onErrorReceived(int senderId, BaseModel response) {
        if (progressDialog == null)
            return;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // A null or empty stream URL falls back to PtvLiveStreamingHandler's error handling
        // instead of starting the player.
        if (matchModel.getLive_stream_url() == null || matchModel.getLive_stream_url().isEmpty()) {
            PtvLiveStreamingHandler.onErrorLoadUrl(getActivity());
            return;
        }
        Intent intent = new Intent(getSherlockActivity(), VideoPlayerActivity.class);
        intent.putExtra("videoStreamingUrls", new String[]{matchModel.getLive_stream_url()});
        startActivity(intent);

    }

    @Override
    public void onResponseReceive(int senderId, BaseModel response) {
        // Only the advertisement request is handled; the player receives the ad first and the live
        // stream URL second, in that order.
        if (senderId == SENDER_GET_ADDS_VIDEO_ID) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            AdvertisementObjModel obj = (AdvertisementObjModel) response;
            Intent intent = new Intent(getSherlockActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoStreamingUrls", new String[]{obj.getAdvertisements().getAds(), matchModel.getLive_stream_url()});
            startActivity(intent);

        }
    }

}
