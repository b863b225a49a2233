// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's callers: the map
// service cannot be had here, so there is nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
