/*
 * Reads device state through Android system services: the active network reduced to one status
 * code, the telephony feature flag, the global automatic-time setting, and a masked phone number
 * from MaskUtil. Every network query goes through getNetworkStatus and every telephony query
 * through hasTelephony, so a change to the code mapping there reaches all the aliases at once.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备工具：网络状态、电话功能、自动时间设置、手机号显示。
 * Network status codes: 0 no network, 1 Wi-Fi, 2 2G/3G mobile, 3 4G mobile; the sync checks in
 * UserPrefs run only on 1 or 3.
 */
public class PhoneUtils {

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkStatus(context) != 0;
    }

    public static int getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If there is no ConnectivityManager or no active network, the result is 0 rather than an
        // exception, so callers need no null checks.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // A network that exists but is not connected also counts as no network.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Every connection that is not Wi-Fi counts as mobile: an LTE subtype gives 3, and any
        // other subtype gives 2.
        return info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE ? 3 : 2;
    }

    public static int getNetworkType(Context context) {
        return getNetworkStatus(context);
    }

    public static int getUserId(Context context) {
        return getNetworkStatus(context);
    }

    public static int getPhoneId(Context context) {
        return getNetworkStatus(context);
    }

    public static int getDeviceId(Context context) {
        return getNetworkStatus(context);
    }

    /**
     * Whether the device can make phone calls.
     */
    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isTelephonyAvailable(Context context) {
        return hasTelephony(context);
    }

    public static boolean isPhoneAvailable(Context context) {
        return hasTelephony(context);
    }

    public static boolean hasTelephonyFeature(Context context) {
        return hasTelephony(context);
    }

    /**
     * Whether the device takes its time from the network ("自动确定日期和时间").
     */
    public static boolean isAutoTimeEnabled(Context context) {
        // If the setting is missing, it reads as the default 0, so the method returns false rather
        // than throwing.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * A phone number with its middle four digits hidden, such as 138****5678.
     */
    public static String formatPhone(String phone) {
        return MaskUtil.maskMiddle(phone);
    }
}
