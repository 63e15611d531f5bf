/*
 * Holds one ball-by-ball commentary entry. Every field is a String, numbers included, so callers
 * compare or parse text rather than ints. A field never filled reads as null.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * One delivery of the ball-by-ball commentary; over counts from 1.
 */
public class CommentaryModel extends BaseModel {

    private String coommentary;
    private String runns;
    private String over;
    private String ball;
    private String bowler;
    private String batsman;
    private String wiicket;

    public String getCoommentary() {
        return coommentary;
    }

    public String getRunns() {
        return runns;
    }

    public String getOver() {
        return over;
    }

    public String getBall() {
        return ball;
    }

    public String getBowler() {
        return bowler;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getWiicket() {
        return wiicket;
    }
}
