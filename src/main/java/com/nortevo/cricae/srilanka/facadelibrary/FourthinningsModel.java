/*
 * Holds another innings record as a mutable bean: private fields set and read only through
 * one-line accessors, with no validation, computation or link between fields. Along with the same
 * shape of team and match identifiers, extras, text score fields, timestamps and player lists, it
 * carries an int target. Fields may be written in any order, and anything not yet written reads
 * back as zero for ints and null for references.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;
import java.util.Date;

/**
 * Declares no constructor, so the implicit no-argument one yields an instance with every field at
 * its default.
 */
public class FourthinningsModel extends BaseModel{
    private int id;
    private String battingteam;
    private String bowlingteam;
    /**
     * The feed_ and plain team identifiers are separate ints with no mapping or uniqueness check
     * between them; the batting and bowling ids may even be equal.
     */
    private int feed_battingteam_id;
    private int feed_bowlingteam_id;
    private int battingteam_id;
    private int bowlingteam_id;
    private int scorecard_id;
    private int match_id;
    /**
     * target is a plain int, while total is a string, so comparing the two requires parsing total
     * first; no such comparison happens here.
     */
    private int target;
    private int allottedovers;
    private String reason;
    private String innstatus;
    private String inndeclare;
    private String playdate;
    /**
     * Extras are int counts that take any value, negatives included; none of them is summed into
     * total here.
     */
    private int byes;
    private int leg_byes;
    private int total_wides;
    private int total_noballs;
    private int penality;
    /**
     * total, wickets, overs and runrate hold text exactly as given and are never parsed in this
     * class, so a malformed value is stored without error.
     */
    private String total;
    private String wickets;
    private String overs;
    private int bowlerused;
    private String runrate;
    /**
     * first through tenth are ten unrelated string slots; here the third one is a field actually
     * named thired, matching its accessor names.
     */
    private String first;
    private String second;
    private String thired;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eight;
    private String ninth;
    private String tenth;
    /**
     * pp1 to pp3 are opaque strings, stored and returned unchanged.
     */
    private String pp1;
    private String pp2;
    private String pp3;
    /**
     * Dates are kept by reference, so a caller that mutates the Date it passed in or got back also
     * changes this model's timestamp.
     */
    private Date created_at;
    private Date updated_at;
    private int feed_match_id;
    /**
     * Player lists are the caller's own ArrayList instances, null until set; edits through a
     * reference returned by a getter land directly in this model.
     */
    private ArrayList<BatsmenModel> batsmen;
    private ArrayList<BowlersModel> bowlers;

    public int getId() {
        return id;
    }

    public String getBattingteam() {
        return battingteam;
    }

    public String getBowlingteam() {
        return bowlingteam;
    }

    public int getFeed_battingteam_id() {
        return feed_battingteam_id;
    }

    public int getFeed_bowlingteam_id() {
        return feed_bowlingteam_id;
    }

    public int getBattingteam_id() {
        return battingteam_id;
    }

    public int getBowlingteam_id() {
        return bowlingteam_id;
    }

    public int getScorecard_id() {
        return scorecard_id;
    }

    public int getMatch_id() {
        return match_id;
    }

    /**
     * Returns zero when setTarget has never been called, which is indistinguishable from a target
     * explicitly set to zero.
     */
    public int getTarget() {
        return target;
    }

    public int getAllottedovers() {
        return allottedovers;
    }

    public String getReason() {
        return reason;
    }

    public String getInnstatus() {
        return innstatus;
    }

    public String getInndeclare() {
        return inndeclare;
    }

    public String getPlaydate() {
        return playdate;
    }

    public int getByes() {
        return byes;
    }

    public int getLeg_byes() {
        return leg_byes;
    }

    public int getTotal_wides() {
        return total_wides;
    }

    public int getTotal_noballs() {
        return total_noballs;
    }

    public int getPenality() {
        return penality;
    }

    public String getTotal() {
        return total;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public int getBowlerused() {
        return bowlerused;
    }

    public String getRunrate() {
        return runrate;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThired() {
        return thired;
    }

    public String getFourth() {
        return fourth;
    }

    public String getFifth() {
        return fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public String getEight() {
        return eight;
    }

    public String getNinth() {
        return ninth;
    }

    public String getTenth() {
        return tenth;
    }

    public String getPp1() {
        return pp1;
    }

    public String getPp2() {
        return pp2;
    }

    public String getPp3() {
        return pp3;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public int getFeed_match_id() {
        return feed_match_id;
    }

    /**
     * Hands back the live stored list rather than a copy, or null if none was set.
     */
    public ArrayList<BatsmenModel> getBatsmen() {
        return batsmen;
    }

    public ArrayList<BowlersModel> getBowlers() {
        return bowlers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBattingteam(String battingteam) {
        this.battingteam = battingteam;
    }

    public void setBowlingteam(String bowlingteam) {
        this.bowlingteam = bowlingteam;
    }

    public void setFeed_battingteam_id(int feed_battingteam_id) {
        this.feed_battingteam_id = feed_battingteam_id;
    }

    public void setFeed_bowlingteam_id(int feed_bowlingteam_id) {
        this.feed_bowlingteam_id = feed_bowlingteam_id;
    }

    public void setBattingteam_id(int battingteam_id) {
        this.battingteam_id = battingteam_id;
    }

    public void setBowlingteam_id(int bowlingteam_id) {
        this.bowlingteam_id = bowlingteam_id;
    }

    public void setScorecard_id(int scorecard_id) {
        this.scorecard_id = scorecard_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    /**
     * Accepts any int, negatives included, with no check against allottedovers or total.
     */
    public void setTarget(int target) {
        this.target = target;
    }

    public void setAllottedovers(int allottedovers) {
        this.allottedovers = allottedovers;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setInnstatus(String innstatus) {
        this.innstatus = innstatus;
    }

    public void setInndeclare(String inndeclare) {
        this.inndeclare = inndeclare;
    }

    public void setPlaydate(String playdate) {
        this.playdate = playdate;
    }

    public void setByes(int byes) {
        this.byes = byes;
    }

    public void setLeg_byes(int leg_byes) {
        this.leg_byes = leg_byes;
    }

    public void setTotal_wides(int total_wides) {
        this.total_wides = total_wides;
    }

    public void setTotal_noballs(int total_noballs) {
        this.total_noballs = total_noballs;
    }

    public void setPenality(int penality) {
        this.penality = penality;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setBowlerused(int bowlerused) {
        this.bowlerused = bowlerused;
    }

    public void setRunrate(String runrate) {
        this.runrate = runrate;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThired(String thired) {
        this.thired = thired;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public void setEight(String eight) {
        this.eight = eight;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public void setTenth(String tenth) {
        this.tenth = tenth;
    }

    public void setPp1(String pp1) {
        this.pp1 = pp1;
    }

    public void setPp2(String pp2) {
        this.pp2 = pp2;
    }

    public void setPp3(String pp3) {
        this.pp3 = pp3;
    }

    /**
     * Stores the given Date object itself; mutations to it afterwards are seen through
     * getCreated_at.
     */
    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public void setFeed_match_id(int feed_match_id) {
        this.feed_match_id = feed_match_id;
    }

    public void setBatsmen(ArrayList<BatsmenModel> batsmen) {
        this.batsmen = batsmen;
    }

    /**
     * Replaces the bowler list reference whole; the prior list is neither cleared nor merged.
     */
    public void setBowlers(ArrayList<BowlersModel> bowlers) {
        this.bowlers = bowlers;
    }
}
