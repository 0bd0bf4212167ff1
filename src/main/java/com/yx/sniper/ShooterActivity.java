/*
 * Configures the shared activity base with constant Flurry, billing and test-time settings, and
 * adds a toast for when no video is available.
 */
package com.yx.sniper;

import android.widget.Toast;

import com.yx.general.AbsUnityActivity;

public class ShooterActivity extends AbsUnityActivity {
	private static final String sFlurryId = "YOUR_FLURRY_API_KEY";
	private static final boolean sIsFlurry = true;
	private static final boolean sIsTestTime=false;
	private static final String sPurchaseId = "YOUR_LICENSE_KEY";
	/**
	 * Order matters: purchases are sent and reported by position here, so index 0 is citem_199 and
	 * 11 is gitem_9999.
	 */
	private static final String[] sSkuId=new String[]{"citem_199","citem_499","citem_999","citem_1999","citem_4999","citem_9999",
			"gitem_199","gitem_499","gitem_999","gitem_1999","gitem_4999","gitem_9999"
	};
	@Override
	public boolean isFlurry() {
		return sIsFlurry;
	}

	@Override
	public String getFlurryId() {
		return sFlurryId;
	}

	@Override
	public String getPurchaseId() {
		return sPurchaseId;
	}

	@Override
	public String[] getSkuId() {
		return sSkuId;
	}

	@Override
	public boolean isTestTime() {
		return sIsTestTime;
	}

    public void ToastVideo(){

        // runOnUiThread lets a caller on any thread request the toast, which is then shown on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ShooterActivity.this,"No video clips available! Please try it later.",Toast.LENGTH_LONG).show();
            }
        });


    }
}
