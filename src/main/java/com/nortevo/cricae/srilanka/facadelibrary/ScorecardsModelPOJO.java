/*
 * Response wrapper whose scorecardModel list holds the ScorecardsModel entries of a scorecard
 * reply.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class ScorecardsModelPOJO extends BaseModel {

    private ArrayList<ScorecardsModel> scorecardModel;

    public ArrayList<ScorecardsModel> getScorecardModel() {
        return scorecardModel;
    }
}
