/*
 * Picks which innings' batting and bowling lists a scorecard screen should show, from the first
 * scorecard entry and a status string passed at construction. getView resets the working lists,
 * reads the first entry's first and second innings, and then chooses one of three cases from the
 * match status and whether a second innings exists. The result is a raw HashMap keyed by list
 * name. Callers read the lists back by those keys.
 */
package com.nortevo.cricae.srilanka;

import com.nortevo.cricae.srilanka.facadelibrary.BatsmenModel;
import com.nortevo.cricae.srilanka.facadelibrary.BowlersModel;
import com.nortevo.cricae.srilanka.facadelibrary.FirstinningsModel;
import com.nortevo.cricae.srilanka.facadelibrary.ScorecardsModel;
import com.nortevo.cricae.srilanka.facadelibrary.SecondinningsModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ScorecardViewSelector {
	/**
	 * Only element 0 of this list is ever read; any further scorecards are ignored.
	 */
	private final ArrayList<ScorecardsModel> scorecardsModel;
	/**
	 * The four list fields are working state for getView and are overwritten on each call, so they
	 * mean nothing between calls.
	 */
	private ArrayList<BatsmenModel> battingModels_s;
	private ArrayList<BatsmenModel> battingModels_f;
	private ArrayList<BowlersModel> bowlingModels_s;
	private ArrayList<BowlersModel> bowlingModels_f;
	private ArrayList<SecondinningsModel> secondinningsModels;
	private ArrayList<FirstinningsModel> firstinningsModels;
	private final String matchStatus;
	
	public ScorecardViewSelector(ArrayList<ScorecardsModel> scorecardsModel, String matchStatus)
	{
		this.scorecardsModel = scorecardsModel;
		this.matchStatus = matchStatus;
	}
	
	/**
	 * The map holds up to four keys: battingModels_f, bowlingModels_f, battingModels_s,
	 * bowlingModels_s. With an empty scorecard list the map comes back empty. A "_s" key may be
	 * present with a null value when there is no second innings.
	 */
	public HashMap getView() {
		HashMap hashMap = new HashMap();
		
		// Fresh empty lists each call mean the fallback branch can put empty "_f" lists rather
		// than values left from an earlier call.
		secondinningsModels = new ArrayList<SecondinningsModel>();
		battingModels_f = new  ArrayList<BatsmenModel>();
		battingModels_s = new  ArrayList<BatsmenModel>();
		bowlingModels_f = new ArrayList<BowlersModel>();
		bowlingModels_s = new ArrayList<BowlersModel>();
		
		if(scorecardsModel.size()>0) {
			secondinningsModels = scorecardsModel.get(0).getSecondinnings();
			firstinningsModels = scorecardsModel.get(0).getFirstinnings();

			// Status matching ignores case, so "PLAY IN PROGRESS" and "innings break" also
			// qualify; any other status, such as a finished match, falls to the last branch.
			if(secondinningsModels.size()>0 && (matchStatus.equalsIgnoreCase("play in progress") || matchStatus.equalsIgnoreCase("Innings Break")))
			{
				battingModels_f = firstinningsModels.get(0).getBatsmen();
				bowlingModels_f = firstinningsModels.get(0).getBowlers();
				battingModels_s = secondinningsModels.get(0).getBatsmen();
				bowlingModels_s = secondinningsModels.get(0).getBowlers();
				
				hashMap.put("battingModels_f", battingModels_f);
				hashMap.put("bowlingModels_f", bowlingModels_f);
				hashMap.put("battingModels_s", battingModels_s);
				hashMap.put("bowlingModels_s", bowlingModels_s);
				
			}
			else if(firstinningsModels.size()>0 && ((secondinningsModels.size()<1 && matchStatus.equalsIgnoreCase("play in progress")) || matchStatus.equalsIgnoreCase("Innings Break")))
			{
				battingModels_f = firstinningsModels.get(0).getBatsmen();
				bowlingModels_f = firstinningsModels.get(0).getBowlers();
				battingModels_s = null;
				bowlingModels_s = null;
				
				hashMap.put("battingModels_f", battingModels_f);
				hashMap.put("bowlingModels_f", bowlingModels_f);
				hashMap.put("battingModels_s", battingModels_s);
				hashMap.put("bowlingModels_s", bowlingModels_s);
			}else
			{
				// An innings not yet played leaves its "_f" lists empty and its "_s" keys null.
				if(firstinningsModels.size()>0) {
					battingModels_f = firstinningsModels.get(0).getBatsmen();
					bowlingModels_f = firstinningsModels.get(0).getBowlers();
				}
				battingModels_s = secondinningsModels.size()>0 ? secondinningsModels.get(0).getBatsmen() : null;
				bowlingModels_s = secondinningsModels.size()>0 ? secondinningsModels.get(0).getBowlers() : null;
				
				hashMap.put("battingModels_f", battingModels_f);
				hashMap.put("bowlingModels_f", bowlingModels_f);
				hashMap.put("battingModels_s", battingModels_s);
				hashMap.put("bowlingModels_s", bowlingModels_s);
			}
		}
		
		return hashMap;
	}
}
