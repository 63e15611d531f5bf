/*
 * Shows the list of upcoming matches: a worker thread fetches them through RestendFacade, and the
 * result is posted through a Handler to the UI thread, which fills the ListView with a
 * CustomUpcomingAdapter or shows an error dialog. The inForeground flag decides whether a posted
 * result may touch the views; onCreateView and onResume set it, and onPause clears it. A match
 * list that arrives while paused is dropped, and matchesDropped makes onResume run the whole load
 * again. buyMatch and addPurchase follow the same worker-then-post pattern against the purchase
 * endpoints, with a progress dialog open while they run.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.adapters.CustomUpcomingAdapter;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModel;
import com.nortevo.cricae.srilanka.facadelibrary.MatchModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchase;
import com.nortevo.cricae.srilanka.facadelibrary.ProductPurchasePOJO;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

public class UpcomingFragment extends RoboSherlockFragment {
    /**
     * Matches from the last successful load; the adapter is built over this same list.
     */
    private ArrayList<MatchModel> matchModels;
    private ListView listView;
    private CustomUpcomingAdapter customUpcomingAdapter;
    /**
     * Created in onActivityCreated, which runs on the UI thread, so every Runnable posted to it
     * runs there and may touch views and dialogs.
     */
    private Handler handler;
    /**
     * Shared request facade; onActivityCreated builds one for MatchModelPOJO and buyMatch
     * overwrites it with one for ProductPurchasePOJO, so each later request uses whichever was
     * assigned last.
     */
    private RestendFacade restendFacade;
    private ProgressDialog progressDialog;
    /**
     * True between onCreateView or onResume and the next onPause; posted results read it on the UI
     * thread before updating anything.
     */
    private boolean inForeground = false;
    /** Set when the match list arrived while paused; onResume loads it again. */
    private boolean matchesDropped;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View res = inflater.inflate(R.layout.fragment_upcoming, container, false);
        inForeground = true;
        listView = (ListView) res.findViewById(R.id.listViewUp);
        // The empty view shows until the first adapter is set, and again whenever the loaded list
        // has no matches.
        listView.setEmptyView(res.findViewById(R.id.emptyUpComing));

        return res;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler();
        // The facade must exist before the load starts, because the worker thread reads this
        // field.
        restendFacade = new RestendFacade(getActivity(), MatchModelPOJO.class);
        // Started here rather than in onCreateView, since the task needs the attached activity for
        // the device id and the action bar spinner.
        startTimeConsumingTask();
    }

    // Loads the upcoming matches on a background thread and fills the list on the UI thread
    private void startTimeConsumingTask() {
        // Turns on the action bar spinner; only a foreground delivery turns it off, so after a
        // dropped result it keeps spinning until the reload from onResume finishes.
        getSherlockActivity().setSupportProgressBarIndeterminateVisibility(true);
        // Read on the UI thread and captured as final so the worker never calls getActivity.
        final String uuid =StaticMethod.getDeviceId(getActivity());

        Thread thread = new Thread() {
            public void run() {
                // Blocking request on the worker thread; the path is upcoming_matches followed
                // directly by the device id, resolved against baseUrl.
                final BaseModel baseModel = restendFacade.getModel(StaticParameters.upcoming_matches + uuid,
                        StaticParameters.baseUrl);
                handler.post(new Runnable() {
                    public void run() {
                        // Checked on the UI thread at delivery time, not when the request started.
                        if (inForeground) {
                            // An ErrorModel means the request failed; the dialog is shown and the
                            // list keeps whatever adapter it had.
                            if (baseModel instanceof ErrorModel) {
                                CricaeSharedPreferences.showErrorDialog(null, null,
                                        getActivity());
                            } else {
                                try {
                                    // If the model is not a MatchModelPOJO the cast throws, the
                                    // catch logs it, the list stays unchanged and the spinner is
                                    // still turned off below.
                                    MatchModelPOJO matchModelPOJO = (MatchModelPOJO) baseModel;
                                    matchModels = matchModelPOJO.getMatches();
                                    // A fresh adapter per load replaces the previous rows entirely
                                    // rather than merging them.
                                    customUpcomingAdapter = new CustomUpcomingAdapter(getSherlockActivity(),
                                            R.layout.customrow_upcoming, matchModels);
                                    listView.setDrawingCacheEnabled(Boolean.TRUE);
                                    listView.setAdapter(customUpcomingAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("log_tag2", "Error Error " + e.toString());
                                }
                            }
                            // Reached after both the error path and the success path.
                            getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
                        } else {
                            // The result itself is discarded; onResume repeats the request instead
                            // of applying it later.
                            matchesDropped = true;
                        }
                    }
                });
            }
        };
        thread.start();

    }

    /**
     * Asks the server whether sku_item is already bought for this device and builds either an
     * already-bought alert or a charge prompt; a cancelable progress dialog stays up until the
     * answer is handled.
     */
    private void buyMatch(final String sku_item) {

        progressDialog = new ProgressDialog(getSherlockActivity());
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        restendFacade = new RestendFacade(getSherlockActivity(), ProductPurchasePOJO.class);

        Thread thread = new Thread() {
            public void run() {
                handler.post(new Runnable() {
                    // These field initializers run when the Runnable is constructed, which happens
                    // on the worker thread before post, so the telephony lookup and the blocking
                    // request stay off the UI thread; only run() executes there.
                    TelephonyManager tMgr = (TelephonyManager) getSherlockActivity()
                            .getSystemService(Context.TELEPHONY_SERVICE);

                    BaseModel baseModel = restendFacade.getModel(StaticParameters.isPurchase
                            + "&UUID=" + tMgr.getDeviceId() + "&purchase_identifier=" + sku_item, StaticParameters.baseUrl);

                    public void run() {

                        if (baseModel instanceof ErrorModel) {
                            CricaeSharedPreferences.showErrorDialog(null, null,
                                    getSherlockActivity());
                        } else {

                            // Only the first purchase record is read; a status of exactly the
                            // string true picks the already-bought message, anything else the
                            // charge prompt.
                            ProductPurchase purchase = ((ProductPurchasePOJO) baseModel).getProduct_purchases().get(0);
                            if (purchase.getStatus().equals("true")) {
                                final AlertDialog.Builder alert = new AlertDialog.Builder(
                                        getSherlockActivity());
                                alert.setMessage("Video already been purchased");
                                alert.setTitle("Buy Match");
                                alert.setIcon(R.drawable.ic_launcher);
                                alert.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });

                            } else {
                                final AlertDialog.Builder alert = new AlertDialog.Builder(
                                        getSherlockActivity());
                                alert.setMessage("You will charged via sms in order to avail this service");
                                alert.setTitle("Buy Match");
                                alert.setIcon(R.drawable.ic_launcher);
                                alert.setPositiveButton("Buy",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog1, int whichButton) {
                                            }
                                        });
                                alert.setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        }
                        // Dismissed on every path, the error path included.
                        progressDialog.dismiss();
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Reports orderId as the transaction for sku_item and this device, using the facade currently
     * held in restendFacade; the request again runs in the Runnable's field initializers on the
     * worker thread.
     */
    private void addPurchase(final String sku_item, final String orderId) {
        progressDialog = new ProgressDialog(getSherlockActivity());
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        Thread thread = new Thread() {
            public void run() {
                handler.post(new Runnable() {
                    TelephonyManager tMgr = (TelephonyManager) getSherlockActivity()
                            .getSystemService(Context.TELEPHONY_SERVICE);

                    BaseModel baseModel = restendFacade.getModel(StaticParameters.addPurchase + "&UUID=" + tMgr.getDeviceId() + "&transactionId=" +
                            orderId + "&purchase_identifier=" + sku_item, StaticParameters.baseUrl);

                    public void run() {
                        // When paused, neither the error dialog nor the dismissal happens, so the
                        // progress dialog stays open.
                        if (inForeground) {
                            if (baseModel instanceof ErrorModel) {
                                CricaeSharedPreferences.showErrorDialog(null, null,
                                        getSherlockActivity());
                            }
                            progressDialog.dismiss();
                        }

                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, posted results are held back instead of updating views.
        inForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        inForeground = true;
        // Cleared before reloading so each dropped list causes exactly one new request.
        if (matchesDropped) {
            matchesDropped = false;
            startTimeConsumingTask();
        }
    }
}
