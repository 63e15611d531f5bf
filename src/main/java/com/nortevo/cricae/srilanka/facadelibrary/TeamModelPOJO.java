package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

/**
 * The standings reply; status is false for a device the server does not know.
 */
public class TeamModelPOJO extends BaseModel {

    private boolean status;
    private ArrayList<TeamModel> teams;

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this model.
     */
    public ArrayList<TeamModel> getTeams() {
        return teams;
    }
}
