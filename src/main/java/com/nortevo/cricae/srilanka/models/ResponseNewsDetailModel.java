package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

import java.util.ArrayList;

/**
 * BaseModel subclass carrying a news list that is null until setNews, after which getNews returns
 * that same list.
 */
public class ResponseNewsDetailModel extends BaseModel
{
    private ArrayList<NewsDetailModel> news;

    public ArrayList<NewsDetailModel> getNews() {
        return news;
    }

    public void setNews(ArrayList<NewsDetailModel> news) {
        this.news = news;
    }
}
