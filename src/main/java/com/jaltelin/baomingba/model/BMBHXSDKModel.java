/*
 * Subclass of DefaultHXSDKModel that always turns roster use and debug mode on and reports the
 * application's package name as its process name.
 */
package com.jaltelin.baomingba.model;

import android.content.Context;

public class BMBHXSDKModel extends DefaultHXSDKModel {

    public BMBHXSDKModel(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean getUseHXRoster() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }
}
