/*
 * Provides static helpers: a model for the overflow menu, and getter and setter pairs over the one
 * SharedPreferences file named by SplashActivity.PREFS_NAME, opened in MODE_PRIVATE. Each pair
 * shares a single key, and the plain getters return a default when the key is absent: an empty
 * string, false, or 1 for the payment mode. Setters up to the device id write with commit, which
 * blocks until the write finishes. The settings_* setters use apply, which updates memory at once
 * and writes later. AudioClipService sets and clears the commentary-playing flag through this
 * class.
 */
package com.nortevo.cricae.srilanka.staticmembers;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SplashActivity;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.ArrayList;
import java.util.List;

public class StaticMethod {
    /**
     * A new list on each call, in display order: one FEATURES header, then five rows. Headers and
     * rows share the List<Object>, so a reader tells them apart by type, Category or Item.
     */
    public static List<Object> getOverFlowMenuList() {
        List<Object> items = new ArrayList<Object>();
        items.add(new Category("FEATURES"));
        items.add(new Item("Matches", R.drawable.ic_menu_fixtures));
        items.add(new Item("Standings", R.drawable.ic_menu_standings));
        items.add(new Item("Media", R.drawable.ic_menu_media));
        items.add(new Item("Mobile TV", R.drawable.ic_menu_tv));
        items.add(new Item("About Us", R.drawable.ic_menu_about));

        return items;
    }

    /**
     * A menu row: a title and a drawable resource id. The package-private constructor lets only
     * this package create rows.
     */
    public static class Item {
        public String mTitle;
        public int mIconRes;

        Item(String title, int iconRes) {
            mTitle = title;
            mIconRes = iconRes;
        }
    }

    /**
     * A header in the menu list, carrying only its title.
     */
    public static class Category {
        public String mTitle;

        Category(String title) {
            mTitle = title;
        }
    }

    /**
     * Returns false until something has stored the flag; AudioClipService writes it when started
     * with fromCommentary.
     */
    public static boolean isCommentaryPlaying(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(SplashActivity.PREFS_NAME,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(
                StaticParameters.INTENT_KEY_COMMENTARY_PLAYING, false);
    }

    /**
     * commit writes synchronously, and its success result is dropped here.
     */
    public static void setCommentaryPlaying(Context activity,
                                            boolean commentaryPlaying) {
        SharedPreferences preferences = activity.getSharedPreferences(SplashActivity.PREFS_NAME,
                Context.MODE_PRIVATE);
        preferences
                .edit()
                .putBoolean(StaticParameters.INTENT_KEY_COMMENTARY_PLAYING,
                        commentaryPlaying).commit();
    }

    /**
     * Writes the same key that getAudioCommentaryUrl reads, so the two methods form a pair despite
     * their different names.
     */
    public static void setStreamUrl(Context activity, String url) {
        SharedPreferences preferences = activity.getSharedPreferences(SplashActivity.PREFS_NAME,
                Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.INTENT_KEY_COMMENTARY_URL, url)
                .commit();
    }

    /**
     * Returns an empty string when setStreamUrl has never stored a URL.
     */
    public static String getAudioCommentaryUrl(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(SplashActivity.PREFS_NAME,
                Context.MODE_PRIVATE);
        return preferences.getString(
                StaticParameters.INTENT_KEY_COMMENTARY_URL, "");
    }

    /**
     * Kept under its own key, apart from the commentary URL; getAudioClipUrl reads it back, empty
     * if unset.
     */
    public static void setAudioClipUrl(Context activity, String url) {
        SharedPreferences preferences = activity.getSharedPreferences(SplashActivity.PREFS_NAME,
                Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.INTENT_KEY_AUDIO_CLIP_URL, url)
                .commit();
    }

    public static String getAudioClipUrl(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(SplashActivity.PREFS_NAME,
                Context.MODE_PRIVATE);
        return preferences.getString(
                StaticParameters.INTENT_KEY_AUDIO_CLIP_URL, "");
    }

    /**
     * The team keys are literal strings rather than StaticParameters constants, so any other
     * reader must use the same text.
     */
    public static void setTeamA(Context activity, String teamA) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString("intentKeyTeamA", teamA).commit();
    }

    public static String getTeamA(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString("intentKeyTeamA", "");
    }

