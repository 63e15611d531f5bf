/*
 * Plain string holder for two batting fields and five current-bowler fields. Unlike the sibling
 * models here, it does not extend BaseModel, so it cannot be passed where a BaseModel is expected,
 * such as NetworkListener's response callbacks.
 */
package com.nortevo.cricae.srilanka.models;

public class CurrentBowlingBattingModel 
{
	private String btnStriking;
	private String btnOffStriker;

	/**
	 * All five bowler values are kept as strings rather than numbers, so any text is stored
	 * unparsed. Each stays null until its setter runs.
	 */
	private String currentBowlerName;
	private String currentBowlerO;
	private String currentBowlerM;
	private String currentBowlerR;
	private String currentBowlerW;

	
	public String getBtnStriking() {
		return btnStriking;
	}

	public void setBtnStriking(String btnStriking) {
		this.btnStriking = btnStriking;
	}
	
	public String getBtnOffStriker() {
		return btnOffStriker;
	}

	public void setBtnOffStriker(String btnOffStriker) {
		this.btnOffStriker = btnOffStriker;
	}
	
	public String getCurrentBowlerName() {
		return currentBowlerName;
	}

	public void setCurrentBowlerName(String currentBowlerName) {
		this.currentBowlerName = currentBowlerName;
	}
	
	
	
	public String getCurrentBowlerO() {
		return currentBowlerO;
	}

	public void setCurrentBowlerO(String currentBowlerO) {
		this.currentBowlerO = currentBowlerO;
	}

	public String getCurrentBowlerM() {
		return currentBowlerM;
	}

	public void setCurrentBowlerM(String currentBowlerM) {
		this.currentBowlerM = currentBowlerM;
	}

	public String getCurrentBowlerR() {
		return currentBowlerR;
	}

	public void setCurrentBowlerR(String currentBowlerR) {
		this.currentBowlerR = currentBowlerR;
	}

	public String getCurrentBowlerW() {
		return currentBowlerW;
	}

	public void setCurrentBowlerW(String currentBowlerW) {
		this.currentBowlerW = currentBowlerW;
	}

   
}
