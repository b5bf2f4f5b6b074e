/*
 * Drives the splash and main screens under Robolectric with the stub ad libraries, which log each
 * interstitial they display, so ShadowLog records which network showed an ad. Settings come from a
 * local HttpServer set up by Start.serve, and the splash's loading dialog marks a fetch in
 * progress. The main looper runs only when a test idles it, so idleFor is what lets the splash's
 * timed steps happen. Because the code under test rewrites Pengaturan's public static fields, save
 * and restore keep one test's changes from reaching the next.
 */
package mak.webview.wallpaperalien;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import mak.webview.wallpaperalien.activity.MainActivity;
import mak.webview.wallpaperalien.activity.SplahsActivity;
import mak.webview.wallpaperalien.activity.config.Pengaturan;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The keys that SplahsActivity.loadUrlData reads from each entry, in its order. */
    private static final String[] KEYS = {"status", "link", "appid", "admobappid", "interid", "bannerid",
            "inter_splash", "pengaturan_iklan", "deskripsi_update", "link_update", "version_app", "fan_inter",
            "fan_banner", "interval", "startappid", "url_webview", "hpk_admob1", "hpk_admob2", "hpk_admob3",
            "hpk_admob4", "hpk_admob5"};

    private final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void save() throws Exception {
        // get(null) throws for an instance field, so every public field of Pengaturan must be
        // static.
        for (Field field : Pengaturan.class.getFields()) {
            saved.put(field, field.get(null));
        }
        // With ads off the splash shows no loading dialog, and URL_DATA points at a loopback port
        // that no test serves; fetch and Start.serve override both.
        Pengaturan.ON_OFF_IKLAN = "0";
        Pengaturan.URL_DATA = "http://127.0.0.1:1/data.json";
    }

    @After
    public void restore() throws Exception {
        // Field.set throws on a static final field, so the public Pengaturan fields must stay
        // non-final.
        for (Map.Entry<Field, Object> entry : saved.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** The tag of the last interstitial that a network logged as shown. */
    private static String lastShown() {
        String tag = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The newest match wins, and the result is null when nothing matched; AppLovin's empty
            // case and StartApp's uninitialised case log no " shown", so they don't count.
            if (item.msg.contains(" shown")) {
                tag = item.tag;
            }
        }
        return tag;
    }

    /** A settings entry whose first count keys all hold value. */
    private static JSONObject entry(int value, int count) throws Exception {
        JSONObject entry = new JSONObject();
        // For example, entry(4, 7) holds 4 under status through inter_splash and lacks every later
        // key.
        for (int i = 0; i < count; i++) {
            entry.put(KEYS[i], value);
        }
        return entry;
    }

    /** Serves the entries with the given status, then runs the splash until the answer is in. */
    private static void fetch(int status, int tenths, JSONObject... entries) throws Exception {
        byte[] body = new JSONObject().put("Iklan", new JSONArray(entries)).toString()
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = Start.serve(status, body);
        Pengaturan.ON_OFF_IKLAN = "1";
        Robolectric.setupActivity(SplahsActivity.class);
        // tenths bounds the wait, so 100 allows about 10 s; the server stops only afterwards
        // because the fetch still needs it.
        Start.awaitSettings(tenths);
        server.stop(0);
    }

    @Test
    public void launchShowsSplashThenMainScreen() throws Exception {
        Activity splash = Start.launch();
        assertNotNull(splash.findViewById(R.id.splash));

        // Six simulated seconds let the splash finish and show its interstitial, which is AdMob
        // under the default settings.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        assertEquals("AdMob", lastShown());
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(Pengaturan.URL_WEBVIEW, shadowOf(Start.webView(main)).getLastLoadedUrl());
        // Opens the URL minus its first 22 characters as an asset; read() gives -1 on an empty
        // file, so this needs a non-empty asset whose first byte is not zero.
        assertTrue(main.getAssets().open(Pengaturan.URL_WEBVIEW.substring(22)).read() > 0);
    }

    @Test
    public void splashInterstitialOfTheChosenNetwork() {
        Pengaturan.ADMOB_HPK5 = "alien";
        SplahsActivity splash = Robolectric.setupActivity(SplahsActivity.class);

        String[][] networks = {{"1", "AdMob"}, {"2", "AppLovin"}, {"3", "FacebookAds"}};
        for (String[] network : networks) {
            // "1" is AdMob, "2" AppLovin and "3" FacebookAds, each judged by the tag of the newest
            // show line.
            Pengaturan.PENGATURAN_IKLAN = network[0];
            SplahsActivity.iklansplash();
            assertEquals(network[1], lastShown());
        }
        // Keywords print through List.toString, so this expects five keywords with only the fifth,
        // ADMOB_HPK5, non-empty.
        assertTrue(ShadowLog.getLogsForTag("AdMob").get(1).msg.endsWith("[, , , , alien]"));

        // "4" is StartApp, shown by the splash's own timer before it finishes.
        Pengaturan.PENGATURAN_IKLAN = "4";
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        assertEquals("StartApp", lastShown());
    }

    @Test
    public void noInterstitialReadyOnlyRequestsOne() {
        Robolectric.setupActivity(SplahsActivity.class);
        for (String network : new String[] {"1", "3"}) {
            Pengaturan.PENGATURAN_IKLAN = network;
            SplahsActivity.iklansplash();
            int shown = ShadowLog.getLogs().size();
            // The first call used up the ready ad, so the second must log nothing under any tag.
            SplahsActivity.iklansplash();
            assertEquals(shown, ShadowLog.getLogs().size());
        }
        // Idling fills the loads that were requested, so each network has an ad ready again.
        shadowOf(getMainLooper()).idle();
        assertTrue(SplahsActivity.mInterstitialAd.isLoaded());
        assertTrue(SplahsActivity.interstitialAdfb.isAdLoaded());
    }

    @Test
    public void fetchCopiesEveryEntryIntoPengaturan() throws Exception {
        // Entries are copied in order, so the later 4 overwrites the 3 everywhere, in the strings
        // and in the int VERSI_JSON alike; PENGATURAN_IKLAN "4" then ends the splash with
        // StartApp.
        fetch(200, 100, entry(3, KEYS.length), entry(4, KEYS.length));
        assertEquals("4", Pengaturan.STATUS);
        assertEquals(4, Pengaturan.VERSI_JSON);
        assertEquals("4", Pengaturan.ADMOB_HPK5);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("StartApp", lastShown());
    }

    @Test
    public void missingKeyStopsAtThatField() throws Exception {
        fetch(200, 100, entry(4, 7));
        // inter_splash, the seventh key, is copied; pengaturan_iklan, the eighth, is missing, so
        // it and every later field keep their values.
        assertEquals("4", Pengaturan.INTERSTITIAL_SPLASH);
        assertEquals("1", Pengaturan.PENGATURAN_IKLAN);
        assertEquals("", Pengaturan.ADMOB_HPK5);
    }

    @Test
    public void httpErrorChangesNothing() throws Exception {
        fetch(500, 20, entry(4, KEYS.length));
        for (Map.Entry<Field, Object> entry : saved.entrySet()) {
            // matches needs the whole name to match, so only the two fields set by save and fetch
            // are skipped.
            if (!entry.getKey().getName().matches("ON_OFF_IKLAN|URL_DATA")) {
                assertEquals(entry.getValue(), entry.getKey().get(null));
            }
        }
    }

    @Test
    public void nothingIsFetchedOfflineOrWhenSwitchedOff() {
        Robolectric.setupActivity(SplahsActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        Pengaturan.ON_OFF_IKLAN = "1";
        Context context = RuntimeEnvironment.getApplication();
        // No active network: even with ads on, no loading dialog appears.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(SplahsActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
