/*
 * Response wrapper whose news list holds the NewsFeedModel stories.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class NewsFeedModelPOJO extends BaseModel {

    private ArrayList<NewsFeedModel> news;

    public ArrayList<NewsFeedModel> getNews() {
        return news;
    }
}
