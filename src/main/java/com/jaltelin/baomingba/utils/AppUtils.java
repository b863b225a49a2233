/*
 * Adds only a Weixin-named alias; every other member comes from AppUtil by inheritance.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;

/**
 * Another name for AppUtil; isWeixinInstalled is AppUtil.isWeChatInstalled.
 */
public class AppUtils extends AppUtil {

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }
}
