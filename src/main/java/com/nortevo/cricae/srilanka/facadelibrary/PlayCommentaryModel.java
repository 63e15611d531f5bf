/*
 * Carries five boolean flags, playCommentary and four _pid flags, each with an is-getter and a
 * setter that stores the value as given. All read false until set, and none is derived from
 * another.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

public class PlayCommentaryModel extends BaseModel {

	private boolean playCommentary;
	private boolean trn_pid;
	private boolean match_pid;
	private boolean teama_pid;
	private boolean teamb_pid;

	public boolean isPlayCommentary() {
		return playCommentary;
	}

	public void setPlayCommentary(boolean playCommentary) {
		this.playCommentary = playCommentary;
	}

	public boolean isTrn_pid() {
		return trn_pid;
	}

	public void setTrn_pid(boolean trn_pid) {
		this.trn_pid = trn_pid;
	}

	public boolean isMatch_pid() {
		return match_pid;
	}

	public void setMatch_pid(boolean match_pid) {
		this.match_pid = match_pid;
	}

	public boolean isTeama_pid() {
		return teama_pid;
	}

	public void setTeama_pid(boolean teama_pid) {
		this.teama_pid = teama_pid;
	}

	public boolean isTeamb_pid() {
		return teamb_pid;
	}

	public void setTeamb_pid(boolean teamb_pid) {
		this.teamb_pid = teamb_pid;
	}

}
