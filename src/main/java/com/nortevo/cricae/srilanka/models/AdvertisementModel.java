/*
 * Plain BaseModel subclass holding three strings, ads, redirectURL and operator. Each getter
 * returns what its setter last stored, and null before any set.
 */
package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

public class AdvertisementModel extends BaseModel
{
    private String ads;
    private String redirectURL;
    private String operator;

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
