/*
 * Connects in-app billing to the game. onCreate builds a Store from the subclass's SKU list and
 * license string and takes its billing handler. A purchase is a handler message whose what is the
 * SKU's position in getSkuId, and a success returns with that same position.
 */
package com.yx.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.rediron.google.billing.Goods;
import com.rediron.google.billing.Store;
import com.rediron.google.billing.util.Purchase;
import com.yx.uabridge.UnityHandler;

public abstract class PurchaseActivity extends AdActivity {
	protected Store store;

    public Handler billHandler;

	public abstract String[] getSkuId();

	public abstract String getPurchaseId();

	/**
	 * billHandler is set only in onCreate, so this must not be called before it.
	 */
	public void purchase(final int index){
        billHandler.sendEmptyMessage(index);
	}
	private Store createStore(){
		Goods[] goods=new Goods[getSkuId().length];
		String[] skuid=getSkuId();
		for(int i=0;i<skuid.length;i++){
			// Each anonymous Goods captures its own index; with ShooterActivity's list, a success
			// for gitem_199 reports 6.
			final int index=i;
			goods[i]=new Goods(skuid[i]) {
				@Override
				public void onPurchaseSuccess(Purchase item) {
					PurchaseActivity.this.onPurchaseSuccess(index);
				}
			};
		}
		return new Store(getPurchaseId(),goods);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store=createStore();
        billHandler=store.getBillingHandler();
        store.onCreate(this);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		store.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The store gets first claim on each result; only unhandled results, or any result before
		// the store exists, reach the superclass.
		if(store==null||!store.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	public void onPurchaseSuccess(int type) {
		try {
			SharedPreferences sp = getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE);
			// The last purchased index is saved under AAA before Unity is told.
			sp.edit().putInt("AAA",type).commit();
            UnityHandler.getInstance().onPurchaseSuccess(type);
		}catch (Exception e){
			Log.d("purchase e",e.getMessage());
		}
	}
}
