/*
 * Wraps a list of ProductPurchase records; getProduct_purchases returns the same list object that
 * setProduct_purchases stored, or null before any set.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class ProductPurchasePOJO extends BaseModel {

	ArrayList<ProductPurchase> product_purchases;

	public ArrayList<ProductPurchase> getProduct_purchases() {
		return product_purchases;
	}

	public void setProduct_purchases(
			ArrayList<ProductPurchase> product_purchases) {
		this.product_purchases = product_purchases;
	}
}
