package mak.webview.wallpaperalien;

/**
 * Build constants; VERSION_CODE matches android:versionCode in AndroidManifest.xml.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
}
