// Stand-in for Audience Network's AudienceNetworkAds: initialising only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        // Set at once here; Audience Network initialises asynchronously.
        initialized = true;
        Log.i("FacebookAds", "Audience Network initialised");
    }
}
