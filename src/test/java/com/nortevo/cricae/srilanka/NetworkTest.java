/*
 * Tests the request layer on its own: `AsyncThreadForApi` delivering results to a
 * `NetworkListener`, and `RestendFacade` fetching a model with a cache fallback when
 * `ConnectivityManager` reports no active network. One-element arrays hold the last callback's
 * result, so the anonymous listener and the `waitFor` lambdas can share them. JUnit builds a new
 * instance for each test method, so these arrays start empty every time.
 */
package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.DataBaseHandler;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.NetworkStateManager;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.AdvertisementObjModel;

import org.junit.Test;

public class NetworkTest extends AppTestBase {

    /**
     * Base URL of the ad server; the path is passed separately, and the cache key is the two
     * joined, as the cache check below shows.
     */
    private static final String AD_SERVER = "http://203.0.113.13:2405/";
    private static final String VIDEO_AD = "getads?appId=YOUR_APP_ID&keyword=testVdo&type=vdo";

    private final BaseModel[] received = new BaseModel[1];
    private final int[] errorId = {0};

    private final NetworkListener listener = new NetworkListener() {
        // Loader callbacks are ignored; only the outcome matters here.
        public void showLoader(int reqID) {
        }

        public void onResponseReceive(int reqID, BaseModel objResponse) {
            received[0] = objResponse;
        }

        // Errors are also stored in `received`, so the same wait condition serves both outcomes,
        // while `errorId` records which request failed.
        public void onErrorReceived(int reqID, BaseModel objErrorResponse) {
            errorId[0] = reqID;
            received[0] = objErrorResponse;
        }
    };

    @Test
    public void onlineRequestIsParsedDeliveredAndCached() throws Exception {
        AsyncThreadForApi request = new AsyncThreadForApi(context(), AdvertisementObjModel.class, listener);
        request.setResponseId(7);
        // `execute` takes the path first and the base URL second.
        request.execute(VIDEO_AD, AD_SERVER);
        waitFor(() -> received[0] != null);
        AdvertisementObjModel ad = (AdvertisementObjModel) received[0];
        assertEquals("http://ads.cricae.example/video/cricae-promo.mp4", ad.getAdvertisements().getAds());
        // A cached entry under base plus path shows that the response was stored after parsing.
        assertNotNull(new DataBaseHandler(context()).getModel(AD_SERVER + VIDEO_AD));
    }

    @Test
    public void offlineTheFreshCachedCopyIsReturned() {
        RestendFacade facade = new RestendFacade(context(), AdvertisementObjModel.class);
        // The first call, still online, fills the cache; after going offline, the second call must
        // return that cached copy.
        facade.getModel(VIDEO_AD, AD_SERVER);
        goOffline();
        BaseModel cached = facade.getModel(VIDEO_AD, AD_SERVER);
        assertEquals("http://ads.cricae.example/promo",
                ((AdvertisementObjModel) cached).getAdvertisements().getRedirectURL());
    }

    @Test
    public void offlineWithNothingCachedGivesNetworkError() {
        goOffline();
        BaseModel model = new RestendFacade(context(), AdvertisementObjModel.class).getModel(VIDEO_AD, AD_SERVER);
        // With no network and nothing cached, the status is -2, unlike -1 for an HTTP error, and
        // `identifyNetwork` reports 0.
        assertEquals(-2, ((ErrorModel) model).getStatus());
        assertEquals(0, NetworkStateManager.identifyNetwork(context()));
    }

    @Test
    public void errorStatusReachesOnErrorReceivedAsStatusMinusOne() throws Exception {
        AsyncThreadForApi request = new AsyncThreadForApi(context(), AdvertisementObjModel.class, listener);
        request.setResponseId(9);
        // The keyword "none" makes the server answer 404. The listener must get `onErrorReceived`
        // with request id 9, status -1 and the 404 in the exception text.
        request.execute("getads?appId=YOUR_APP_ID&keyword=none&type=vdo", AD_SERVER);
        waitFor(() -> received[0] != null);
        assertEquals(9, errorId[0]);
        assertEquals(-1, ((ErrorModel) received[0]).getStatus());
        assertTrue(((ErrorModel) received[0]).getException().contains("404"));
    }

    private static void goOffline() {
        // Setting the active network info to null is how the Robolectric connectivity shadow
        // reports that the device has no connection.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }
}
