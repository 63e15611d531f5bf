package com.nortevo.cricae.srilanka.loaction;

import android.content.Context;
import android.content.res.Resources;

import com.nortevo.cricae.srilanka.R;

/**
 * Error messages for location services.
 * 
 */
public class LocationServiceErrorMessages {
	/**
	 * Static helper only; not instantiable.
	 */
	private LocationServiceErrorMessages() {

	}

	/**
	 * Gets error string associated with a given error code.
	 * 
	 * @param errorCode
	 *            Integer - error code.
	 * 
	 * @return String - error message associated with error code. The
	 *         unknown-error message if the error code is not recognized.
	 */
	public static String getErrorString(Context context, int errorCode) {
		Resources mResources = context.getResources();
		String errorString;

		// Codes 1–11 each map to their own string resource. Zero, negatives and anything above 11
		// fall to the unknown-error message, so the result is never null for a valid context.
		switch (errorCode) {
		case 1:
			errorString = mResources
					.getString(R.string.connection_error_missing);
			break;
		case 2:
			errorString = mResources
					.getString(R.string.connection_error_outdated);
			break;
		case 3:
			errorString = mResources
					.getString(R.string.connection_error_disabled);
			break;
		case 4:
			errorString = mResources
					.getString(R.string.connection_error_sign_in_required);
			break;
		case 5:
			errorString = mResources
					.getString(R.string.connection_error_invalid_account);
			break;
		case 6:
			errorString = mResources
					.getString(R.string.connection_error_needs_resolution);
			break;
		case 7:
			errorString = mResources
					.getString(R.string.connection_error_network);
			break;
		case 8:
			errorString = mResources
					.getString(R.string.connection_error_internal);
			break;
		case 9:
			errorString = mResources
					.getString(R.string.connection_error_invalid);
			break;
		case 10:
			errorString = mResources
					.getString(R.string.connection_error_misconfigured);
			break;
		case 11:
			errorString = mResources
					.getString(R.string.connection_error_license_check_failed);
			break;
		default:
			errorString = mResources
					.getString(R.string.connection_error_unknown);
			break;
		}
		return errorString;
	}
}
