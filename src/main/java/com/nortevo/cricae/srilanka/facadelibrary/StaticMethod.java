/*
 * Supplies the overflow menu entries and static getter and setter pairs that keep app state in one
 * private SharedPreferences file. The menu is a flat Object list that mixes one Category header
 * with Item rows, so whoever draws it must tell rows apart by runtime type. Each accessor opens
 * the file again by SplashActivity.PREFS_NAME. Android returns one shared instance per name within
 * a process, so a value a setter writes is visible to its paired getter and to every other caller.
 * Getters fall back to a default when a key is missing, and no call order is required.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu data plus static accessors for one shared preferences file, SplashActivity.PREFS_NAME,
 * opened in private mode every time.
 */
public class StaticMethod {
    /**
     * Builds a new list on every call. Index 0 is the FEATURES header, and indices 1 to 5 are
     * Matches, Standings, Media, Mobile TV and About Us in that order. Inserting an entry shifts
     * the index of every entry after it.
     */
    public static List<Object> getOverFlowMenuList() {
        List<Object> items = new ArrayList<>();

        // The header is a Category rather than an Item, so it carries a title but no icon
        // resource.
        items.add(new StaticMethod.Category("FEATURES"));
        items.add(new StaticMethod.Item("Matches", R.drawable.ic_menu_fixtures));
        items.add(new StaticMethod.Item("Standings", R.drawable.ic_menu_standings));
        items.add(new StaticMethod.Item("Media", R.drawable.ic_menu_media));
        items.add(new StaticMethod.Item("Mobile TV", R.drawable.ic_menu_tv));
        items.add(new StaticMethod.Item("About Us", R.drawable.ic_menu_about));

        return items;
    }

    /**
     * A header row holding only text. The constructor is package-private, so only code in this
     * package can create one, but the public field can be changed by anyone holding it.
     */
    public static class Category {
        public String mTitle;

        Category(String title) {
            this.mTitle = title;
        }
    }

    /**
     * A menu row that pairs a title with a drawable resource id from R. Both fields are public and
     * not final, so they can be changed after construction.
     */
    public static class Item {
        public int mIconRes;
        public String mTitle;

        Item(String title, int iconRes) {
            this.mTitle = title;
            this.mIconRes = iconRes;
        }
    }

    /**
     * Any Context works, whatever the parameter name. Returns false when the flag has never been
     * written.
     */
    public static boolean isCommentaryPlaying(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(
                StaticParameters.INTENT_KEY_COMMENTARY_PLAYING, false);
    }

