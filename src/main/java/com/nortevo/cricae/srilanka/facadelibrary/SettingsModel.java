package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * The registration reply: whether the PIN was sent to the number, or whether the PIN entered confirmed it.
 */
public class SettingsModel extends BaseModel {

    private String status;

    /**
     * Text status; the same model serves both registration replies.
     */
    public String getStatus() {
        return status;
    }
}
