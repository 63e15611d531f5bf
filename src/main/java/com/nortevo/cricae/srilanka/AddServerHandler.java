/*
 * Acts as an image view that polls an ad endpoint while it is attached to a window, shows the
 * returned banner, and opens the ad's redirect link when tapped. A Timer started on attach fires
 * at once and then every 60000 ms. Each tick posts to a Handler created with the view, so the
 * AsyncThreadForApi request is built and executed on that handler's thread instead of the timer
 * thread. Results come back through the NetworkListener callbacks, where only id 222 with an
 * AdvertisementObjModel updates the image and click target; detaching cancels the timer.
 */
package com.nortevo.cricae.srilanka;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.AdvertisementModel;
import com.nortevo.cricae.srilanka.models.AdvertisementObjModel;

import java.util.Timer;
import java.util.TimerTask;

public class AddServerHandler extends SmartImageView implements NetworkListener {

    private Timer timer;
    /**
     * Set on each request and checked in onResponseReceive to recognise ad responses.
     */
    private static final int SENDER_GET_ADDS_ID = 222;

    /**
     * Holds the latest ad; the click listener reads it at tap time, so a later response changes
     * where a tap leads.
     */
    private AdvertisementModel adv;

    public AddServerHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bound to the Looper of the thread that constructs the view; timer ticks run on the Timer's
     * own thread and hand work over through this handler.
     */
    private Handler handler = new Handler();

    /**
     * Maps densityDpi to the size code in the request; low and medium both give "md", and an
     * unlisted density such as 640 falls through to "xxh". For example, 320 dpi gives "xh".
     */
    private String getDensity() {

        String p = "";
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                p = "md";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                p = "md";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                p = "hd";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                p = "xh";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                p = "xxh";
                break;
            default:
                p = "xxh";
                break;
        }

        return p;

    }

    /**
     * Requests the banner ad at once and then once a minute while the view is shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is made on each attach, because a cancelled Timer cannot schedule again.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AsyncThreadForApi request = new AsyncThreadForApi(getContext(), AdvertisementObjModel.class, AddServerHandler.this);
                        request.setResponseId(SENDER_GET_ADDS_ID);
                        // The query path goes first and the base URL second; AsyncThreadForApi
                        // passes them to getModel in that order.
                        request.execute("getads?appId=YOUR_APP_ID&keyword=testImg&type=img&size=" + getDensity(),
                                "http://203.0.113.13:2405/");
                    }
                });
            }
        }, 0, 60000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops further ticks, though a request already posted to the handler still runs.
        timer.cancel();
    }

    @Override
    public void setImageUrl(String url) {
        super.setImageUrl(url);
    }


    /**
     * Left empty, so no loading state is shown while polling.
     */
    @Override
    public void showLoader(int senderId) {

    }

    /**
     * Left empty, so a failed poll keeps the current image and click target.
     */
    @Override
    public void onErrorReceived(int senderId, BaseModel response) {

    }

    @Override
    public void onResponseReceive(int senderId, BaseModel response) {
        if (senderId == SENDER_GET_ADDS_ID) {

            // The instanceof check also rejects a null response.
            if (response instanceof AdvertisementObjModel) {
                adv = ((AdvertisementObjModel) response).getAdvertisements();
                if (adv.getAds() != null) {
                    setImageUrl(adv.getAds());
                    // The listener is replaced on each response that has an image URL.
                    setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (adv != null) {
                                Uri uri = Uri.parse(adv.getRedirectURL());

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                getContext().startActivity(intent);
                            }

                        }
                    });
                }
            }

        }
    }
}
