/*
 * BaseModel subclass that wraps a single AdvertisementModel.
 */
package com.nortevo.cricae.srilanka.models;

import com.nortevo.cricae.srilanka.facadelibrary.BaseModel;

public class AdvertisementObjModel extends BaseModel
{
    /**
     * Package-private, so classes in the same package can read or replace it without the
     * accessors. It is null until set.
     */
    AdvertisementModel advertisements;

    public AdvertisementModel getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(AdvertisementModel advertisements) {
        this.advertisements = advertisements;
    }
}
