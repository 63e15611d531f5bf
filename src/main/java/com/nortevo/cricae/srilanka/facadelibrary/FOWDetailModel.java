package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * One fall of wicket: the batsman out, the over, the score and which wicket it was.
 */
public class FOWDetailModel extends BaseModel {

    private String batsman_name;
    private String over;
    private String score;
    /**
     * Which wicket fell, as text. Like every field here it is a string, not a number.
     */
    private String sequence;

    public String getBatsman_name() {
        return batsman_name;
    }

    public String getOver() {
        return over;
    }

    public String getScore() {
        return score;
    }

    public String getSequence() {
        return sequence;
    }
}
