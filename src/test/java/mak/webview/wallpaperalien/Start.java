/*
 * Walks the app's normal start under Robolectric and prints each step, and supplies the helpers
 * AppTest reuses. start serves a settings file, launches the manifest's launcher activity, waits
 * out the loading dialog, advances six simulated seconds, then builds MainActivity from the intent
 * the splash started.
 */
package mak.webview.wallpaperalien;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import mak.webview.wallpaperalien.activity.MainActivity;
import mak.webview.wallpaperalien.activity.config.Pengaturan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The README's start, with Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Serves body with the given HTTP status on 127.0.0.1 and points Pengaturan.URL_DATA at it. */
    static HttpServer serve(int status, byte[] body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 means
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path, method and request gets the same status and body; HttpExchange treats a
            // length of 0 as chunked, so an empty body still ends properly.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // With no executor set, requests are handled on the server's own thread, so the test
        // thread can wait meanwhile.
        server.start();
        Pengaturan.URL_DATA = "http://127.0.0.1:" + server.getAddress().getPort() + "/data.json";
        return server;
    }

    /** Runs the main looper while the splash's "Loading..." dialog shows, for at most tenths/10 s. */
    static void awaitSettings(int tenths) throws InterruptedException {
        // getLatestDialog is null until some dialog has been shown, so call this only after the
        // splash opened one; the sleep gives other threads real time, then idle runs what they
        // posted to the main looper.
        for (int i = 0; i < tenths && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Builds the launcher activity that the manifest names, as the launcher would start it. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest; with no launcher activity this is null and the next line
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    static WebView webView(Activity main) {
        // The first child of the content frame is the view passed to setContentView, which in
        // MainActivity is its WebView.
        return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void start() throws Exception {
        // Echoes every log line, including the stub ads' lines, to standard output.
        ShadowLog.stream = System.out;
        HttpServer server = serve(200, Files.readAllBytes(Paths.get("stubs/data.json")));
        Activity splash = launch();
        System.out.println("Started " + splash.getLocalClassName() + ", splash shown: "
                + (splash.findViewById(R.id.splash) != null));
        awaitSettings(100);
        System.out.println("Fetched " + Pengaturan.URL_DATA + ", PENGATURAN_IKLAN=" + Pengaturan.PENGATURAN_IKLAN);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        server.stop(0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + "; started " + main.getLocalClassName()
                + ", its WebView loaded " + shadowOf(webView(main)).getLastLoadedUrl());
    }
}
