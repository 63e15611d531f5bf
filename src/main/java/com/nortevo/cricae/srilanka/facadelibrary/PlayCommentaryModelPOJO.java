/*
 * Wraps a list of PlayCommentaryModel in the field Audio_Commentary; the setter stores the given
 * list itself and the getter returns it, or null before it is set.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class PlayCommentaryModelPOJO extends BaseModel {

	private ArrayList<PlayCommentaryModel> Audio_Commentary;

	public ArrayList<PlayCommentaryModel> getAudio_Commentary() {
		return Audio_Commentary;
	}

	public void setAudio_Commentary(
			ArrayList<PlayCommentaryModel> audio_Commentary) {
		Audio_Commentary = audio_Commentary;
	}

}
