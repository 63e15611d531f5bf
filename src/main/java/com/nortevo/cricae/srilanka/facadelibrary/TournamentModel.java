package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * A tournament with the banner image of its page in the home's banner pager.
 */
public class TournamentModel extends BaseModel {

    private int id;
    private String name;
    private String banner_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The image address that BannerFragment loads into its pager page.
     */
    public String getBanner_url() {
        return banner_url;
    }
}
