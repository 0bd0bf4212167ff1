package com.rediron.google.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.rediron.google.billing.util.Purchase;

/**
 * Stand-in for the billing service. No store is here, so every purchase answers unpaid, and the
 * public key is neither checked nor used; only a test's own call to setPaid makes it answer paid.
 * It starts no activity, so it takes no activity result.
 */
public class Store {
	private final Goods[] goods;
	private boolean paid;
	private final Handler billingHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Goods item = goods[msg.what];
			if (!paid) {
				Log.i("Store", item.sku + " unpaid");
				return;
			}
			item.onPurchaseSuccess(new Purchase(item.sku));
		}
	};

	public Store(String publicKey, Goods[] goods) {
		this.goods = goods;
	}

	/** For tests only: whether purchases are answered as paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** A message's what is the index of the goods to buy. */
	public Handler getBillingHandler() {
		return billingHandler;
	}

	public void onCreate(Activity activity) {
	}

	public void onDestroy() {
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
