/*
 * Settings record extending UserinfoModel with a favourite country, a list of TV show strings and
 * six boolean flags. The flags default to false, and the string and the list stay null until set.
 */
package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.UserinfoModel;

import java.util.ArrayList;

public class SettingsModel extends UserinfoModel {
    private String favoriteCountry;
    private boolean status;
    private boolean sendAlert;
    private boolean sixHitAlert;
    private boolean fourHitAlert;
    private boolean wicketAlert;
    private boolean ballAlert;
    /**
     * Stored and returned by reference, since setTvShows does not copy the list. Later edits
     * through either the caller's or the getter's reference show up here.
     */
    private ArrayList<String> tvShows;

    /**
     * Both overrides only delegate to the superclass setter, so calling them on a SettingsModel
     * behaves the same as on a UserinfoModel.
     */
    @Override
    public void setTokenId(String tokenId) {
        super.setTokenId(tokenId);
    }

    @Override
    public void setUuid(String UUID) {
        super.setUuid(UUID);
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getFavoriteCountry() {
        return favoriteCountry;
    }

    public void setFavoriteCountry(String favoriteCountry) {
        this.favoriteCountry = favoriteCountry;
    }

    public boolean isSendAlert() {
        return sendAlert;
    }

    public void setSendAlert(boolean sendAlert) {
        this.sendAlert = sendAlert;
    }

    public boolean isSixHitAlert() {
        return sixHitAlert;
    }

    public void setSixHitAlert(boolean sixHitAlert) {
        this.sixHitAlert = sixHitAlert;
    }

    public boolean isFourHitAlert() {
        return fourHitAlert;
    }

    public void setFourHitAlert(boolean fourHitAlert) {
        this.fourHitAlert = fourHitAlert;
    }

    public boolean isWicketAlert() {
        return wicketAlert;
    }

    public void setWicketAlert(boolean wicketAlert) {
        this.wicketAlert = wicketAlert;
    }

    public boolean isBallAlert() {
        return ballAlert;
    }

    public void setBallAlert(boolean ballAlert) {
        this.ballAlert = ballAlert;
    }

    public ArrayList<String> getTvShows() {
        return tvShows;
    }

    public void setTvShows(ArrayList<String> tvShows) {
        this.tvShows = tvShows;
    }
}