    /**
     * commit writes to disk synchronously on the calling thread. The boolean success result it
     * returns is not checked here or in the other commit-based setters.
     */
    public static void setCommentaryPlaying(Context activity,
                                            boolean commentaryPlaying) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences
                .edit()
                .putBoolean(StaticParameters.INTENT_KEY_COMMENTARY_PLAYING,
                        commentaryPlaying).commit();
    }

    /**
     * Writes the key that getAudioCommentaryUrl reads, even though the method names differ.
     * Passing null to putString removes the key, after which the getter returns an empty string.
     */
    public static void setStreamUrl(Context activity, String url) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.INTENT_KEY_COMMENTARY_URL, url)
                .commit();
    }

    /**
     * Returns an empty string rather than null when no URL is stored, so callers should test for
     * emptiness.
     */
    public static String getAudioCommentaryUrl(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(
                StaticParameters.INTENT_KEY_COMMENTARY_URL, "");
    }

    /**
     * Uses INTENT_KEY_AUDIO_CLIP_URL, a different key from the commentary stream URL, so the two
     * URLs are stored independently.
     */
    public static void setAudioClipUrl(Context activity, String url) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences
                .edit()
                .putString(StaticParameters.INTENT_KEY_AUDIO_CLIP_URL, url)
                .commit();
    }

    public static String getAudioClipUrl(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(
                StaticParameters.INTENT_KEY_AUDIO_CLIP_URL, "");
    }

    /**
     * Team names use literal keys rather than StaticParameters constants. The spelling
     * intentKeyTeamA must match in both setTeamA and getTeamA for the pair to keep working.
     */
    public static void setTeamA(Context activity, String teamA) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString("intentKeyTeamA", teamA)
                .commit();
    }

    public static String getTeamA(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("intentKeyTeamA", "");
    }

    /**
     * Follows the same pattern as setTeamA under its own literal key, so changing one team name
     * never affects the other.
     */
    public static void setTeamB(Context activity, String teamB) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString("intentKeyTeamB", teamB)
                .commit();
    }

    public static String getTeamB(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("intentKeyTeamB", "");
    }

    /**
     * Stored as an int with commit, which pairs it with getPaymentMode.
     */
    public static void setPaymentMode(Context activity, int paymentMode) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putInt(StaticParameters.PREF_KEY_PAYMENT_MODE, paymentMode)
                .commit();
    }

    /**
     * Returns 1 when no mode has been stored, so an unset preference cannot be told apart from an
     * explicitly stored 1.
     */
    public static int getPaymentMode(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(StaticParameters.PREF_KEY_PAYMENT_MODE, 1);
    }

    /**
     * Writes PREF_KEY_COUNTRY, the key getCountry reads.
     */
    public static void setCountry(Context activity, String country) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.PREF_KEY_COUNTRY, country).commit();
    }

    /**
     * If a value of another type was ever stored under this key, getString throws
     * ClassCastException instead of returning the default. The same holds for every typed getter
     * in this class.
     */
    public static String getCountry(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_COUNTRY, "");
    }

    /**
     * Stores the operator name, which is kept separate from the operator type written by
     * setOperatorType.
     */
    public static void setOperator(Context activity, String operator) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.PREF_KEY_OPERATOR, operator)
                .commit();
    }

    /**
     * Returns an empty string until setOperator has stored a value.
     */
    public static String getOperator(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_OPERATOR, "");
    }

    /**
     * Stores the number under PREF_KEY_NUMBER. A null value removes the key.
     */
    public static void setNumber(Context activity, String number) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(StaticParameters.PREF_KEY_NUMBER, number)
                .commit();
    }

    public static String getNumber(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_NUMBER, "");
    }

    /**
     * Reads PREF_KEY_TOURNAMENT_BOUGHT, the key that setShowAd writes. It stays false until
     * setShowAd is called with true.
     */
    public static boolean isTournamentPurchased(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(
                StaticParameters.PREF_KEY_TOURNAMENT_BOUGHT, false);
    }

    /**
     * Writes the tournament-bought flag, so setShowAd(ctx, true) makes isTournamentPurchased
     * return true. It does not touch PREF_KEY_MY_AD, which only setShowMyAd changes.
     */
    public static void setShowAd(Context activity, boolean isPurchased) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(StaticParameters.PREF_KEY_TOURNAMENT_BOUGHT,
                        isPurchased).commit();
    }

    /**
     * Pairs with setOperatorType through PREF_KEY_OPERATOR_TYPE and returns an empty string when
     * the key is unset.
     */
    public static String getOperatorType(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences
                .getString(StaticParameters.PREF_KEY_OPERATOR_TYPE, "");
    }

    public static void setOperatorType(Context activity, String operatorType) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.PREF_KEY_OPERATOR_TYPE,
                        operatorType).commit();
    }

    /**
     * Returns the stored short code, or an empty string when setShowCode has not run.
     */
    public static String getShortCode(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_SHORT_CODE, "");
    }

    public static void setShortCode(Context activity, String shortCode) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.PREF_KEY_SHORT_CODE, shortCode)
                .commit();
    }

    /**
     * Reads the flag written by setShowMyAd. It reports false until true is stored there.
     */
    public static boolean shouldShowMyAdd(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(StaticParameters.PREF_KEY_MY_AD, false);
    }

    public static void setShowMyAd(Context activity, boolean showAd) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(StaticParameters.PREF_KEY_MY_AD, showAd)
                .commit();
    }

    /**
     * The image URL and the target URL of this ad use separate keys. Each returns an empty string
     * independently when unset.
     */
    public static String getMyAdImageUrl(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(
                StaticParameters.PREF_KEY_MY_AD_IMAGE_URL, "");
    }

    public static void setMyAdImageUrl(Context activity, String imageUrl) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString(StaticParameters.PREF_KEY_MY_AD_IMAGE_URL, imageUrl)
                .commit();
    }

    public static String getMyAdUrl(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_MY_AD_URL, "");
    }

    /**
     * Writes the key that getMyAdUrl reads, with commit like the other ad setters.
     */
    public static void setMyAdUrl(Context activity, String myAdUrl) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(StaticParameters.PREF_KEY_MY_AD_URL, myAdUrl).commit();
    }

    /**
     * Returns an empty string when no message is stored, so callers get no null.
     */
    public static String getSmsMessage(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_SMS_MESSAGE, "");
    }

    public static void setSmsMessage(Context activity, String smsMessage){
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(StaticParameters.PREF_KEY_SMS_MESSAGE, smsMessage).commit();
    }

    /**
     * The prefix uses its own key, separate from the SMS message, so the two can be set in either
     * order.
     */
    public static String getSmsPrefix(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(StaticParameters.PREF_KEY_SMS_PREFIX, "");
    }

    public static void setSmsPrefix(Context activity, String prefix) {
        SharedPreferences preferences = activity.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(StaticParameters.PREF_KEY_SMS_PREFIX, prefix).commit();
    }

    /**
     * The settings flags use apply instead of commit. The in-memory value changes before the
     * method returns, so isSettingsNotification sees it immediately, while the disk write happens
     * in the background. The literal key settings_notifiction must be spelled the same in both
     * methods.
     */
    public static void setSettingsNotification(Context context,
                                               boolean enableNotifications) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences
                .edit()
                .putBoolean("settings_notifiction",
                        enableNotifications).apply();
    }

    /**
     * Returns false when the key is absent, so notifications read as off until enabled.
     */
    public static boolean isSettingsNotification(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean("settings_notifiction",
                false);
    }

    /**
     * Uses apply, so the change is visible at once to isSettingsFavouriteTeam, which reads the
     * same literal key.
     */
    public static void setSettingsFavouriteTeam(Context context,
                                                boolean settingsFavouriteTeam) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean("settings_favourite_team",
                        settingsFavouriteTeam).apply();
    }

    public static boolean isSettingsFavouriteTeam(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(
                "settings_favourite_team", false);
    }

    /**
     * Each score-event flag (sixes, fours, wickets, ball by ball) has its own literal key, so
     * toggling one leaves the others unchanged.
     */
    public static void setSettingsSixes(Context context, boolean settingsSixes) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean("settings_sixes", settingsSixes)
                .apply();
    }

    /**
     * Returns false until setSettingsSixes has stored true.
     */
    public static boolean isSettingsSixes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean("settings_sixes", false);
    }

    public static void setSettingsFours(Context context, boolean settingsFours) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean("settings_fours", settingsFours)
                .apply();
    }

    /**
     * Returns false when unset, like the other settings flags.
     */
    public static boolean isSettingsFours(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean("settings_fours", false);
    }

    /**
     * Written with apply, so the change is readable at once through isSettingsWickets.
     */
    public static void setSettingsWickets(Context context,
                                          boolean settingsWickets) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean("settings_wickets", settingsWickets)
                .apply();
    }

    public static boolean isSettingsWickets(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean("settings_wickets", false);
    }

    /**
     * Written with apply under the literal key settings_ball_by_ball.
     */
    public static void setSettingsBallByBall(Context context,
                                             boolean settingsBallByBall) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences
                .edit()
                .putBoolean("settings_ball_by_ball",
                        settingsBallByBall).apply();
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean isSettingsBallByBall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean("settings_ball_by_ball",
                false);
    }

    /**
     * Stores an int under the literal key facebook_gplus with commit, which pairs it with
     * getLoginOperator.
     */
    public static void setLoginOperator(Context context, int loginOperator) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putInt("facebook_gplus", loginOperator)
                .commit();
    }

    /**
     * Returns -1 when the key is absent, so callers can detect that nothing was saved unless -1
     * itself was stored.
     */
    public static int getLoginOperator(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SplashActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt("facebook_gplus", -1);
    }
}
