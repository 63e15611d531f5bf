package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * The registration reply: the PIN sent for a number, and the status of its confirmation.
 */
public class SettingsModel extends BaseModel {

    private String status;
    private int pin;

    public String getStatus() {
        return status;
    }

    public int getPin() {
        return pin;
    }
}
