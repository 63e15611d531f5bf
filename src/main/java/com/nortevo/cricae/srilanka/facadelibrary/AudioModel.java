package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.Date;

/**
 * An audio clip, played from its streaming_urls one after another.
 */
public class AudioModel extends BaseModel {

    private String title;
    private Date datetime;
    private String[] streaming_urls;

    public String getTitle() {
        return title;
    }

    public Date getDatetime() {
        return datetime;
    }

    /**
     * Returns the model's own array, not a copy.
     */
    public String[] getStreaming_urls() {
        return streaming_urls;
    }
}
