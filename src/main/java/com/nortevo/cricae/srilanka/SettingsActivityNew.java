/*
 * Shows and edits a device's alert settings, keeping them in local preferences and on the server.
 * onCreate starts two requests: the country list and this device's saved settings. Meanwhile it
 * fills the controls from local preferences. When settings arrive, the controls are overwritten
 * and the change listeners are attached. After that, every toggle or country pick posts a full
 * snapshot. A settings reply whose status is false opens a re-registration dialog.
 * moveToReregistration then clears the stored uuid and phone number and opens
 * RegistrationActivity. Pressing back writes the control states to local preferences.
 */
package com.nortevo.cricae.srilanka;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;
import com.nortevo.cricae.srilanka.facadelibrary.CricaeSharedPreferences;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.interfaces.NetworkListener;
import com.nortevo.cricae.srilanka.models.CountriesModel;
import com.nortevo.cricae.srilanka.models.ResponseCountriesModel;
import com.nortevo.cricae.srilanka.models.SettingsModel;
import com.nortevo.cricae.srilanka.models.SettingsResponseModel;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.util.ArrayList;

public class SettingsActivityNew extends SherlockActivity implements
		NetworkListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		AlertDialogRegistration.Reregistration {
	/**
	 * Request tags passed to setResponseId. The NetworkListener callbacks compare senderId against
	 * them because one activity handles all three requests.
	 */
	private int SENDERID_GET_SETTINGS = 2000;
	private int SENDER_POST_SETTINGS = 150;
	private int SENDER_GET_COUNTRIES = 151;
	private ProgressDialog progressDialog;
	private TextView tvSelectCountry, tvTVShows;
	private LinearLayout lyProgramsHolder;
	CheckBox cbFavouriteTeamNews, cbSix, cbFour, cbWicket, cbBallByBall;
	Switch switchNotification;

	/**
	 * Passed as the checked item of the single-choice dialog; -1 means no row is preselected.
	 */
	private int defaultSelectedCountry = -1;
	/**
	 * Stays null until the countries response arrives. Its order matches the dialog rows, so an
	 * index here is also a row position.
	 */
	String[] countriesName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings_activity_layout);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		progressDialog = new ProgressDialog(SettingsActivityNew.this);
		// The countries request starts before the settings request, and both share the one
		// progressDialog.
		getCountriesList();

		AsyncThreadForApi asyncThreadForApi = new AsyncThreadForApi(
				SettingsActivityNew.this, SettingsResponseModel.class,
				SettingsActivityNew.this);
		asyncThreadForApi.setResponseId(SENDERID_GET_SETTINGS);
		asyncThreadForApi.execute(StaticParameters.getSettings
				+ StaticMethod.getDeviceId(SettingsActivityNew.this),
				StaticParameters.baseUrl);

		// handling views

		tvTVShows = (TextView) findViewById(R.id.tvTVShows);
		// Stays hidden unless addPrograms receives at least one program.
		tvTVShows.setVisibility(View.GONE);
		switchNotification = (Switch) findViewById(R.id.switchNotification);
		// Each initial state comes from the locally stored settings, which onBackPressed writes.
		switchNotification.setChecked(StaticMethod
				.isSettingsNotification(SettingsActivityNew.this));

		cbFavouriteTeamNews = (CheckBox) findViewById(R.id.cbFavouriteTeamNews);
		cbFavouriteTeamNews.setChecked(StaticMethod
				.isSettingsFavouriteTeam(SettingsActivityNew.this));

		cbSix = (CheckBox) findViewById(R.id.cbSix);
		cbSix.setChecked(StaticMethod
				.isSettingsSixes(SettingsActivityNew.this));

		cbFour = (CheckBox) findViewById(R.id.cbFour);
		// Every box gets its local value before a listener is attached, so setChecked here does
		// not trigger a server save.
		cbFour.setChecked(StaticMethod
				.isSettingsFours(SettingsActivityNew.this));

		cbWicket = (CheckBox) findViewById(R.id.cbWicket);
		cbWicket.setChecked(StaticMethod
				.isSettingsWickets(SettingsActivityNew.this));

		cbBallByBall = (CheckBox) findViewById(R.id.cbBallByBall);
		cbBallByBall.setChecked(StaticMethod
				.isSettingsBallByBall(SettingsActivityNew.this));

		tvSelectCountry = (TextView) findViewById(R.id.tvSelectCountry);
		// Only the country label gets a click listener here; the check-change listeners wait for
		// enableCheckedChangeListener.
		tvSelectCountry.setOnClickListener(SettingsActivityNew.this);
		lyProgramsHolder = (LinearLayout) findViewById(R.id.lyProgramsId);
	}

	/**
	 * Attaches the remaining listeners only after the server settings are applied or have failed
	 * to load, so that filling the controls does not post settings back.
	 */
	public void enableCheckedChangeListener() {
		// Calling this twice only replaces each listener with the same one, because both the error
		// path and the success path can call it.
		cbFour.setOnCheckedChangeListener(this);
		cbSix.setOnCheckedChangeListener(SettingsActivityNew.this);

		cbWicket.setOnCheckedChangeListener(this);
		cbBallByBall.setOnCheckedChangeListener(this);
		cbFavouriteTeamNews.setOnCheckedChangeListener(SettingsActivityNew.this);

		switchNotification.setOnCheckedChangeListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvSelectCountry) {
			showFavouriteCountry();
		}
	}

	private void getCountriesList() {
		// call server
		AsyncThreadForApi asyncThreadForApi = new AsyncThreadForApi(
				SettingsActivityNew.this, ResponseCountriesModel.class,
				SettingsActivityNew.this);
		asyncThreadForApi.setResponseId(SENDER_GET_COUNTRIES);
		asyncThreadForApi.execute(StaticParameters.getTeamsByTournmentId
				+ StaticMethod.getDeviceId(this), StaticParameters.baseUrl);

	}

	// showing favourite country
	private void showFavouriteCountry() {
		// Finds the row matching the current label. If nothing matches, the index keeps its
		// earlier value, initially -1.
		if (countriesName != null) {
			for (int i = 0; i < countriesName.length; i++) {
				if (countriesName[i].equals(tvSelectCountry.getText()
						.toString())) {
					defaultSelectedCountry = i;
					break;
				}
			}

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(getString(R.string.alert_settings_country_title));
			alertDialog.setIcon(R.drawable.ic_launcher);

			// Picking a row sets the label, closes the dialog and posts the settings at once.
			alertDialog.setSingleChoiceItems(countriesName,
					defaultSelectedCountry,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							tvSelectCountry.setText(countriesName[which]);
							dialog.dismiss();
							saveSettingsOnServer();
						}
					});
			// With an empty team list the dialog is built but never shown, so the tap does nothing
			// visible.
			if (countriesName.length > 0)
				alertDialog.show();

		} else {
			// A tap before the list has loaded only refetches it; the user must tap again once it
			// arrives.
			getCountriesList();
		}
	}

	// save setting on server
	public void saveSettingsOnServer() {
		// The placeholder label blocks the save. A case-insensitive match shows a toast instead,
		// so settings never post without a chosen country.
		if (!tvSelectCountry.getText().toString()
				.equalsIgnoreCase("Select Country")) {

			SharedPreferences settings = getSharedPreferences(
					SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
			// An empty default means no token is stored, and the check before the request leaves
			// the token unset in that case.
			String tokenId = settings.getString(SplashActivity.GCM_TOKEN, "");

			SettingsModel setting = new SettingsModel();
			setting.setUuid(StaticMethod.getDeviceId(SettingsActivityNew.this));
			String selectedCountry = tvSelectCountry.getText().toString() != "Select Country" ? tvSelectCountry
					.getText().toString() : "";
			setting.setFavoriteCountry(selectedCountry);
			setting.setSendAlert(switchNotification.isChecked());
			setting.setSixHitAlert(cbSix.isChecked());
			setting.setFourHitAlert(cbFour.isChecked());
			setting.setWicketAlert(cbWicket.isChecked());
			setting.setBallAlert(cbBallByBall.isChecked());
			// Only the checked TV program boxes are sent.
			setting.setTvShows(getPrograms());
			setting.setProtocol("gcm");

			if (!tokenId.isEmpty())
				setting.setTokenId(tokenId);

			AsyncThreadForApi asyncThreadForApi = new AsyncThreadForApi(
					SettingsActivityNew.this, SettingsResponseModel.class,
					SettingsActivityNew.this, "settingsss", setting);
			asyncThreadForApi.setResponseId(SENDER_POST_SETTINGS);
			asyncThreadForApi.execute(StaticParameters.save_settings_post,
					StaticParameters.baseUrl);
		} else {
			Toast.makeText(SettingsActivityNew.this,
					getString(R.string.settings_country_error),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Only the back key stores the control states locally, and they are the states the next
	 * onCreate starts from.
	 */
	@Override
	public void onBackPressed() {
		// save sharedpreferences on back
		StaticMethod.setSettingsNotification(getApplicationContext(),
				switchNotification.isChecked());
		StaticMethod.setSettingsFavouriteTeam(getApplicationContext(),
				cbFavouriteTeamNews.isChecked());
		StaticMethod.setSettingsSixes(getApplicationContext(), cbSix.isChecked());
		StaticMethod.setSettingsFours(getApplicationContext(),cbFour.isChecked());
		StaticMethod.setSettingsWickets(getApplicationContext(),cbWicket.isChecked());
		StaticMethod.setSettingsBallByBall(getApplicationContext(),cbBallByBall.isChecked());

		super.onBackPressed();
	}

	// capture server response
	@Override
	public void showLoader(int senderId) {
		try {
			if (senderId == SENDERID_GET_SETTINGS && !progressDialog.isShowing()) {
				progressDialog.show();
			}
			if (senderId == SENDER_GET_COUNTRIES && !progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			System.out.println("Error show dialog in SettingsActivityNew"
					+ e.toString());
		}
	}

	@Override
	public void onErrorReceived(int senderId, BaseModel response) {
		try {
			if (senderId == SENDER_GET_COUNTRIES) {
				// dismiss loader
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				CricaeSharedPreferences.showErrorDialog(null, null, this);
			}
			if (senderId == SENDERID_GET_SETTINGS) {
				enableCheckedChangeListener();
				// dismiss loader
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				CricaeSharedPreferences.showErrorDialog(null, null, this);
			}
		} catch (Exception e) {
			System.out
					.println("Error from server dialog in SettingsActivityNew"
							+ e.toString());
		}
	}

	// response receiver
	@Override
	public void onResponseReceive(int senderId, BaseModel response) {
		// A null response is ignored entirely, including the loader dismissal below.
		if (response != null) {
			if (senderId == SENDER_GET_COUNTRIES) {
				ArrayList<CountriesModel> countriesModels = ((ResponseCountriesModel) response)
						.getTeams();
				// The array is sized to the team count and filled in server order. For example,
				// three teams give indexes 0 to 2, matching the dialog rows.
				countriesName = new String[countriesModels.size()];

				int count = 0;
				for (CountriesModel countries : countriesModels) {
					countriesName[count] = countries.getTeamFullName();
					count++;
				}
			}

			// Post replies are also SettingsResponseModel, but the sender id check limits this
			// block to the fetch.
			if (response instanceof SettingsResponseModel) {
				if (senderId == SENDERID_GET_SETTINGS) {
					try {
						SettingsResponseModel responseModel = (SettingsResponseModel) response;
						// When status is false, the re-registration dialog opens and the listeners
						// stay detached.
						if (responseModel.isStatus()) {
							SettingsModel settings = responseModel.getSettings();
							switchNotification.setChecked(settings
									.isSendAlert());
							// An empty saved country restores the placeholder, which
							// saveSettingsOnServer refuses until a country is picked.
							tvSelectCountry.setText(settings
									.getFavoriteCountry().isEmpty() ? "Select Country"
									: settings.getFavoriteCountry());
							cbFavouriteTeamNews.setChecked(settings
									.isSendAlert());
							cbSix.setChecked(settings.isSixHitAlert());
							cbFour.setChecked(settings.isFourHitAlert());
							cbWicket.setChecked(settings.isWicketAlert());
							cbBallByBall.setChecked(settings.isBallAlert());
							addPrograms(settings.getTvShows());

							// Attached only after every setChecked above, so filling the controls
							// from the server posts nothing back.
							enableCheckedChangeListener();
						} else {
							AlertDialogRegistration
									.showAlertDialog(this, this);
						}
					} catch (Exception e) {
						System.out.println("Error parsing response"
								+ e.toString());
					}

				}
			}

			// This runs for every non-null response, so whichever reply arrives first closes the
			// shared loader.
			try {
				// dismiss loader
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
				System.out.println("Error showing dismiss dialog"
						+ e.toString());
			}
		}
	}

	/**
	 * Clears earlier boxes first so a repeat call doesn't duplicate them. New boxes start
	 * unchecked and have no listener, so ticking one posts nothing until another control changes.
	 */
	private void addPrograms(ArrayList<String> programsList) {
		lyProgramsHolder.removeAllViews();
		for (String programs : programsList) {
			CheckBox cbPrograms = new CheckBox(this);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			cbPrograms.setLayoutParams(layoutParams);
			cbPrograms.setTextColor(getResources().getColor(R.color.white));
			cbPrograms.setText(programs);
			lyProgramsHolder.addView(cbPrograms);
		}

		if (programsList.size() > 0)
			tvTVShows.setVisibility(View.VISIBLE);
	}

	/**
	 * Casts every child to CheckBox, which holds because addPrograms adds nothing else to this
	 * layout.
	 */
	private ArrayList<String> getPrograms() {
		ArrayList<String> selectedTvPrograms = new ArrayList<>();
		for (int i = 0; i < lyProgramsHolder.getChildCount(); i++) {
			CheckBox selectedProgram = (CheckBox) lyProgramsHolder
					.getChildAt(i);

			if (selectedProgram.isChecked())
				selectedTvPrograms.add(selectedProgram.getText().toString());
		}

		return selectedTvPrograms;
	}

	/**
	 * Any control change posts the whole current snapshot, not just the changed value.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		saveSettingsOnServer();
	}

	/**
	 * Empty strings overwrite the uuid and phone keys. commit writes synchronously, so the values
	 * are cleared before RegistrationActivity starts.
	 */
	@Override
	public void moveToReregistration() {
		// clear the stored registration values
		SharedPreferences settings = getSharedPreferences(
				SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(SplashActivity.UUID_KEY, "");
		editor.putString(SplashActivity.PHNUM_KEY, "");
		editor.commit();

		Intent intent = new Intent(this, RegistrationActivity.class);
		startActivity(intent);
	}

}
