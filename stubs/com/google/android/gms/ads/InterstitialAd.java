// Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached. A load is filled on a
// later turn of the main looper; showing logs the unit and keywords and uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdRequest loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = request);
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    public void show() {
        if (loaded != null) {
            Log.i("AdMob", "interstitial " + adUnitId + " shown, keywords " + loaded.keywords);
        }
        loaded = null;
    }
}
