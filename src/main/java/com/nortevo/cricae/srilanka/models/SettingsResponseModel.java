package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

/**
 * The saved settings of a device; status is false for a device the server does not know.
 */
public class SettingsResponseModel extends BaseModel {

    private boolean status;
    private SettingsModel settings;

    public boolean isStatus() {
        return status;
    }

    /**
     * Read settings after isStatus; the class comment ties false to an unknown device.
     */
    public SettingsModel getSettings() {
        return settings;
    }
}
