/*
 * Wraps a list of OperatorModel records; the getter returns the stored list itself, or null until
 * setOperators is called.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class OperatorModelPOJO extends BaseModel {

	private ArrayList<OperatorModel> operators;

	public ArrayList<OperatorModel> getOperators() {
		return operators;
	}

	public void setOperators(ArrayList<OperatorModel> operators) {
		this.operators = operators;
	}

}
