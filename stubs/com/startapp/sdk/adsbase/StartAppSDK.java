// Stand-in for StartApp's StartAppSDK (the SDK is not served here): initialising logs and is kept.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    static boolean initialised;

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "initialised with app id " + appId);
        initialised = true;
    }
}
