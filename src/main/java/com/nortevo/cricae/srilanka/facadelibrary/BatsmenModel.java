/*
 * Holds one batsman's figures in an innings: name, dismissal text and striker text, plus counts of
 * runs, balls faced, fours and sixes. There are no setters, and a field never filled reads as null
 * or 0.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * A batsman's line of an innings; howout is "batting" while at the crease.
 */
public class BatsmenModel extends BaseModel {

    private String name;
    private String howout;
    /**
     * This is text, not a boolean, so callers compare strings.
     */
    private String striker;
    private int runs;
    private int ballfaced;
    private int fours;
    private int sixes;

    public String getName() {
        return name;
    }

    public String getHowout() {
        return howout;
    }

    public String getStriker() {
        return striker;
    }

    public int getRuns() {
        return runs;
    }

    public int getBallfaced() {
        return ballfaced;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }
}
