/*
 * Holds a list of VideoModel clips in videos, exposed through a getter.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class VideoModelPOJO extends BaseModel {

    private ArrayList<VideoModel> videos;

    public ArrayList<VideoModel> getVideos() {
        return videos;
    }
}
