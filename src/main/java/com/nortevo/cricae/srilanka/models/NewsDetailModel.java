package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

/**
 * One news story as the news detail request gives it; newsdate reads "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
public class NewsDetailModel extends BaseModel {

    private String headline;
    private String details;
    private String imgpath;
    /**
     * Kept as text in the class comment's pattern; when parsing, set the zone to UTC, since the
     * quoted Z is matched as a literal.
     */
    private String newsdate;

    public String getHeadline() {
        return headline;
    }

    public String getDetails() {
        return details;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getNewsdate() {
        return newsdate;
    }
}
