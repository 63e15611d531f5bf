/*
 * One news story: a headline, the details text, an image path and a Date. There are no setters, so
 * the getters return only what was filled in.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.Date;

/**
 * One news story of the news list.
 */
public class NewsFeedModel extends BaseModel {

    private String headline;
    private String details;
    private String imgpath;
    private Date newsdate;

    public String getHeadline() {
        return headline;
    }

    public String getDetails() {
        return details;
    }

    public String getImgpath() {
        return imgpath;
    }

    public Date getNewsdate() {
        return newsdate;
    }
}
