/*
 * Holds one match record as plain mutable fields. Each field has a getter that returns the stored
 * value and a setter that stores its argument without checks or conversion. Nothing is computed,
 * so int fields read 0, the boolean reads false and every reference reads null until its setter
 * runs. Dates, times, scores and overs are kept as text; only created_at and updated_at are Date
 * objects. Related values live in separate fields, such as match_id beside feed_match_id and the
 * int live beside the boolean isLive, and no method keeps one in step with another.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.Date;

public class MatchModel extends BaseModel {

	/**
	 * All of these are free text: a score, overs count or date is stored exactly as given, so
	 * sorting, comparing or adding them needs parsing by the caller.
	 */
	private String match_type, live_stream_url, teamb_overs, teama_overs,
			group, livecoverage, league, matchdate_gmt, matchdate_local,
			matchdate_ist, matchtime_gmt, matchtime_local, matchtime_ist,
			matchstatus, matchresult, winningmargin, matchnumber, current_score,
			current_batting_team, current_bowling_team, teama, teama_short,
			teamb, teamb_short, venue, tournament_name, daynight, recent,
			teama_score, teamb_score, tourname, round;
	/**
	 * No value marks an id as unset, so a 0 read back cannot be told apart from a stored 0;
	 * negative values are accepted as given.
	 */
	private int upcoming, winningteam_id, venue_id, teama_id, teamb_id, tour_id,
			round_id, group_id, tournament_id, priority, live, match_id;
	/**
	 * Independent of the int live: only setLive(boolean) writes it and only isLive() reads it.
	 */
	private boolean isLive;

	public String getDaynight() {
		return daynight;
	}

	public String getGroup() {
		return group;
	}

	public int getGroup_id() {
		return group_id;
	}

	public String getRound() {
		return round;
	}

	public int getRound_id() {
		return round_id;
	}

	/**
	 * The feed_ ids are kept apart from match_id, tournament_id, group_id, round_id, teama_id and
	 * teamb_id; no setter fills one from the other, so each must be set on its own.
	 */
	private int feed_match_id, feed_tournament_id;
	/**
	 * Held by reference: setCreated_at and setUpdated_at keep the caller's Date object and the
	 * getters return that same object, so changing it later also changes this model.
	 */
	private Date created_at, updated_at;
	private int feed_group_id;
	private int feed_round_id;

	private int feed_teama_id;
	private int feed_teamb_id;
	/**
	 * Stored as given, with no format check on the URL; null is accepted.
	 */
	private String commentary_url, purchase_identifier, pid_live_ac, pid_live_match;

	public String getLeague() {
		return league;
	}

	/**
	 * Reads the int field written by setLive(int); a call to setLive(true) leaves this value
	 * unchanged.
	 */
	public int getLive() {
		return live;
	}

	public String getLivecoverage() {
		return livecoverage;
	}

	public int getFeed_match_id() {
		return feed_match_id;
	}

	/**
	 * Each of the three dates and three times is its own string; none is converted from another,
	 * so all six must be set separately.
	 */
	public String getMatchdate_gmt() {
		return matchdate_gmt;
	}

	public String getMatchdate_ist() {
		return matchdate_ist;
	}

	public String getMatchdate_local() {
		return matchdate_local;
	}

	/**
	 * Reads matchfile, declared further down among the methods; it stays null until setMatchfile
	 * runs.
	 */
	public String getMatchfile() {
		return matchfile;
	}

	public String getMatchnumber() {
		return matchnumber;
	}

	public String getMatchresult() {
		return matchresult;
	}

	public String getMatchstatus() {
		return matchstatus;
	}

	public String getMatchtime_gmt() {
		return matchtime_gmt;
	}

	public String getMatchtime_ist() {
		return matchtime_ist;
	}

	public String getMatchtime_local() {
		return matchtime_local;
	}

	public String getMatch_type() {
		return match_type;
	}

	public int getPriority() {
		return priority;
	}

	public String getRecent() {
		return recent;
	}

	public int getTournament_id() {
		return tournament_id;
	}

	public String getTournament_name() {
		return tournament_name;
	}

	public String getTeama() {
		return teama;
	}

	public String getTeama_short() {
		return teama_short;
	}

	public int getTeama_id() {
		return teama_id;
	}

	public String getTeamb() {
		return teamb;
	}

	public String getTeamb_short() {
		return teamb_short;
	}

	public int getTeamb_id() {
		return teamb_id;
	}

	/**
	 * tour_id, tournament_id and feed_tournament_id are three independent fields here, as are
	 * tourname and tournament_name; each must be set for the reader that needs it.
	 */
	public int getTour_id() {
		return tour_id;
	}

	public String getTourname() {
		return tourname;
	}

	public int getUpcoming() {
		return upcoming;
	}

	public String getVenue() {
		return venue;
	}

	public int getVenue_id() {
		return venue_id;
	}

	/**
	 * winningmargin is text and winningteam_id an int; nothing checks that the id matches teama_id
	 * or teamb_id.
	 */
	public String getWinningmargin() {
		return winningmargin;
	}

	public int getWinningteam_id() {
		return winningteam_id;
	}

	/**
	 * current_score, current_batting_team and current_bowling_team are separate strings; setting
	 * the score does not update either team name.
	 */
	public String getCurrent_score() {
		return current_score;
	}

	public String getCurrent_batting_team() {
		return current_batting_team;
	}

	public String getCurrent_bowling_team() {
		return current_bowling_team;
	}

	public String getTeama_score() {
		return teama_score;
	}

	public String getTeamb_score() {
		return teamb_score;
	}

	public String getCommentary_url() {
		return commentary_url;
	}

	public int getFeed_tournament_id() {
		return feed_tournament_id;
	}

	public Date getCreated_at() {
		return created_at;
	}

	public Date getUpdated_at() {
		return updated_at;
	}

	public int getFeed_group_id() {
		return feed_group_id;
	}

	public int getFeed_round_id() {
		return feed_round_id;
	}

	public int getFeed_teama_id() {
		return feed_teama_id;
	}

	public int getFeed_teamb_id() {
		return feed_teamb_id;
	}

	public String getPurchase_identifier() {
		return purchase_identifier;
	}

	/**
	 * An ordinary instance field despite its place between the methods; only setMatchfile writes
	 * it.
	 */
	private String matchfile;

	public void setDaynight(String daynight) {
		this.daynight = daynight;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public void setRound_id(int round_id) {
		this.round_id = round_id;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	/**
	 * Overloaded with setLive(boolean): Java picks by argument type, so setLive(1) lands here and
	 * sets live, while setLive(true) sets isLive instead.
	 */
	public void setLive(int live) {
		this.live = live;
	}

	public void setLivecoverage(String livecoverage) {
		this.livecoverage = livecoverage;
	}

	public void setFeed_match_id(int feed_match_id) {
		this.feed_match_id = feed_match_id;
	}

	public void setMatchdate_gmt(String matchdate_gmt) {
		this.matchdate_gmt = matchdate_gmt;
	}

	public void setMatchdate_ist(String matchdate_ist) {
		this.matchdate_ist = matchdate_ist;
	}

	public void setMatchdate_local(String matchdate_local) {
		this.matchdate_local = matchdate_local;
	}

	public void setMatchfile(String matchfile) {
		this.matchfile = matchfile;
	}

	public void setMatchnumber(String matchnumber) {
		this.matchnumber = matchnumber;
	}

	public void setMatchresult(String matchresult) {
		this.matchresult = matchresult;
	}

	public void setMatchstatus(String matchstatus) {
		this.matchstatus = matchstatus;
	}

	public void setMatchtime_gmt(String matchtime_gmt) {
		this.matchtime_gmt = matchtime_gmt;
	}

	public void setMatchtime_ist(String matchtime_ist) {
		this.matchtime_ist = matchtime_ist;
	}

	public void setMatchtime_local(String matchtime_local) {
		this.matchtime_local = matchtime_local;
	}

	public void setMatch_type(String match_type) {
		this.match_type = match_type;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setRecent(String recent) {
		this.recent = recent;
	}

	public void setTournament_id(int tournament_id) {
		this.tournament_id = tournament_id;
	}

	public void setTournament_name(String tournament_name) {
		this.tournament_name = tournament_name;
	}

	public void setTeama(String teama) {
		this.teama = teama;
	}

	public void setTeama_short(String teama_short) {
		this.teama_short = teama_short;
	}

	public void setTeama_id(int teama_id) {
		this.teama_id = teama_id;
	}

	public void setTeamb(String teamb) {
		this.teamb = teamb;
	}

	public void setTeamb_short(String teamb_short) {
		this.teamb_short = teamb_short;
	}

	public void setTeamb_id(int teamb_id) {
		this.teamb_id = teamb_id;
	}

	public void setTour_id(int tour_id) {
		this.tour_id = tour_id;
	}

	public void setTourname(String tourname) {
		this.tourname = tourname;
	}

	public void setUpcoming(int upcoming) {
		this.upcoming = upcoming;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public void setVenue_id(int venue_id) {
		this.venue_id = venue_id;
	}

	public void setWinningmargin(String winningmargin) {
		this.winningmargin = winningmargin;
	}

	public void setWinningteam_id(int winningteam_id) {
		this.winningteam_id = winningteam_id;
	}

	public void setCurrent_score(String current_score) {
		this.current_score = current_score;
	}

	public void setCurrent_batting_team(String current_batting_team) {
		this.current_batting_team = current_batting_team;
	}

	public void setCurrent_bowling_team(String current_bowling_team) {
		this.current_bowling_team = current_bowling_team;
	}

	public void setTeama_score(String teama_score) {
		this.teama_score = teama_score;
	}

	public void setTeamb_score(String teamb_score) {
		this.teamb_score = teamb_score;
	}

	public void setCommentary_url(String commentary_url) {
		this.commentary_url = commentary_url;
	}

	public void setFeed_tournament_id(int feed_tournament_id) {
		this.feed_tournament_id = feed_tournament_id;
	}

	public void setCreated_at(Date created_at) {
		this.created_at = created_at;
	}

	public void setUpdated_at(Date updated_at) {
		this.updated_at = updated_at;
	}

	public void setFeed_group_id(int feed_group_id) {
		this.feed_group_id = feed_group_id;
	}

	public void setFeed_round_id(int feed_round_id) {
		this.feed_round_id = feed_round_id;
	}

	public void setFeed_teama_id(int feed_teama_id) {
		this.feed_teama_id = feed_teama_id;
	}

	public void setFeed_teamb_id(int feed_teamb_id) {
		this.feed_teamb_id = feed_teamb_id;
	}

	public void setPurchase_identifier(String purchase_identifier) {
		this.purchase_identifier = purchase_identifier;
	}

	/**
	 * Free text, null until setLastOver runs; no other method here writes it.
	 */
	private String lastOver;

	/**
	 * Overs are kept as text for each side, independent of teama_score and teamb_score.
	 */
	public String getTeama_overs() {
		return teama_overs;
	}

	public String getTeamb_overs() {
		return teamb_overs;
	}

	public void setTeama_overs(String teama_overs) {
		this.teama_overs = teama_overs;
	}

	public void setTeamb_overs(String teamb_overs) {
		this.teamb_overs = teamb_overs;
	}

	public boolean isLive() {
		return isLive;
	}

	/**
	 * Boolean overload of setLive. It leaves the int live as it was, so after setLive(true)
	 * getLive() still returns its earlier value, or 0 if it was never set.
	 */
	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	public String getLastOver() {
		return lastOver;
	}

	public void setLastOver(String lastOver) {
		this.lastOver = lastOver;
	}

	/**
	 * match_id is separate from feed_match_id; neither setter touches the other field.
	 */
	public int getMatch_id() {
		return match_id;
	}

	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}

	public String getLive_stream_url() {
		return live_stream_url;
	}

	public void setLive_stream_url(String live_stream_url) {
		this.live_stream_url = live_stream_url;
	}

	public String getPid_live_ac() {
		return pid_live_ac;
	}

	public void setPid_live_ac(String pid_live_ac) {
		this.pid_live_ac = pid_live_ac;
	}

	public String getPid_live_match() {
		return pid_live_match;
	}

	public void setPid_live_match(String pid_live_match) {
		this.pid_live_match = pid_live_match;
	}
	
}
