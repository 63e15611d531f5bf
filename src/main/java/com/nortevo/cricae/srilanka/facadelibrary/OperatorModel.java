package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * A mobile operator of the operators list.
 */
public class OperatorModel extends BaseModel {
}
