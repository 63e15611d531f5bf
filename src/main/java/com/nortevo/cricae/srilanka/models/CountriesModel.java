/*
 * Read-only holder for a team's full name, with a getter and no setter.
 */
package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

public class CountriesModel extends BaseModel {

    private String teamFullName;

    public String getTeamFullName() {
        return teamFullName;
    }
}
