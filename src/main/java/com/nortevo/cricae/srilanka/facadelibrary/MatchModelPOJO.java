/*
 * Response wrapper holding the matches list used for live, recent and upcoming matches.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class MatchModelPOJO extends BaseModel {

    private ArrayList<MatchModel> matches;

    public ArrayList<MatchModel> getMatches() {
        return matches;
    }
}
