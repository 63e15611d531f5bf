/*
 * Builds request paths by joining an endpoint name, the shared auth query part and, where one
 * follows, the name of the parameter the caller appends. Callers pass these paths together with
 * baseUrl, as MainActivity does. Two helpers build image URLs on the media host. The fields are
 * public and not final, so a reassignment anywhere changes every later request that reads them.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * Server addresses, request paths and preference keys. Every request is baseUrl + path + its
 * parameters; images come from baseUrlSmartView.
 */
public class StaticParameters {

    public static String baseUrl = "http://api.cricae.example/";
    public static String baseUrlSmartView = "http://media.cricae.example/";

    /**
     * The auth part starts the query with "?", so every later parameter joins with "&".
     */
    private static final String AUTH = "?auth_token=YOUR_AUTH_TOKEN";

    /**
     * MainActivity appends the device id after "&UUID=", so the request is baseUrl +
     * "current_matches" + the auth part + "&UUID=" + the id.
     */
    public static String current_matches = "current_matches" + AUTH + "&UUID=";
    public static String recent_matches = "recent_matches" + AUTH + "&UUID=";
    public static String upcoming_matches = "upcoming_matches" + AUTH + "&UUID=";
    public static String tournaments = "tournaments" + AUTH + "&UUID=";
    /**
     * These end in "&match_id=", so the caller appends the match id.
     */
    public static String summary_scorecard = "summary_scorecard" + AUTH + "&match_id=";
    public static String matchinfos = "matchinfos" + AUTH + "&match_id=";
    public static String ballbyball = "ballbyball" + AUTH + "&match_id=";
    public static String newsFeed = "newsFeed" + AUTH + "&UUID=";
    public static String newsDetail = "newsDetail" + AUTH + "&UUID=";
    public static String videoclips = "videoclips" + AUTH + "&UUID=";
    /**
     * These paths end right after the auth part, so any parameter a caller adds must begin with
     * "&".
     */
    public static String audios = "audios" + AUTH;
    public static String photo_gallery = "photo_gallery" + AUTH;
    public static String photo_download = "photo_download" + AUTH;
    /**
     * Carries no auth part; it is only the folder that getFlagImage uses on the media host.
     */
    public static String flags_download = "flags/";
    public static String getSettings = "getSettings" + AUTH + "&UUID=";
    public static String save_settings_post = "save_settings" + AUTH;
    public static String getTeamsByTournmentId = "getTeamsByTournmentId" + AUTH + "&UUID=";
    public static String teamStandings = "teamStandings" + AUTH;
    public static String registerNumber = "registerNumber" + AUTH;
    public static String isPurchase = "isPurchase" + AUTH;
    public static String addPurchase = "addPurchase" + AUTH;

    /**
     * Keys for values stored in preferences.
     */
    public static String PREF_KEY_COUNTRY = "country";
    public static String PREF_KEY_OPERATOR = "operator";
    public static String PREF_KEY_NUMBER = "number";
    public static String PREF_KEY_OPERATOR_TYPE = "operatorType";
    public static String PREF_KEY_PAYMENT_MODE = "paymentMode";
    public static String PREF_KEY_SHORT_CODE = "shortCode";
    public static String PREF_KEY_SMS_MESSAGE = "smsMessage";
    public static String PREF_KEY_SMS_PREFIX = "smsPrefix";
    public static String PREF_KEY_TOURNAMENT_BOUGHT = "tournamentBought";
    public static String PREF_KEY_MY_AD = "myAd";
    public static String PREF_KEY_MY_AD_IMAGE_URL = "myAdImageUrl";
    public static String PREF_KEY_MY_AD_URL = "myAdUrl";
    /**
     * Keys for extras passed in intents.
     */
    public static String INTENT_KEY_AUDIO_CLIP_URL = "audioClipUrl";
    public static String INTENT_KEY_COMMENTARY_PLAYING = "commentaryPlaying";
    public static String INTENT_KEY_COMMENTARY_URL = "commentaryUrl";

    public static String getFlagImage(String team) {
        // The team is inserted without encoding: "SL" becomes baseUrlSmartView + "flags/SL.png".
        return baseUrlSmartView + flags_download + team + ".png";
    }

    public static String getSampleImageUrl(String title) {
        // Uri.encode percent-encodes the title, so "Final Match" becomes
        // "thumbnails/Final%20Match.png".
        return baseUrlSmartView + "thumbnails/" + android.net.Uri.encode(title) + ".png";
    }
}
