/*
 * Read-only holder for one video clip: title, desc, image path, purchase identifier and an array
 * of streaming URLs. getStreaming_urls hands back the stored array itself, not a copy.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * A video clip; streaming_urls may be empty.
 */
public class VideoModel extends BaseModel {

    private String title;
    private String desc;
    private String imgpath;
    private String purchase_identifier;
    private String[] streaming_urls;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getPurchase_identifier() {
        return purchase_identifier;
    }

    public String[] getStreaming_urls() {
        return streaming_urls;
    }
}
