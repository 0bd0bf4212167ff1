/*
 * Forwards reward-video events from the ad adapters to the UnityHandler singleton: a received ad
 * and a finished ad each trigger one Unity callback, failures are ignored, and exceptions are
 * logged under the tag video e.
 */
package com.yx.general;

import android.util.Log;

import com.rediron.handler.AdHandler;
import com.yx.uabridge.UnityHandler;

public class RewardAdHandler implements AdHandler {
    @Override
    public void onReceiveAd() {
        try {
            UnityHandler.getInstance().onVideoFetchCompleted();
        }catch (Exception e){
            Log.d("video e",e.getMessage());
        }

    }

    @Override
    public void onFailedToReceiveAd() {

    }

    @Override
    public void onFinishAd() {
        try {
            UnityHandler.getInstance().onVideoCompleted();
        }catch (Exception e){
            Log.d("video e",e.getMessage());
        }
    }
}
