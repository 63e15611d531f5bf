/*
 * BaseModel subclass holding four strings, each field declared just above its own getter and
 * setter.
 */
package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

public class CurrentOverModel extends BaseModel
{
    /**
     * Field names start with a capital letter, so the setters can assign without this. That works
     * only because the parameter names are lower-case.
     */
    private String NonStrBatDetails;

    public String getNonStrBatDetails()
    {
        return NonStrBatDetails;
    }

    public void setNonStrBatDetails(String nonStrBatDetails)
    {
        NonStrBatDetails = nonStrBatDetails;
    }

    private String BatDetails;

    public String getBatDetails()
    {
        return BatDetails;
    }

    public void setBatDetails(String batDetails) {
        BatDetails = batDetails;
    }

    private String ThisOver;

    public String getThisOver() {
        return ThisOver;
    }

    public void setThisOver(String thisOver) {
        ThisOver = thisOver;
    }

    private String BowlDetails;

    public String getBowlDetails() {
        return BowlDetails;
    }

    public void setBowlDetails(String bowlDetails) {
        BowlDetails = bowlDetails;
    }
}
