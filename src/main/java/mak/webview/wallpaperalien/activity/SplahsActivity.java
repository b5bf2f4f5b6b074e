/*
 * Splash screen that fetches remote settings into Pengaturan's static fields, starts the Facebook,
 * AdMob and AppLovin interstitial loads (and StartApp when PENGATURAN_IKLAN is "4"), then after a
 * six-second countdown opens MainActivity and shows a splash interstitial. The ad objects are kept
 * in public static fields so the static iklansplash can show them without an instance, even after
 * this activity has finished. Which network iklansplash uses is read from PENGATURAN_IKLAN at the
 * moment it runs, so a fetch that completes before the countdown ends decides it.
 */
package mak.webview.wallpaperalien.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import mak.webview.wallpaperalien.R;
import mak.webview.wallpaperalien.activity.config.AudienceNetworkInitializeHelper;
import mak.webview.wallpaperalien.activity.config.Pengaturan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplahsActivity extends AppCompatActivity {

    /**
     * Static so iklansplash, which has no instance, reaches the same ad objects loaded here; each
     * is built with this activity as its Context.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static AppLovinInterstitialAdDialog interstitialAdlovin;
    /**
     * Set only by the AppLovin load callback; it stays null until an ad arrives, and iklansplash
     * skips AppLovin while it is null.
     */
    public static AppLovinAd loadedAd;
    public static com.facebook.ads.InterstitialAd interstitialAdfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Audience Network is set up before the Facebook interstitial below is created; test
        // mode follows Pengaturan.TESTMODE_FAN.
        AudienceNetworkInitializeHelper.initialize(SplahsActivity.this);
        AdSettings.setTestMode(Pengaturan.TESTMODE_FAN);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        setContentView(R.layout.splash);

        // The remote settings are fetched only when ON_OFF_IKLAN is exactly "1" and a network is
        // connected; otherwise every Pengaturan field keeps its compiled default. The request runs
        // asynchronously while the rest of onCreate continues.
        if ((Pengaturan.ON_OFF_IKLAN.equals("1")) && (checkConnectivity())) {
            loadUrlData();
        }

        // StartApp is initialised with its own splash disabled; its ad is shown from onFinish
        // instead.
        if (Pengaturan.PENGATURAN_IKLAN.equals("4")) {
            StartAppSDK.init(this, Pengaturan.STARAPPID, true);
            StartAppAd.disableSplash();
        }

        // The Facebook interstitial is created and loaded whatever PENGATURAN_IKLAN holds, as are
        // the AdMob and AppLovin ones below; every listener callback is empty, so load errors are
        // ignored and iklansplash relies on isAdLoaded.
        interstitialAdfb = new com.facebook.ads.InterstitialAd(this, Pengaturan.FAN_INTER);
        interstitialAdfb.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdfb.loadAd();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // AdMob request targeted with the five ADMOB_HPK keywords; iklansplash builds the same
        // request again for reloads.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(SplahsActivity.this);
        mInterstitialAd.setAdUnitId(Pengaturan.ADMOB_INTER);

        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addKeyword(Pengaturan.ADMOB_HPK1)
                .addKeyword(Pengaturan.ADMOB_HPK2)
                .addKeyword(Pengaturan.ADMOB_HPK3)
                .addKeyword(Pengaturan.ADMOB_HPK4)
                .addKeyword(Pengaturan.ADMOB_HPK5)
                .build());

        // AppLovin preloads one ad into loadedAd; a failure leaves loadedAd unchanged.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                loadedAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
        interstitialAdlovin = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);

        // Six seconds with one-second ticks that do nothing; only onFinish acts. Example: a
        // settings fetch that returns after 2 s has already updated PENGATURAN_IKLAN when onFinish
        // picks the network.
        new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // MainActivity is started and this activity finished before the interstitial is
                // shown; iklansplash reads only static fields, so it can run after finish().
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);

                finish();
                iklansplash();

                // StartApp is initialised again with this activity and its ad shown for setting
                // "4", which iklansplash has no case for.
                if (Pengaturan.PENGATURAN_IKLAN.equals("4")) {
                    StartAppSDK.init(SplahsActivity.this, Pengaturan.STARAPPID, true);
                    StartAppAd.showAd(SplahsActivity.this);
                }
            }
        }.start();
    }

    /**
     * Shows the interstitial of the network selected by PENGATURAN_IKLAN; any other value, such as
     * "4", matches no case and does nothing.
     */
    public static void iklansplash() {
        switch (Pengaturan.PENGATURAN_IKLAN) {
            case "1":
                // A shown AdMob ad is used up, so a new request starts right away; when nothing is
                // loaded yet a request starts too, so a later call may find an ad ready.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd(new AdRequest.Builder()
                            .addKeyword(Pengaturan.ADMOB_HPK1)
                            .addKeyword(Pengaturan.ADMOB_HPK2)
                            .addKeyword(Pengaturan.ADMOB_HPK3)
                            .addKeyword(Pengaturan.ADMOB_HPK4)
                            .addKeyword(Pengaturan.ADMOB_HPK5)
                            .build());
                } else {
                    mInterstitialAd.loadAd(new AdRequest.Builder()
                            .addKeyword(Pengaturan.ADMOB_HPK1)
                            .addKeyword(Pengaturan.ADMOB_HPK2)
                            .addKeyword(Pengaturan.ADMOB_HPK3)
                            .addKeyword(Pengaturan.ADMOB_HPK4)
                            .addKeyword(Pengaturan.ADMOB_HPK5)
                            .build());
                }
                break;
            case "2":
                // No new AppLovin ad is requested here, so later calls pass the same loadedAd
                // object again.
                if (loadedAd != null) {
                    interstitialAdlovin.showAndRender(loadedAd);
                }
                break;
            case "3":
                // Facebook shows when an ad is loaded and then starts a new load; otherwise it
                // only starts a load.
                if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                    interstitialAdfb.show();
                    interstitialAdfb.loadAd();
                } else {
                    interstitialAdfb.loadAd();
                }
                break;
        }
    }

    /**
     * Fetches the JSON at Pengaturan.URL_DATA behind a ProgressDialog; both listeners dismiss it,
     * and the success path dismisses it before parsing, so a parse error also closes it.
     */
    private void loadUrlData() {
        final ProgressDialog pg = new ProgressDialog(this);
        pg.setMessage("Loading...");
        pg.show();

        // Request JSON menggunakan Volley
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Pengaturan.URL_DATA, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pg.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    // Expects an object holding an "Iklan" array; each element overwrites the same
                    // static fields, so with several elements the last one wins and with an empty
                    // array nothing changes.
                    JSONArray dataArray = obj.getJSONArray("Iklan");

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObj = dataArray.getJSONObject(i);
                        // getString and getInt throw on a missing key, or getInt on a non-numeric
                        // value, which ends the loop at that key: fields assigned before it keep
                        // the new values, later ones keep their old ones. Example: if "interval"
                        // is missing, FAN_BANNER and earlier are updated but STARAPPID,
                        // URL_WEBVIEW and the hpk keys are not.
                        Pengaturan.STATUS = dataObj.getString("status");
                        Pengaturan.LINK = dataObj.getString("link");
                        Pengaturan.PUBID = dataObj.getString("appid");
                        Pengaturan.ADMOBAPPID = dataObj.getString("admobappid");
                        Pengaturan.ADMOB_INTER = dataObj.getString("interid");
                        Pengaturan.ADMOB_BANNER = dataObj.getString("bannerid");
                        Pengaturan.INTERSTITIAL_SPLASH = dataObj.getString("inter_splash");
                        Pengaturan.PENGATURAN_IKLAN = dataObj.getString("pengaturan_iklan");
                        Pengaturan.DESKRIPSI_UPDATE = dataObj.getString("deskripsi_update");
                        Pengaturan.LINK_UPDATE = dataObj.getString("link_update");
                        Pengaturan.VERSI_JSON = dataObj.getInt("version_app");
                        Pengaturan.FAN_INTER = dataObj.getString("fan_inter");
                        Pengaturan.FAN_BANNER = dataObj.getString("fan_banner");
                        Pengaturan.INTERVAL = dataObj.getInt("interval");
                        Pengaturan.STARAPPID = dataObj.getString("startappid");
                        Pengaturan.URL_WEBVIEW = dataObj.getString("url_webview");
                        Pengaturan.ADMOB_HPK1 = dataObj.getString("hpk_admob1");
                        Pengaturan.ADMOB_HPK2 = dataObj.getString("hpk_admob2");
                        Pengaturan.ADMOB_HPK3 = dataObj.getString("hpk_admob3");
                        Pengaturan.ADMOB_HPK4 = dataObj.getString("hpk_admob4");
                        Pengaturan.ADMOB_HPK5 = dataObj.getString("hpk_admob5");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pg.dismiss();
            }
        });

        // A new RequestQueue is created for this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * False when getActiveNetworkInfo returns null, or when the network is not both connected and
     * available.
     */
    private boolean checkConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnected() && info.isAvailable());
    }
}
