/*
 * Holds one match scorecard: team names and ids, toss, result and award fields, officials, venue,
 * live-score strings and two innings lists. It is a plain bean of private fields with getters and
 * setters, and as a BaseModel subtype it can be the object RestendFacade returns and caches. When
 * the Gson converter fills it, each JSON key lands in the field with the same name. So field
 * names, not accessor names, set the wire format. The innings lists are stored and returned as
 * given and are shared with the caller.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;
import java.util.Date;

/**
 * No constructor is declared, so the implicit one leaves int fields at 0, String, Date and list
 * fields null, and isLive false until a setter or the converter assigns them.
 */
public class ScorecardsModel extends BaseModel {
    /**
     * No field is validated or normalised; whatever a setter or the converter supplies, including
     * null, is kept as is.
     */
    private String commentary_url;

    private String awayteam;

    /**
     * Ids are int, so a key missing from the JSON and an explicit 0 produce the same value.
     */
    private int awayteam_id;

    /**
     * created_at and updated_at are Date values parsed by the converter's date format; a string it
     * cannot read fails the whole conversion, which getModel turns into an ErrorModel with status
     * -1.
     */
    private Date created_at;

    /**
     * current_batting_team and current_bowling_team are strings with no link in this class to
     * hometeam_id or awayteam_id.
     */
    private String current_batting_team;

    private String current_bowling_team;

    private String event;

    private int feed_match_id;

    private int feed_tournament_id;

    private String hometeam;

    private int hometeam_id;

    private int id;

    private String lastOver;

    /**
     * lastupdatedate and lastupdatetime are separate strings rather than a Date, so no parsing
     * happens here and whatever format arrives is kept.
     */
    private String lastupdatedate;

    private String lastupdatetime;

    /**
     * There are two id/team-id pairs for this award (manofthematch_id and manofthematch2_id) but
     * only one name string.
     */
    private String manofthematch;

    private int manofthematch2_id;

    private int manofthematch2_team_id;

    private int manofthematch_id;

    private int manofthematch_team_id;

    private String manoftheseries;

    private int manoftheseries_id;

    private int manoftheseries_team_id;

    private int match_id;

    private String matchno;

    private String matchresult;

    /**
     * overdetail is free text and runinthisover an int; nothing keeps the two consistent.
     */
    private String overdetail;

    private String pitch;

    private String referee;

    private int runinthisover;

    private String seriesstatus;

    private String status;

    private String umpires;

    private String venue;

    private int venue_id;

    private Date updated_at;

    private String weather;

    private int winningteam_id;

    private String winningmargin;
    /**
     * tosswonby_id and tosswonby are set separately, and nothing checks the id against hometeam_id
     * or awayteam_id.
     */
    private int tosswonby_id;
    private String tosswonby;
    private int tournament_id;
    /**
     * teama and teamb sit beside hometeam and awayteam with no link between the two pairs here.
     */
    private String teama;
    private String teamb;
    private String teama_overs;
    private String teamb_overs;
    private String current_inning;
    private String teama_short;
    private String teamb_short;

    /**
     * The capital L is part of the field name, so the matching JSON key is "Live_stream_url"; the
     * setter takes a lowercase parameter and assigns through this.
     */
    private String Live_stream_url;

    /**
     * The score strings are text, so any arithmetic on them needs parsing by the caller.
     */
    private String teamb_scores;

    private String teama_scores;
    // Live score fields
    private boolean isLive;

    /**
     * For the cached copy, each list element and its own fields must be Serializable too, or
     * serializeObject returns null and nothing is stored.
     */
    private ArrayList<FirstinningsModel> firstinnings;
    private ArrayList<SecondinningsModel> secondinnings;

    private String pid_live_ac;
    private String pid_live_match;

    public String getLastOver() {
        return lastOver;
    }

    public void setLastOver(String lastOver) {
        this.lastOver = lastOver;
    }

