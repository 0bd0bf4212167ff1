package com.rediron.google.billing;

import com.rediron.google.billing.util.Purchase;

/**
 * Stand-in for the billing library's item for sale, told when it is bought.
 */
public abstract class Goods {
	final String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public abstract void onPurchaseSuccess(Purchase item);
}
