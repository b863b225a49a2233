/*
 * Gives NavigationUtils' scan-link routing and login-for-result calls two more names; each method
 * passes its arguments on unchanged.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Another name for NavigationUtils: opening the login screen and routing a scanned code.
 */
public class LoginNavigator extends NavigationUtils {

    public static void handleScanResult(Context context, String content) {
        handleScannedUrl(context, content);
    }

    public static void startLogin(Activity activity, int requestCode) {
        openLoginForResult(activity, requestCode);
    }
}
