package com.easemob.util;

import android.content.Context;

import java.io.File;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * The folder chat images are kept in: easemob/image under the app's files folder.
 */
public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        File dir = new File(appContext().getFilesDir(), "easemob/image");
        dir.mkdirs();
        return dir;
    }

    /** The app never hands the chat SDK a context (no EMChat.init), so the running application is used. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application running", e);
        }
    }
}
