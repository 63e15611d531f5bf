/*
 * Holds one url string; the field is package-visible, so same-package code can bypass the
 * accessors.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

public class LiveStreamUrlModel extends BaseModel{

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
