/*
 * Shows the app's only content screen: a WebView built in code, with no layout file, set as the
 * whole content view and then sent to the address Pengaturan.URL_WEBVIEW holds at the moment of
 * creation.
 */
package mak.webview.wallpaperalien.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import mak.webview.wallpaperalien.activity.config.Pengaturan;

/**
 * Main screen opened by SplahsActivity: a WebView showing Pengaturan.URL_WEBVIEW.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Pengaturan.URL_WEBVIEW);
    }
}
