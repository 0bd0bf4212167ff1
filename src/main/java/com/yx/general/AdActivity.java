/*
 * Builds the ad layer the game activities inherit. onCreate creates the Jinghai manager and
 * prepares its banner, full-screen and wall ads with fixed numeric ids, then builds the Unity and
 * AppLovin reward-video adapters around one shared RewardAdHandler. The show and hide methods only
 * delegate to these objects, so they rely on onCreate having run.
 */
package com.yx.general;

import android.os.Bundle;

import com.rediron.game.ads.ApplovinAdAdapter;
import com.rediron.game.ads.JinghaiAdsManager;
import com.rediron.game.ads.UnityAdAdapter;
import com.unity3d.player.UnityPlayerActivity;

public class AdActivity extends UnityPlayerActivity
{
    protected JinghaiAdsManager m_JinghaiAds;
    protected UnityAdAdapter m_UnityAds;
    protected ApplovinAdAdapter m_ApplovinAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_JinghaiAds = new JinghaiAdsManager(this);
        m_JinghaiAds.prepareBannerAds(640367);
        m_JinghaiAds.prepareFullScreenAds(600858);
        m_JinghaiAds.prepareWallAds(745040);
        // Because one handler serves both adapters, a fetch or a completion from either network
        // reaches Unity through the same callbacks.
        RewardAdHandler handler = new RewardAdHandler();
        m_UnityAds = new UnityAdAdapter(this,"YOUR_UNITY_GAME_ID",handler);
        m_ApplovinAds = new ApplovinAdAdapter(this,handler);
    }
    public void showFeatureview()
    {
        m_JinghaiAds.kBannerAds.show();
    }
    public void hideFeatureview()
    {
        m_JinghaiAds.kBannerAds.hide();
    }

    public boolean isFullScreenSmallIsReady()
    {
        return m_JinghaiAds.kFullScreenAds.received();
    }
    public boolean isFullScreenSmallIsShowing()
    {
        return m_JinghaiAds.kFullScreenAds.isShowing();
    }
    public boolean isFullScreenShowing()
    {
        return m_JinghaiAds.kFullScreenAds.isShowing();
    }
    /**
     * showExitAds and showAds make the same call, as do hideExitAds and hideAds.
     */
    public void showExitAds()
    {
        m_JinghaiAds.kFullScreenAds.show();
    }
    public void hideExitAds()
    {
        m_JinghaiAds.kFullScreenAds.hide();
    }
    public void showAds()
    {
        m_JinghaiAds.kFullScreenAds.show();
    }
    public void hideAds()
    {
        m_JinghaiAds.kFullScreenAds.hide();
    }
    public void moreGames()
    {
        m_JinghaiAds.kMoreGameAds.show();
    }
    /**
     * Unity goes first; if it has no ad, or show returns false, an AppLovin ad is shown when one
     * has been received, otherwise nothing happens.
     */
    public void ShowVideo(){

        if (m_UnityAds.received())
        {
            if (!m_UnityAds.show()){
                if (m_ApplovinAds.received())
                {
                    m_ApplovinAds.show();
                }
            }
        }else if (m_ApplovinAds.received())
        {
            m_ApplovinAds.show();
        }

    }
    public boolean CanShowVideo()
    {
            return m_UnityAds.received()||m_ApplovinAds.received();
    }
}
