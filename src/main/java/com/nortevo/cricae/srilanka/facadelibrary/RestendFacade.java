/*
 * Fetches a model from a REST endpoint, or from a local cache keyed by that endpoint's URL, and
 * returns it as a BaseModel. getModel checks connectivity first. When offline, it reads the cache
 * only if isCacheValid approves the stored timestamp. When online, it reads the cache only when
 * forceCache is set and the entry is fresh; otherwise it calls the network and stores the
 * serialized result with the current time. Failures become an ErrorModel with status -2 (offline
 * with no fresh cache) or -1 (request failed). The request, timeStamp, previousTimeStamp and obj
 * fields carry state between calls, so calls on one instance must not overlap.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.springframework.http.converter.json.GsonHttpMessageConverter;

public class RestendFacade {
    private String request = "";
    private String url = "";
    private ArrayList<BaseModel> response;
    private NetworkStateManager networkStateManager = new NetworkStateManager();
    private String previousTimeStamp = "0000-00-00 00:00:00";
    private String timeStamp;
    /**
     * One formatter per facade: SimpleDateFormat is not thread-safe, and facades run on several
     * threads at once.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds the latest result and is not reset per call, so a cached read that throws leaves the
     * previous call's value (null on the first call) to be returned.
     */
    private Object obj = null;
    private DataBaseHandler databaseHandler;
    private Context mContext;
    /**
     * Type handed to RestTemplate for the response body; the value is cast to BaseModel on return,
     * so any other type throws ClassCastException there.
     */
    private Class  responseType;
    private String json = "";
    /**
     * Picks the HTTP verb: "register", "settingsss" and "g" send a POST with reg_params as the
     * body; any other value, or null, sends a GET.
     */
    private String respType;
    /**
     * Only the four-argument constructor sets this, so with the other constructors a POST passes
     * null as the body.
     */
    private UserinfoModel reg_params;

    private String params;
    private String baseUrl;

    public RestendFacade(Context mContext,Class responseType) {
        this.mContext = mContext;
        this.responseType = responseType;
        this.databaseHandler = new DataBaseHandler(this.mContext);
    }

    public RestendFacade(Context mContext,Class responseType,String respType) {
        this.mContext = mContext;
        this.responseType = responseType;
        this.databaseHandler = new DataBaseHandler(this.mContext);
        this.respType = respType;
    }

    public RestendFacade(Context mContext,Class responseType, String respType,UserinfoModel reg_params) {
        this.mContext = mContext;
        this.responseType = responseType;
        this.databaseHandler = new DataBaseHandler(this.mContext);
        this.respType = respType;
        this.reg_params = reg_params;
    }

    /**
     * Same as the three-argument form with forceCache false, so an online device always goes to
     * the network.
     */
    public BaseModel getModel(String params,String baseUrl) {
        return getModel(params,baseUrl,false);
    }

    /**
     * Example: offline with an entry stored 2 hours ago returns the cached object; offline with
     * one stored 14 hours ago returns an ErrorModel with status -2.
     */
    public BaseModel getModel(String params,String baseUrl,boolean forceCache) {
        this.baseUrl = baseUrl;
        this.params = params;
        // Plain concatenation with no separator: base "a/" and params "b" give "a/b".
        this.url = this.baseUrl + this.params;
        // Must be set before isCacheValid runs, because it looks up the stored timestamp by this
        // key.
        request = url;
        Log.d("BAUBU ye dykh", "url: " + url);
        Log.d("http Network", "Network online ?:" + networkStateManager.isOnline(mContext));

        if (!networkStateManager.isOnline(mContext)) {
            //return last cached response
            if (isCacheValid()) {
                try {
                    obj = deserializeObject(databaseHandler.getModel(request));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                ErrorModel err = new ErrorModel();
                err.setStatus(- 2); //Network error code
                err.setException("Network Error");
                obj = err;
            }
        }
        else {
            Log.d("Http", "Inside online function 111");
            // With forceCache, a fresh entry skips the network; a stale one falls through to the
            // REST call.
            if (forceCache && isCacheValid()) {
                try {
                    obj = deserializeObject(databaseHandler.getModel(request));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            else {
                Log.d("Http", "Inside online function 000");
                //make a rest call and get current response
                CustomRestTemplate restTemplate = new CustomRestTemplate();

                restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());

                // Starts empty, so if the request throws, the length check below skips caching and
                // an ErrorModel is never stored.
                byte[] bArray = new byte[0];
                try {
                    if(respType != null){
                        if((respType.equals("register")  || respType.equals("settingsss")) ||
                               respType.equals("g")) {
                            obj = restTemplate.postForObject(url, reg_params, responseType);
                        }
                        else {
                            obj = restTemplate.getForObject(url, responseType);
                        }
                    }
                    else {
                        //GET by default
                        obj = restTemplate.getForObject(url , responseType);
                    }
                    bArray = serializeObject(obj);
                } catch (Exception e) {
                    Log.d("http AYA babu","error: "+ e.toString());
                    ErrorModel err = new ErrorModel();
                    err.setStatus(- 1); //custom error code
                    err.setException(e.toString());
                    obj = err;

                }
                if (obj != null) {
                    Log.d("Http", "Inside online function 000" + bArray.length + "--" + request + "--" + obj.toString());

                    // The entry is stamped with the store time, which isCacheValid later subtracts
                    // from the current time.
                    timeStamp =  dateFormat.format(new Date());
                    // serializeObject returns null on IOException; nothing is cached then.
                    if(bArray != null && bArray.length > 0) {
                        // Stored under request, the same key that getModel and isCacheValid read
                        // back.
                        databaseHandler.add(200,request,timeStamp, bArray);
                    }

                } else Log.d("http", "Object = null... unable to store");
            }
        }
        return (BaseModel)obj;

    }

    /**
     * Reverses serializeObject; corrupt bytes or an unloadable class throw, and getModel catches
     * both.
     */
    private Object deserializeObject(byte[] byteArray) throws IOException, ClassNotFoundException
    {
        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(byteArray);
        ObjectInputStream objectInputS =
                new ObjectInputStream(byteArrayInputStream);
        Object obj = objectInputS.readObject();
        objectInputS.close();
        return obj;
    }

    /**
     * Uses Java serialization; a field whose class is not Serializable raises
     * NotSerializableException, an IOException, so this returns null.
     */
    private byte[] serializeObject(Object obj) {
        byte[] bArray;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject((BaseModel)obj);
            out.close();
            bArray = bos.toByteArray();
        } catch (IOException ioe) {
            Log.e("serializeObject", "error" + ioe);
            return null;
        }
        return bArray;
    }

    /**
     * Also overwrites the timeStamp and previousTimeStamp fields as a side effect.
     */
    private boolean isCacheValid() {

        timeStamp =  dateFormat.format(new Date());
        previousTimeStamp = databaseHandler.getTimeStamp(request);

        long timeDifference = 0;

        try {
            // If either string fails to parse, timeDifference stays 0 and the entry counts as
            // valid.
            timeDifference = dateFormat.parse(timeStamp).getTime() - dateFormat.parse(previousTimeStamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d("isCacheValid", "done" + previousTimeStamp);
        // 20*40*60*1000 = 48,000,000 ms, or 800 minutes: an entry stored 10 hours (36,000,000 ms)
        // ago passes, and one stored 14 hours ago fails.
        return ((timeDifference < ( 20 * 40 * 60 * 1000)));

    }
}
