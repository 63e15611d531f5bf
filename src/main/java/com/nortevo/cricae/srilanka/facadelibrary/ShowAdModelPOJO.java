/*
 * Holds a list of ShowAdModel entries under the name teams, stored and returned by reference.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class ShowAdModelPOJO extends BaseModel {
    private ArrayList<ShowAdModel> teams;

    public ArrayList<ShowAdModel> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<ShowAdModel> teams) {
        this.teams = teams;
    }
}
