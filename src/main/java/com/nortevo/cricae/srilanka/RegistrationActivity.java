/*
 * Registers a mobile number and operator, then hands off to PinActivity for the SMS PIN step. A
 * device identifier is chosen from the IMEI, then the subscriber id, then ANDROID_ID. The number
 * is normalized to the "92" form and checked to be all digits. A settings request then runs on a
 * worker thread, and its reply decides between opening PinActivity and showing an alert.
 */
package com.nortevo.cricae.srilanka;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.ErrorModel;
import com.nortevo.cricae.srilanka.facadelibrary.RestendFacade;
import com.nortevo.cricae.srilanka.facadelibrary.SettingsModel;
import com.nortevo.cricae.srilanka.facadelibrary.SettingsModelPOJO;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.fragments.InvalidDialogFragment;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import roboguice.inject.InjectView;

public class RegistrationActivity extends RoboSherlockFragmentActivity {
	@InjectView(R.id.editCountryCode)
	EditText editCountryCode;
	@InjectView(R.id.txtphnum)
	EditText txtPhNum;
	@InjectView(R.id.spinnerCountry)
	Spinner spinnerCountry;
	@InjectView(R.id.btncontinue)
	Button btnContinue;

	private ProgressDialog progressDialog;
	public String phone_number;
	public String vendor;
	public String model;
	public String UUID;
	private RestendFacade restendFacade;
	private String regParms;
	/**
	 * Operator name; it stays null until a spinner label matches one of the five names checked.
	 */
	private String telco;
	private Handler handler;
	 public String password;
	 public String email;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any use of the @InjectView fields, because RoboGuice fills them when
		// the content view is set.
		setContentView(R.layout.activity_register);
		TelephonyManager tMgr =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
		vendor=Build.MANUFACTURER;
		model=Build.MODEL;
		UUID=tMgr.getDeviceId();
		
		// Fallback chain: a null or blank IMEI tries the subscriber id, and if that is also blank,
		// ANDROID_ID is used.
		if(UUID==null||UUID.trim().length()<1){
			
			UUID=tMgr.getSubscriberId();
		}
		if(UUID==null||UUID.trim().length()<1){
			UUID=Secure.getString(getContentResolver(), Secure.ANDROID_ID);
		}
		handler = new Handler();
		spinnerCountry.setSelection(0);
		// The spinner items are operator names; the initial one is mapped to telco here because no
		// selection event has fired yet.
		String country = spinnerCountry.getSelectedItem().toString();
		if (country.equalsIgnoreCase("Ufone")) {
			telco = "Ufone";
		}
		if (country.equalsIgnoreCase("Mobilink")) {
			telco = "Mobilink";
		}
		if (country.equalsIgnoreCase("Telenor")) {
			telco = "Telenor";
		}
		if (country.equalsIgnoreCase("Warid")) {
			telco = "Warid";
		}
		if (country.equalsIgnoreCase("Zong")) {
			telco = "Zong";
		}
		spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Ufone")) {
					telco = "Ufone";
				}
				if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Mobilink")) {
					telco = "Mobilink";
				}
				if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Telenor")) {
					telco = "Telenor";
				}
				if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Warid")) {
					telco = "Warid";
				}
				if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Zong")) {
					telco = "Zong";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				phone_number = txtPhNum.getText().toString();
				// At least three characters are required. For example, "03001234567" loses its
				// leading zero to become "3001234567", then "923001234567".
				if (!phone_number.isEmpty() && phone_number.length() >= 3) {

					if (phone_number.startsWith("0")) {
						phone_number = phone_number.substring(1, phone_number.length());
					}
					// "92" is always prepended, so a number typed with its country code ends up
					// with it twice.
					phone_number = "92" + phone_number;

					// isValid accepts only digits with a non-zero first digit; because of the "92"
					// prefix, this checks that the typed part is all digits, so "92300-123" fails.
					if (isValid(phone_number)){
						restendFacade = new RestendFacade(RegistrationActivity.this, SettingsModelPOJO.class);

						RegistrationActivity.this.startTimeConsumingTask();
					}else{
						
						InvalidDialogFragment dialog = new InvalidDialogFragment();
						dialog.show(getSupportFragmentManager(),"phn_num");
					}
				} else {

					Toast.makeText(RegistrationActivity.this, getString(R.string.toast_reg_error), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * matches() tests the whole string against the pattern, not just a prefix.
	 */
	private boolean isValid(String real) {
		boolean match=false;
		String st = "^[1-9]\\d*";
		
		Pattern pattern = Pattern.compile(st);
		Matcher matcher = pattern.matcher(real);
		if(matcher.matches()){
			match=true;
		}
		return match;
	}

	private void startTimeConsumingTask() {

		progressDialog = new ProgressDialog(this);

		progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
		progressDialog.setMessage(getString(R.string.alert_progress_text));
		progressDialog.setCancelable(true);
		progressDialog.show();

		Thread th = new Thread() {
			public void run() {
				handler.post(new Runnable() {
					// This field initializer runs on the worker thread when the Runnable is built,
					// so the blocking request finishes before post(); run() then handles the
					// result on the UI thread.
					final BaseModel baseModel = restendFacade.getModel("settings?auth_token=YOUR_AUTH_TOKEN&UUID=" + UUID + "&mobile_no=" + phone_number + "&telco="+telco+"&country=Pakistan&payment_mode=5", StaticParameters.baseUrl);

					public void run() {
						// Exceptions such as an empty settings list are caught so the spinner is
						// still dismissed below.
						try {

							if (baseModel instanceof ErrorModel) {
								CricaeSharedPreferences.showErrorDialog(null, null, RegistrationActivity.this);

							} else {

								ArrayList<SettingsModel> settingsModelAr = ((SettingsModelPOJO) baseModel).getSettings();
								SettingsModel settings = settingsModelAr.get(0);
								// The PIN goes to the number by SMS; the server checks the one the user enters.
								if ("true".equalsIgnoreCase(settings.getStatus())) {
									Intent i = new Intent(RegistrationActivity.this, PinActivity.class);
									i.putExtra(SplashActivity.UUID_KEY, UUID);
									i.putExtra(SplashActivity.PHNUM_KEY, phone_number);
									i.putExtra("userCountry", "Pakistan");
									i.putExtra("userOperator", telco);

									// Finishing first removes the registration screen, so Back
									// from PinActivity does not return here.
									finish();
									startActivity(i);
								}else{
									AlertDialog   alertDialog = new AlertDialog.Builder(RegistrationActivity.this).create();
									// Setting Dialog Title
									alertDialog.setTitle(getString(R.string.alert_error_title));
									// Setting Dialog Message
									alertDialog.setMessage(getResources().getString(R.string.regerr));
									// OK only closes the dialog; the user stays on this screen and
									// can correct the number.
									alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.alert_button_ok),
											new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {

										}
									});
									alertDialog.setIcon(R.drawable.ic_launcher);
									// Showing Alert Message
									alertDialog.show();
									
								}
							
							}

						} catch (Exception e) {

							e.printStackTrace();
						}
						progressDialog.dismiss();
					}
				});

			}
		};
		th.start();
	}

	ArrayList<SettingsModelPOJO> settingsModelPOJOs;
}
