/*
 * BaseModel subclass storing two strings, live_video_url and commentary_url, whose snake_case
 * names carry into the getter and setter names.
 */
package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

public class LiveStream extends BaseModel
{
    private String live_video_url;
    private String commentary_url;

    public String getLive_video_url() {
        return live_video_url;
    }

    public void setLive_video_url(String live_video_url) {
        this.live_video_url = live_video_url;
    }

    public String getCommentary_url() {
        return commentary_url;
    }

    public void setCommentary_url(String commentary_url) {
        this.commentary_url = commentary_url;
    }
}
