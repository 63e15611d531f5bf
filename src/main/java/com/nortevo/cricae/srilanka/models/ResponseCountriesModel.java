package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

import java.util.ArrayList;

/**
 * BaseModel subclass wrapping a list of CountriesModel. The getter returns the stored list itself,
 * so a caller's changes alter this object.
 */
public class ResponseCountriesModel extends BaseModel {
    private ArrayList<CountriesModel> teams;

    public ArrayList<CountriesModel> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<CountriesModel> teams) {
        this.teams = teams;
    }
}
