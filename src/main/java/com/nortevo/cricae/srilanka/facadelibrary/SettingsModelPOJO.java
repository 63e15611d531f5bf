/*
 * Response wrapper whose settings list holds SettingsModel replies, each with a status string.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class SettingsModelPOJO extends BaseModel {

    private ArrayList<SettingsModel> settings;

    public ArrayList<SettingsModel> getSettings() {
        return settings;
    }
}
