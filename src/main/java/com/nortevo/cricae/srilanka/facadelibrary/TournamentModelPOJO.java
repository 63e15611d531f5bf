/*
 * Wraps a list of TournamentModel entries; the getter returns the very list the setter stored, or
 * null before any set.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class TournamentModelPOJO extends BaseModel {

    private ArrayList<TournamentModel> tournaments;

    public ArrayList<TournamentModel> getTournaments() {
        return tournaments;
    }

    public void setTournaments(ArrayList<TournamentModel> tournaments) {
        this.tournaments = tournaments;
    }
}
