/*
 * On API 21 to 23 only, looks up the system WebView package name from the framework resources,
 * finds that package's installed apk, and adds the apk path to the app's AssetManager by
 * reflection.
 */
package com.jaltelin.baomingba.component.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * On Android 5.x/6.x the system WebView's resources are not always in the app's AssetManager, and
 * a WebView then fails while drawing its own widgets. This adds the WebView package's apk to the
 * app's assets once; other versions need nothing.
 */
public class ChromeResourceHelper {
    /**
     * Set only after the path has been added, so a failed attempt is tried again on the next call.
     */
    private static boolean added;

    public static void addChromeResourceIfNeeded(Context context) {
        if (added || Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT >= 24) {
            return;
        }
        int nameId = context.getResources().getIdentifier("config_webViewPackageName", "string", "android");
        // getIdentifier returns 0 when the platform has no such resource.
        if (nameId == 0) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getString(nameId), 0);
            ReflectionHelper.invokeMethod("android.content.res.AssetManager", "addAssetPath",
                    context.getResources().getAssets(), new Class<?>[]{String.class}, info.applicationInfo.sourceDir);
            added = true;
        } catch (Exception e) {
            // No WebView package: nothing to add.
        }
    }
}
