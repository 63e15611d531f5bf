/*
 * Wraps a list of MatchinfosModel; the getter returns the stored list itself, or null until
 * setMatchinfos is called.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class MatchinfosModelPOJO extends BaseModel {

	ArrayList<MatchinfosModel> matchinfos;

	public ArrayList<MatchinfosModel> getMatchinfos() {
		return matchinfos;
	}

	public void setMatchinfos(ArrayList<MatchinfosModel> matchinfos) {
		this.matchinfos = matchinfos;
	}
}
