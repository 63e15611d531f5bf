/*
 * Carries a single boolean, hasFavorite, as a BaseModel response; it is false unless set.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

public class ShowAdModel extends BaseModel {
    private boolean hasFavorite;

    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
    }
}
