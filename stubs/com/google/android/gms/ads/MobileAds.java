// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("AdMob", "initialised");
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
