/*
 * Runs one RestendFacade request off the UI thread and reports the result to a NetworkListener,
 * tagged with responseId. setResponseId must be called before execute, because onPreExecute passes
 * the id to showLoader and onPostExecute passes it to the result callback. doInBackground forwards
 * its first two strings to getModel, and any exception becomes a null result. onPostExecute sends
 * null or an ErrorModel to onErrorReceived and every other result to onResponseReceive.
 */
package com.nortevo.cricae.srilanka;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.UserinfoModel;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;

public class AsyncThreadForApi  extends AsyncTask<String, Integer, BaseModel> {

	Context activity;
	Class responseMode;
	/**
	 * Left at 0 unless setResponseId is called.
	 */
	private int responseId;
	NetworkListener listener;
    RestendFacade restendFacade;
	public AsyncThreadForApi (Context act,  Class responseModel, NetworkListener listener) {
		
		this.activity = act;
		responseMode = responseModel;
		this.listener = listener;
         restendFacade = new RestendFacade(activity,responseMode);
	}
    /**
     * Unlike the first constructor, this one also gives the facade a method name and a request
     * body.
     */
    public AsyncThreadForApi (Activity act, Class responseMode, NetworkListener listener,String methodname,UserinfoModel paramBody){

        this.activity = act;
        this.responseMode = responseMode;
        this.listener = listener;
        restendFacade = new RestendFacade(act,responseMode,methodname,paramBody);

    }

	public void setResponseId(int responseId)
	{
		this.responseId = responseId;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.showLoader(responseId);
	}

	@Override
	protected BaseModel doInBackground(String... params) {
	
		BaseModel model;
		try
		{
			
			// With fewer than two params, the array access throws inside the try, so the result is
			// null and is reported as an error.
			model = restendFacade.getModel( params[0],params[1]);
		} catch (Exception ex) {

			Log.d("KIA1", "11" + ex.getMessage());
			model =  null;
		}
		return model;
	}

	@Override
	protected void onPostExecute(BaseModel baseModel) {
		super.onPostExecute(baseModel);
		
		if(baseModel == null)
		{
			listener.onErrorReceived(responseId, baseModel);
		}
		else if (baseModel instanceof ErrorModel )
		{
			listener.onErrorReceived(responseId, baseModel);
		}
		else
		{
			listener.onResponseReceive(responseId, baseModel);
		}
	}
}
