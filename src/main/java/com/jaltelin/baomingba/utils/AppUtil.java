/*
 * Answers two questions through the PackageManager. The first is whether a given package is
 * installed, found by scanning the full installed-package list. The second is this app's own
 * version code and name, read through one shared lookup that turns any failure into a fixed
 * fallback value.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppUtil {

    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Collects the package name of every installed package, with flags 0 so no extra data is
     * requested, then tests for an exact, case-sensitive match. A null list yields false. The
     * whole list is fetched again on every call, including each call from isWeChatInstalled and
     * isQqInstalled.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager(); //获取packagemanager
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (pinfo != null) {
            for (int j = 0; j < pinfo.size(); j++) {
                PackageInfo pInfo = pinfo.get(j);
                packageNames.add(pInfo.packageName);
            }
        }
        return packageNames.contains(packageName);
    }


    /**
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // -1 signals that getPackageInfo returned null after a failed lookup.
        return info == null ? -1 : info.versionCode;
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An empty string signals a failed lookup.
        return info == null ? "" : info.versionName;
    }

    /**
     * 获得当前应用的包信息
     *
     * @return PackageInfo
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try {
            // Any exception is printed and swallowed, which leaves pi null, so both callers must
            // handle null.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

}
