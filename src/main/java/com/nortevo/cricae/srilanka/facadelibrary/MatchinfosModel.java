/*
 * Carries one match-info record: an id, preview and commentary_url text, three Date values and a
 * tournament_id and match_id. Each getter returns its field and each setter stores its argument
 * unchecked, so unset ints read 0 and references read null.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.Date;

public class MatchinfosModel extends BaseModel {

	private int id;
	private String preview;
	private String commentary_url;

	public int getId() {
		return id;
	}

	public String getPreview() {
		return preview;
	}

	public String getCommentary_url() {
		return commentary_url;
	}

	public Date getDatetime() {
		return datetime;
	}

	public Date getCreated_at() {
		return created_at;
	}

	public Date getUpdated_at() {
		return updated_at;
	}

	public int getTournament_id() {
		return tournament_id;
	}

	public int getMatch_id() {
		return match_id;
	}

	/**
	 * Dates are held by reference: the setters keep the caller's object and the getters return it,
	 * so later changes to that object show through here.
	 */
	private Date datetime;
	private Date created_at;
	private Date updated_at;
	private int tournament_id;
	private int match_id;

	public void setId(int id) {
		this.id = id;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public void setCommentary_url(String commentary_url) {
		this.commentary_url = commentary_url;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public void setCreated_at(Date created_at) {
		this.created_at = created_at;
	}

	public void setUpdated_at(Date updated_at) {
		this.updated_at = updated_at;
	}

	public void setTournament_id(int tournament_id) {
		this.tournament_id = tournament_id;
	}

	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}
}
