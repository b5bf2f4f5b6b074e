// Stand-in for StartApp's StartAppAd: no ad service is reached; showing only logs.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("StartApp", StartAppSDK.initialised ? "interstitial shown" : "not initialised");
    }
}
