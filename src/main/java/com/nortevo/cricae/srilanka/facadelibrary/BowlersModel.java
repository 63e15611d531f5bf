/*
 * Holds one bowler's innings figures: the name and overs as text and the rest as int counts. There
 * are no setters, and any count never filled reads as 0.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * A bowler's line of an innings; overs are text such as "3.2".
 */
public class BowlersModel extends BaseModel {

    private String name;
    /**
     * Because overs are text, any arithmetic on them needs parsing first.
     */
    private String overs;
    private int maidens;
    private int rungiven;
    private int wickets;
    private int noballs;
    private int wides;

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getRungiven() {
        return rungiven;
    }

    public int getWickets() {
        return wickets;
    }

    public int getNoballs() {
        return noballs;
    }

    public int getWides() {
        return wides;
    }
}
