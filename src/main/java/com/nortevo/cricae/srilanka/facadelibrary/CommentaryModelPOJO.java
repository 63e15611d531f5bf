/*
 * Response wrapper whose ballbyball list holds one CommentaryModel per delivery.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class CommentaryModelPOJO extends BaseModel {

    private ArrayList<CommentaryModel> ballbyball;

    public ArrayList<CommentaryModel> getBallbyball() {
        return ballbyball;
    }
}
