// Stand-in for AppLovin's interstitial dialog: showing logs and uses the ad up.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {

    private AppLovinAd shown;

    public void showAndRender(AppLovinAd ad) {
        if (ad == null || ad == shown) {
            Log.i("AppLovin", "no interstitial ready, none was displayed");
        } else {
            Log.i("AppLovin", "interstitial shown");
            shown = ad;
        }
    }
}
