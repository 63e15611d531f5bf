/*
 * Takes the PIN the user types and sends it to the registration endpoint on a worker thread. The
 * request also carries the number, country, operator and UUID read from the starting intent. When
 * the server's first settings entry has status "true", the UUID, number and mobile login type are
 * saved to the SplashActivity preferences and MainActivity opens; otherwise a toast asks for the
 * PIN again. onCreate must read the extras before onSaveClicked uses them. The nested receiver
 * only logs incoming SMS text.
 */
package com.nortevo.cricae.srilanka;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nortevo.cricae.srilanka.enums.LoginOperators;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.SettingsModel;
import com.nortevo.cricae.srilanka.facadelibrary.SettingsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

public class PinActivity extends Activity {

	private PinBroadReceiver broadReceiver;
	private RestendFacade restendFacade;
	private Handler handler;
	private ProgressDialog progressDialog;
	private TextView txtPin;
	private String pin;
	private String number;
	private String operator;
	private String country;
	private String operatorType;
	private String uuid;
	private String shortCode;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pin);
		txtPin = (TextView)findViewById(R.id.txtpin);
		// Extras are read once here; a missing key leaves the field null, and it is then sent as
		// the text "null" in the query.
		number = getIntent().getStringExtra("phnum");
		country = getIntent().getStringExtra("userCountry");
		operator = getIntent().getStringExtra("userOperator");
		uuid = getIntent().getStringExtra("uuid");
	}

	public void onSaveClicked(View v){


		pin = txtPin.getEditableText().toString();
		// Any non-empty text is accepted as a PIN; an empty field only shows a toast and sends
		// nothing.
		if(!pin.isEmpty()){
			// Payment mode 5 and the user details are stored before the request, so they stay
			// saved even if the server rejects the PIN.
			StaticMethod.setPaymentMode(this, 5);
			StaticMethod.setCountry(this, country);
			StaticMethod.setOperator(this, operator);
			StaticMethod.setNumber(this, number);

			// The parameters start with "&" because they are appended to
			// StaticParameters.registerNumber in the worker thread.
			String url = "&UUID="+uuid+"&payment_mode=5"+"&country="+country+"&mobile_no="+number+"&telco="+operator+"&pin="+pin;
			startTimeConsumingTask(url);

		}else {
			Toast.makeText(PinActivity.this, "Please enter correct PIN", Toast.LENGTH_LONG).show();
		}

	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void startTimeConsumingTask(final String urlWidget) {

		progressDialog = new ProgressDialog(this);

		progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
		progressDialog.setMessage("Loading...");
		// The user can cancel the spinner with Back; the request keeps running and its result is
		// still handled.
		progressDialog.setCancelable(true);
		progressDialog.show();
		restendFacade = new RestendFacade(this, SettingsModelPOJO.class);

		// Created on the UI thread, so runnables posted to it from the worker run on the main
		// looper and may touch views.
		handler = new Handler();

		Thread th = new Thread() {
			public void run() {

				// Blocking network call, kept off the UI thread; the result is either an
				// ErrorModel or a SettingsModelPOJO.
				final BaseModel baseModel = restendFacade.getModel(
						StaticParameters.registerNumber + urlWidget, StaticParameters.baseUrl);

				handler.post(new Runnable() {
					public void run() {

						if (baseModel instanceof ErrorModel) {
							CricaeSharedPreferences.showErrorDialog(null, null, PinActivity.this);

						} else {
							ArrayList<SettingsModel> settingsModelAr = ((SettingsModelPOJO) baseModel).getSettings();
							// Only the first settings entry decides the outcome; its status is
							// compared case-insensitively with "true".
							SettingsModel settings = settingsModelAr.get(0);
							String status = settings.getStatus();

							if ("true".equalsIgnoreCase(status)) {
								// finish() only schedules closing, so the preference writes and
								// the MainActivity start below still run, and this screen leaves
								// the back stack.
								finish();
								SharedPreferences settingsForUUID = getSharedPreferences(
										SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
								SharedPreferences.Editor editorForUUID = settingsForUUID.edit();
								editorForUUID.putString(SplashActivity.UUID_KEY, uuid);
								editorForUUID.putString(SplashActivity.PHNUM_KEY,number);
								// Records the mobile number as the login method.
								editorForUUID.putInt("facebook_gplus", LoginOperators.BY_MOBILE.getValue());
								// commit() writes synchronously, so the values are stored before
								// MainActivity starts.
								editorForUUID.commit();
								Intent mobile_Intent=new Intent(PinActivity.this, MainActivity.class);
								startActivity(mobile_Intent);
 							} else {
								// The user may enter the PIN again.
								Toast.makeText(PinActivity.this, getString(R.string.toast_pin_error_msg), Toast.LENGTH_LONG).show();
							}
						}

						// Reached on every path that does not throw, so the spinner closes on
						// error, rejection or success.
						progressDialog.dismiss();

					}

				});

			}

		};
		th.start();
	}


	/**
	 * Joins the sender and body of each PDU in the "pdus" extra into one string and logs it.
	 */
	public class PinBroadReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			Bundle extras = intent.getExtras();
			Log.d("AAAA","aya");
			String strMessage = "";
			if ( extras != null )
			{
				Object[] smsextras = (Object[]) extras.get( "pdus" );

				for ( int j = 0; j < smsextras.length; j++ )
				{
					SmsMessage smsmsg = SmsMessage.createFromPdu((byte[]) smsextras[j] );

					String strMsgBody = smsmsg.getMessageBody();
					String strMsgSrc = smsmsg.getOriginatingAddress();
					// The string accumulates, so each log line also repeats the earlier parts of a
					// multi-part message.
					strMessage += "SMS from " + strMsgSrc + " : " + strMsgBody;
					Log.i("HELLO", strMessage);
				}
			}
		}
	}
}
