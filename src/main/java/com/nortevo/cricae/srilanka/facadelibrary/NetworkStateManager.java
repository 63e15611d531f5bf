/*
 * Reads the active network from Android's ConnectivityManager. isOnline reports whether a network
 * exists and is connected, and the static identifyNetwork turns its type and mobile subtype into a
 * small int code. Each call fetches the service and network info afresh, so results reflect the
 * moment of the call.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkStateManager {

	NetworkInfo info;

	public boolean isOnline(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// With no active network this returns false without calling isConnected().
		return (networkInfo != null && networkInfo.isConnected());
	}

	public static int identifyNetwork(Context context) {
		int networkID = 0;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the result stays 0.
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return networkID;
		}
		// WiFi gives 1 without reading a subtype; mobile continues below, and any other network
		// type falls through with 0.
		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			// WiFi
			networkID = 1;
		} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			int networkType = networkInfo.getSubtype();
			// Unlisted mobile subtypes stay 0
			switch (networkType) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
				networkID = 1;
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				networkID = 2;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				networkID = 3;
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				networkID = 8;
				break;
			}
		}
		return networkID;
	}
}