    /**
     * Stored apart from team A under its own literal key; getTeamB returns empty if unset.
     */
    public static void setTeamB(Context activity, String teamB) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString("intentKeyTeamB", teamB).commit();
    }

    public static String getTeamB(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString("intentKeyTeamB", "");
    }

    /**
     * Written with putInt, so it must be read back as an int under the same StaticParameters key,
     * as getPaymentMode does.
     */
    public static void setPaymentMode(Context activity, int paymentMode) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putInt(StaticParameters.PREF_KEY_PAYMENT_MODE, paymentMode).commit();
    }

    /**
     * Defaults to 1, not 0, when no payment mode has been stored.
     */
    public static int getPaymentMode(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getInt(StaticParameters.PREF_KEY_PAYMENT_MODE, 1);
    }

    /**
     * Country, operator and number each have their own StaticParameters key and read back as empty
     * strings until set.
     */
    public static void setCountry(Context activity, String country) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_COUNTRY, country).commit();
    }

    public static String getCountry(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_COUNTRY, "");
    }

    public static void setOperator(Context activity, String operator) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_OPERATOR, operator).commit();
    }

    public static String getOperator(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_OPERATOR, "");
    }

    public static void setNumber(Context activity, String number) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_NUMBER, number).commit();
    }

    public static String getNumber(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_NUMBER, "");
    }

    /**
     * Reads the key that setShowAd writes, so setShowAd(context, true) makes this return true;
     * false when never set.
     */
    public static boolean isTournamentPurchased(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(StaticParameters.PREF_KEY_TOURNAMENT_BOUGHT, false);
    }

    /**
     * Stores isPurchased under the tournament-bought key, the one isTournamentPurchased reads.
     */
    public static void setShowAd(Context activity, boolean isPurchased) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean(StaticParameters.PREF_KEY_TOURNAMENT_BOUGHT, isPurchased).commit();
    }

    /**
     * Operator type has a key separate from operator, so the two values are independent.
     */
    public static String getOperatorType(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_OPERATOR_TYPE, "");
    }

    public static void setOperatorType(Context activity, String operatorType) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_OPERATOR_TYPE, operatorType).commit();

    }

    /**
     * Empty string until setShortCode stores a value.
     */
    public static String getShortCode(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_SHORT_CODE, "");
    }

    public static void setShortCode(Context activity, String shortCode) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_SHORT_CODE, shortCode).commit();
    }

    /**
     * Reads the flag that setShowMyAd writes; false until set.
     */
    public static boolean shouldShowMyAdd(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(StaticParameters.PREF_KEY_MY_AD, false);
    }

    public static void setShowMyAd(Context activity, boolean showAd) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        // Like the other ad setters, this commit blocks until the value is written.
        pref.edit().putBoolean(StaticParameters.PREF_KEY_MY_AD, showAd).commit();

    }

    /**
     * The ad image URL and the ad URL below use separate keys; both read as empty strings until
     * set.
     */
    public static String getMyAdImageUrl(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_MY_AD_IMAGE_URL, "");
    }

    public static void setMyAdImageUrl(Context activity, String imageUrl) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_MY_AD_IMAGE_URL, imageUrl).commit();

    }

    public static String getMyAdUrl(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_MY_AD_URL, "");
    }

    public static void setMyAdUrl(Context activity, String myAdUrl) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_MY_AD_URL, myAdUrl).commit();
    }

    /**
     * The SMS message and prefix pairs follow the same pattern: separate keys, and an empty string
     * when unset.
     */
    public static String getSmsMessage(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_SMS_MESSAGE, "");

    }

    public static void setSmsMessage(Context activity, String smsMessage) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_SMS_MESSAGE, smsMessage).commit();

    }

    public static String getSmsPrefix(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(StaticParameters.PREF_KEY_SMS_PREFIX, "");

    }

    public static void setSmsPrefix(Context activity, String prefix) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(StaticParameters.PREF_KEY_SMS_PREFIX, prefix).commit();

    }

    /**
     * The id is stored under SplashActivity.UUID_KEY; getDeviceId writes here after a telephony
     * lookup.
     */
    public static void setDeviceIdFromSharePref(Context activity, String deviceId) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(SplashActivity.UUID_KEY, deviceId).commit();
    }

    public static String getDeviceIdFromSharePref(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        // Empty when no id was stored, which getDeviceId treats as absent.
        return pref.getString(SplashActivity.UUID_KEY, "");

    }

    /**
     * Returns the stored id when one exists. Otherwise it asks TelephonyManager, caches a non-null
     * answer through the application context, which opens the same preferences file, and returns
     * that answer. The TelephonyManager call needs the READ_PHONE_STATE permission.
     */
    public static String getDeviceId(Context context) {


        String mDeviceId = getDeviceIdFromSharePref(context);
        // getString returns the empty default when the key is missing, so the isEmpty test covers
        // a first run.
        if (mDeviceId == null || mDeviceId.isEmpty()) {
            // The telephony lookup only runs when nothing is cached.
            TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tMgr.getDeviceId() != null)
                setDeviceIdFromSharePref(context.getApplicationContext(), tMgr.getDeviceId());
            // If telephony reports null, nothing is stored and null is returned, so the next call
            // asks telephony again.
            mDeviceId = tMgr.getDeviceId();
        }
        return mDeviceId;
    }

    /**
     * Settings flags use apply, so a read right after the call sees the new value from memory even
     * before the write reaches disk. The key text is used exactly as written, here and in the
     * getter.
     */
    public static void setSettingsNotification(Context context, boolean enableNotifications) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean("settings_notifiction", enableNotifications).apply();
    }

    /**
     * False until the setting is stored, as with every settings_* getter below.
     */
    public static boolean isSettingsNotification(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("settings_notifiction", false);
    }

    /**
     * The favourite team, sixes, fours, wickets and ball-by-ball flags repeat this pair pattern,
     * each with its own literal key.
     */
    public static void setSettingsFavouriteTeam(Context context, boolean settingsFavouriteTeam) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean("settings_favourite_team", settingsFavouriteTeam).apply();
    }

    public static boolean isSettingsFavouriteTeam(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("settings_favourite_team", false);
    }

    public static void setSettingsSixes(Context context, boolean settingsSixes) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean("settings_sixes", settingsSixes).apply();
    }

    public static boolean isSettingsSixes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("settings_sixes", false);
    }

    public static void setSettingsFours(Context context, boolean settingsFours) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean("settings_fours", settingsFours).apply();
    }

    public static boolean isSettingsFours(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("settings_fours", false);
    }

    public static void setSettingsWickets(Context context, boolean settingsWickets) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean("settings_wickets", settingsWickets).apply();
    }

    public static boolean isSettingsWickets(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("settings_wickets", false);
    }

    public static void setSettingsBallByBall(Context context, boolean settingsBallByBall) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean("settings_ball_by_ball", settingsBallByBall).apply();
    }

    /**
     * Last pair: ball-by-ball, with the same false default; its setter writes through apply like
     * the other settings.
     */
    public static boolean isSettingsBallByBall(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("settings_ball_by_ball", false);
    }
}
