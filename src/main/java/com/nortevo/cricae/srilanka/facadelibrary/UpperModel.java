/*
 * Holds a compact two-side match summary: score, overs and short name for side A and for side B, a
 * tournament name, a live flag, a last-over string, a status and a between string, plus two pid
 * strings. Every value is a String except live, and each accessor reads or writes one field with
 * no check or conversion.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

public class UpperModel extends BaseModel{
    private String teamAScore;
    private String teamBScore;
    private String teamAOvers;
    private String teamBOvers;
    private String teamAShort;
    private String teamBShort;
    private String tournamentName;
    private String pid_live_match;
    private String pid_live_ac;

    /**
     * This setter sits among the field declarations while the matching getter is at the end of the
     * class; both read and write the same pid_live_ac field.
     */
    public void setPid_live_ac(String pid_live_ac) {
        this.pid_live_ac = pid_live_ac;
    }

    /**
     * live defaults to false, so a new instance reads as not live until setLive(true) is called.
     */
    private boolean live;
    private String LastOver;
    private String status;
    private String between;

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getLastOver() {
        return LastOver;
    }

    /**
     * The parameter differs from the field LastOver only in the case of its first letter, so this
     * plain assignment already reaches the field without this.
     */
    public void setLastOver(String lastOver) {
        LastOver = lastOver;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBetween() {
        return between;
    }

    public void setBetween(String between) {
        this.between = between;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public String getTeamBScore() {
        return teamBScore;
    }

    public void setTeamBScore(String teamBScore) {
        this.teamBScore = teamBScore;
    }

    public String getTeamAOvers() {
        return teamAOvers;
    }

    public void setTeamAOvers(String teamAOvers) {
        this.teamAOvers = teamAOvers;
    }

    public String getTeamBOvers() {
        return teamBOvers;
    }

    public void setTeamBOvers(String teamBOvers) {
        this.teamBOvers = teamBOvers;
    }

    public String getTeamAShort() {
        return teamAShort;
    }

    public void setTeamAShort(String teamAShort) {
        this.teamAShort = teamAShort;
    }

    public String getTeamBShort() {
        return teamBShort;
    }

    public void setTeamBShort(String teamBShort) {
        this.teamBShort = teamBShort;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getPid_live_match() {
        return pid_live_match;
    }

    public void setPid_live_match(String pid_live_match) {
        this.pid_live_match = pid_live_match;
    }

    public String getPid_live_ac() {
        return pid_live_ac;
    }
}
