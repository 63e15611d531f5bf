/*
 * Requests a video advertisement from a fixed endpoint as soon as it is constructed. The
 * constructor builds AsyncThreadForApi with this object as the listener, tags it with a sender id
 * and runs it at once.
 */
package com.nortevo.cricae.srilanka;

import android.content.Context;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.AdvertisementObjModel;

public class VideoAdvertismentHandler implements NetworkListener {

    /**
     * Tag given to setResponseId; the listener methods receive it back as senderId.
     */
    private static final int SENDER_GET_ADDS_VIDEO_ID = 180;
    private Context mContext;

    /**
     * The request starts inside the constructor, so create an instance only when a fetch is
     * wanted.
     */
    public VideoAdvertismentHandler(Context context) {
        mContext = context;
        //send request to server
        AsyncThreadForApi asyncThreadForApi = new AsyncThreadForApi(mContext, AdvertisementObjModel.class, VideoAdvertismentHandler.this);
        asyncThreadForApi.setResponseId(SENDER_GET_ADDS_VIDEO_ID);
        asyncThreadForApi.execute("getads?appId=YOUR_APP_ID&keyword=testVdo&type=vdo",
                "http://203.0.113.13:2405/");
    }

    @Override
    public void showLoader(int senderId) {

    }

    @Override
    public void onErrorReceived(int senderId, BaseModel response) {

    }

    @Override
    public void onResponseReceive(int senderId, BaseModel response) {

    }
}
