/*
 * Looks up the telephony system service from the given context and returns the device identifier
 * it reports.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static String getDeviceId(final Context context) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return tm.getDeviceId();
    }
}
