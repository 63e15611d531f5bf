package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * Whether a product is purchased: status "true" or "false".
 */
public class ProductPurchase extends BaseModel {

    private String status;

    /**
     * Text, not a boolean: compare it with "true".
     */
    public String getStatus() {
        return status;
    }
}
