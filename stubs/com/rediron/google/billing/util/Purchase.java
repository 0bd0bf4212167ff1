package com.rediron.google.billing.util;

/**
 * Stand-in for the store's record of a purchase: the sku bought.
 */
public class Purchase {
	public final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}
}
