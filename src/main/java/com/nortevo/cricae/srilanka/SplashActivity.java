/*
 * Shows a splash layout for two seconds, then finishes and opens MainActivity. If no GCM token is
 * stored, it first starts a background registration. The timer does not wait for that
 * registration, so MainActivity can open before a token exists. The public static key names and
 * preference file name are also read by other activities, such as SettingsActivityNew.
 */
package com.nortevo.cricae.srilanka;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.nortevo.cricae.srilanka.facadelibrary.NetworkStateManager;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.models.RegModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

	private static final int SENDER_GET_REG_URLS = 140;
	private static final int SENDER_GET_MSISDN = 141;
	private static final int SENDER_GET_SETTING = 142;
	private String uuid;
	/**
	 * Name of the shared preferences file; the keys below are used in it by the splash, settings
	 * and registration code.
	 */
	public static String PREFS_NAME = "ptv_prefs";
	public static String UUID_KEY = "uuid";
	public static String PHNUM_KEY = "phnum";
	public static String PHONE_TEMP_KEY = "number_temp";
	private String phNum;
	private ArrayList<RegModel> regModelArrayList;
	private RestendFacade restendFacade;
	private ProgressDialog progressDialog;
	public static String PIN_KEY = "pin";
	private NetworkStateManager networkStateManager = new NetworkStateManager();
	boolean startReturned = false;
	private int count = 0;
	private Handler handler;
	private GoogleApiClient mGoogleApiClient;

	public static String GCM_TOKEN = "gcmToken";
	private String gcmToken;
	private String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
	private List<String> skus;

	private String TAG_FB_gPls = "fb_or_google";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// An empty default marks "no token stored", which triggers registration.
		gcmToken = settings.getString(GCM_TOKEN, "");
		skipRegistration();
	}

	private void skipRegistration() {
		if (gcmToken.isEmpty())
			registerGCM();
		// The handler uses the main looper, so the delayed runnable runs on the UI thread.
		// onDestroy clears it by this reference.
		handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(
				new Runnable() {
					@Override
					public void run() {
						// Finishing first keeps the splash out of the back stack once MainActivity
						// opens.
						finish();
						startActivity(new Intent(SplashActivity.this, MainActivity.class));
					}
				},2000);
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the delay cancels the pending start of MainActivity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void registerGCM() {
		// gcm.register blocks, so it runs in doInBackground with the sender id as params[0]. The
		// token is saved with apply only when register returns. An IOException leaves it empty and
		// unsaved, so the next launch tries again.
		new AsyncTask<String, Long, String>() {
			@Override
			protected String doInBackground(String... params) {
				String token = "";
				try {
					GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
					token = gcm.register(params[0]);

					SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
					settings.edit().putString(GCM_TOKEN, token).apply();

				} catch (IOException e) {
					e.printStackTrace();
				}
				// Logs only whether registration succeeded, never the token itself.
				Log.d("TOKEN", "Token registration " + (token.isEmpty() ? "failed" : "succeeded"));
				return token;
			}

			@Override
			protected void onPostExecute(String s) {
				super.onPostExecute(s);
			}

		}.execute(GCM_SENDER_ID);

	}

}
