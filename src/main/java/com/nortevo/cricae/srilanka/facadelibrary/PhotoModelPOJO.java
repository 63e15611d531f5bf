/*
 * Response wrapper whose photos list holds the PhotoModel entries.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class PhotoModelPOJO extends BaseModel {

    private ArrayList<PhotoModel> photos;

    public ArrayList<PhotoModel> getPhotos() {
        return photos;
    }
}
