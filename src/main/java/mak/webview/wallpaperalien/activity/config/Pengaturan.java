/*
 * Holds the app's settings as mutable public static fields with compiled defaults; SplahsActivity
 * overwrites most of them from the JSON at URL_DATA, so a reader sees the default until that fetch
 * has replaced it.
 */
package mak.webview.wallpaperalien.activity.config;

import mak.webview.wallpaperalien.BuildConfig;

public class Pengaturan {

    public static String INTERSTITIAL_SPLASH = "1";
    /**
     * Compared with equals against "1" to "4" in SplahsActivity, so it must be that exact string;
     * any other value shows no interstitial in iklansplash.
     */
    public static String PENGATURAN_IKLAN = "1";//1 admob|2 applovin|3 facebook|4 startapp
    public static String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_INTER = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Filled from hpk_admob1 to hpk_admob5 and added as keywords to every AdMob request in
     * SplahsActivity.
     */
    public static String ADMOB_HPK1 = "";
    public static String ADMOB_HPK2 = "";
    public static String ADMOB_HPK3 = "";
    public static String ADMOB_HPK4 = "";
    public static String ADMOB_HPK5 = "";
    public static String ADMOBAPPID = "YOUR_ADMOB_APP_ID";
    public static String FAN_INTER = "YOUR_FAN_INTERSTITIAL_ID";
    public static String FAN_BANNER = "YOUR_PLACEMENT_ID";
    public static String STARAPPID = "YOUR_STARTAPP_ID";
    public static String PUBID = "YOUR_PUBLISHER_ID";
    public static String LINK = "https://play.google.com/store/apps/details?id=com.aishwanahlaoffline.thequeen";
    public static String DATA_WEBVIEW = "1";
    public static String URL_FROM_FOLDER_ASSET = "file:///android_asset/index.html";
    public static String URL_WEBVIEW = "file:///android_asset/index.html";
    public static boolean TESTMODE_FAN = false;//ganti ke true apabila dalam uji coba
    /**
     * Only "1" lets SplahsActivity fetch URL_DATA; with any other value the defaults here stay in
     * force.
     */
    public static String ON_OFF_IKLAN = "1";//0 off/1 on

    public static String URL_DATA = "https://appconfig.example/app/redirect/data.json";//isi dengan link data json
    public static String URL_GDPR = "https://www.your.com/privacyurl";
    public static String LINK_UPDATE = "https://www.google.com/";
    public static String DESKRIPSI_UPDATE = "Ini mah hanya contoh saja update aplikasi via json, anu diubah nyaeta penambahan foto pengembang aplikasi plus TTD na";
    public static String STATUS = "0";
    /**
     * VERSI_APP comes from the build's version code and is not written by the JSON fetch, while
     * VERSI_JSON is replaced by the "version_app" value.
     */
    public static int VERSI_APP = BuildConfig.VERSION_CODE;
    public static int VERSI_JSON = 1;
    public static int COUNTER = 0;
    /**
     * Replaced by the JSON "interval" integer when the fetch succeeds up to that key.
     */
    public static int INTERVAL = 2;
}