    /**
     * Returns this model's own id, a field separate from match_id, feed_match_id and
     * tournament_id.
     */
    public int getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }

    public String getHometeam() {
        return hometeam;
    }

    public String getAwayteam() {
        return awayteam;
    }

    public String getStatus() {
        return status;
    }

    public String getPitch() {
        return pitch;
    }

    public String getVenue() {
        return venue;
    }

    public String getUmpires() {
        return umpires;
    }

    public String getReferee() {
        return referee;
    }

    public String getTosswonby() {
        return tosswonby;
    }

    public String getWeather() {
        return weather;
    }

    public String getMatchno() {
        return matchno;
    }

    public String getLastupdatedate() {
        return lastupdatedate;
    }

    public String getLastupdatetime() {
        return lastupdatetime;
    }

    public int getRuninthisover() {
        return runinthisover;
    }

    public String getOverdetail() {
        return overdetail;
    }

    /**
     * match_id and feed_match_id are independent ints that are set separately.
     */
    public int getMatch_id() {
        return match_id;
    }

    public int getVenue_id() {
        return venue_id;
    }

    public int getHometeam_id() {
        return hometeam_id;
    }

    public int getAwayteam_id() {
        return awayteam_id;
    }

    public int getTosswonby_id() {
        return tosswonby_id;
    }

    public String getMatchresult() {
        return matchresult;
    }

    public String getManofthematch() {
        return manofthematch;
    }

    public String getManoftheseries() {
        return manoftheseries;
    }

    public String getSeriesstatus() {
        return seriesstatus;
    }

    public int getWinningteam_id() {
        return winningteam_id;
    }

    public String getWinningmargin() {
        return winningmargin;
    }

    public int getManofthematch_id() {
        return manofthematch_id;
    }

    public int getManofthematch_team_id() {
        return manofthematch_team_id;
    }

    public int getManoftheseries_id() {
        return manoftheseries_id;
    }

    public int getManoftheseries_team_id() {
        return manoftheseries_team_id;
    }

    public int getManofthematch2_id() {
        return manofthematch2_id;
    }

    public int getManofthematch2_team_id() {
        return manofthematch2_team_id;
    }

    public int getFeed_match_id() {
        return feed_match_id;
    }

    public int getFeed_tournament_id() {
        return feed_tournament_id;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this model.
     */
    public Date getCreated_at() {
        return created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public int getTournament_id() {
        return tournament_id;
    }

    public String getCurrent_batting_team() {
        return current_batting_team;
    }

    public String getCurrent_bowling_team() {
        return current_bowling_team;
    }

    public String getTeama() {
        return teama;
    }

    public String getTeamb() {
        return teamb;
    }

    public String getTeama_short() {
        return teama_short;
    }

    public String getTeamb_short() {
        return teamb_short;
    }

    /**
     * Returns the held list, not a copy, so adding to it changes what a later serialization
     * writes; null until set.
     */
    public ArrayList<FirstinningsModel> getFirstinnings() {
        return firstinnings;
    }

    public ArrayList<SecondinningsModel> getSecondinnings() {
        return secondinnings;
    }

    public String getCommentary_url() {
        return commentary_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setHometeam(String hometeam) {
        this.hometeam = hometeam;
    }

    public void setAwayteam(String awayteam) {
        this.awayteam = awayteam;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setUmpires(String umpires) {
        this.umpires = umpires;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setTosswonby(String tosswonby) {
        this.tosswonby = tosswonby;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setMatchno(String matchno) {
        this.matchno = matchno;
    }

    public void setLastupdatedate(String lastupdatedate) {
        this.lastupdatedate = lastupdatedate;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

    public void setRuninthisover(int runinthisover) {
        this.runinthisover = runinthisover;
    }

    public void setOverdetail(String overdetail) {
        this.overdetail = overdetail;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setVenue_id(int venue_id) {
        this.venue_id = venue_id;
    }

    public void setHometeam_id(int hometeam_id) {
        this.hometeam_id = hometeam_id;
    }

    public void setAwayteam_id(int awayteam_id) {
        this.awayteam_id = awayteam_id;
    }

    public void setTosswonby_id(int tosswonby_id) {
        this.tosswonby_id = tosswonby_id;
    }

    public void setMatchresult(String matchresult) {
        this.matchresult = matchresult;
    }

    public void setManofthematch(String manofthematch) {
        this.manofthematch = manofthematch;
    }

    public void setManoftheseries(String manoftheseries) {
        this.manoftheseries = manoftheseries;
    }

    public void setSeriesstatus(String seriesstatus) {
        this.seriesstatus = seriesstatus;
    }

    public void setWinningteam_id(int winningteam_id) {
        this.winningteam_id = winningteam_id;
    }

    public void setWinningmargin(String winningmargin) {
        this.winningmargin = winningmargin;
    }

    public void setManofthematch_id(int manofthematch_id) {
        this.manofthematch_id = manofthematch_id;
    }

    public void setManofthematch_team_id(int manofthematch_team_id) {
        this.manofthematch_team_id = manofthematch_team_id;
    }

    public void setManoftheseries_id(int manoftheseries_id) {
        this.manoftheseries_id = manoftheseries_id;
    }

    public void setManoftheseries_team_id(int manoftheseries_team_id) {
        this.manoftheseries_team_id = manoftheseries_team_id;
    }

    public void setManofthematch2_id(int manofthematch2_id) {
        this.manofthematch2_id = manofthematch2_id;
    }

    public void setManofthematch2_team_id(int manofthematch2_team_id) {
        this.manofthematch2_team_id = manofthematch2_team_id;
    }

    public void setFeed_match_id(int feed_match_id) {
        this.feed_match_id = feed_match_id;
    }

    public void setFeed_tournament_id(int feed_tournament_id) {
        this.feed_tournament_id = feed_tournament_id;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date show through getCreated_at.
     */
    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public void setCurrent_batting_team(String current_batting_team) {
        this.current_batting_team = current_batting_team;
    }

    public void setCurrent_bowling_team(String current_bowling_team) {
        this.current_bowling_team = current_bowling_team;
    }

    public void setTeama(String teama) {
        this.teama = teama;
    }

    public void setTeamb(String teamb) {
        this.teamb = teamb;
    }

    public void setTeama_short(String teama_short) {
        this.teama_short = teama_short;
    }

    public void setTeamb_short(String teamb_short) {
        this.teamb_short = teamb_short;
    }

    /**
     * Keeps the passed list reference, so the caller and this model share one list.
     */
    public void setFirstinnings(ArrayList<FirstinningsModel> firstinnings) {
        this.firstinnings = firstinnings;
    }

    public void setSecondinnings(ArrayList<SecondinningsModel> secondinnings) {
        this.secondinnings = secondinnings;
    }

    public void setCommentary_url(String commentary_url) {
        this.commentary_url = commentary_url;
    }

    /**
     * The field is named isLive, so the Gson key must be "isLive"; the accessor names setLive and
     * isLive() do not change that.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    public String getTeama_overs() {
        return teama_overs;
    }

    public void setTeama_overs(String teama_overs) {
        this.teama_overs = teama_overs;
    }

    public String getTeamb_overs() {
        return teamb_overs;
    }

    public void setTeamb_overs(String teamb_overs) {
        this.teamb_overs = teamb_overs;
    }

    public String getCurrent_inning() {
        return current_inning;
    }

    public void setCurrent_inning(String current_inning) {
        this.current_inning = current_inning;
    }

    public String getTeamb_scores() {
        return teamb_scores;
    }

    public void setTeamb_scores(String teamb_scores) {
        this.teamb_scores = teamb_scores;
    }

    public String getTeama_scores() {
        return teama_scores;
    }

    public void setTeama_scores(String teama_scores) {
        this.teama_scores = teama_scores;
    }

    public boolean isLive() {
        return isLive;
    }

    public String getLive_stream_url() {
        return Live_stream_url;
    }

    public void setLive_stream_url(String live_stream_url) {
        this.Live_stream_url = live_stream_url;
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

    public void setPid_live_ac(String pid_live_ac) {
        this.pid_live_ac = pid_live_ac;
    }
}
