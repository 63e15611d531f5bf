package com.nortevo.cricae.srilanka.interfaces;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

/**
 * Interface used to maintain progress state on the client side
 */
public interface NetworkListener
{
	/**
	 * Called before a request starts; reqID matches the later response or error callback.
	 */
	public void showLoader(int reqID);

	/**
	 * 
	 * @param reqID
	 *            :request ID which is send to the server
	 * @param objResponse
	 *            :response object which is get from server which extends
	 *            BaseModel class
	 */
	public void onResponseReceive(int reqID, BaseModel objResponse);

	/**
	 * Error replies also arrive as a BaseModel, under the same reqID.
	 */
	public void onErrorReceived(int reqID, BaseModel objErrorResponse);
}
