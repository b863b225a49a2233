package com.onegravity.rteditor.api;

import android.content.Context;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Holds what the editor needs from its host: the application context, the proxy that starts
 * screens, and the media factory.
 */
public class RTApi {

    private static Context applicationContext;

    private final RTProxy proxy;
    private final RTMediaFactory mediaFactory;

    public RTApi(Context context, RTProxy proxy, RTMediaFactory mediaFactory) {
        applicationContext = context.getApplicationContext();
        this.proxy = proxy;
        this.mediaFactory = mediaFactory;
    }

    /** The application context of the last RTApi created. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public RTProxy getProxy() {
        return proxy;
    }

    public RTMediaFactory getMediaFactory() {
        return mediaFactory;
    }
}
