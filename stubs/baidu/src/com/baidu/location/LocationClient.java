// Plain stand-in for the Baidu location SDK's LocationClient (com.baidu.location), written from this
// app's callers. Positioning is a device and network service that cannot be had here: each start()
// reports, on the main thread, the fix a run has set with setFix, or else "no fix" (a BDLocation
// with both coordinates Double.MIN_VALUE).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static volatile BDLocation fix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** The fix every client reports from now on; null means no fix. For runs and tests. */
    public static void setFix(BDLocation location) {
        fix = location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reports once per call and ignores the option's scan span; Baidu's client keeps reporting
     * every scanSpan milliseconds when that is 1000 or more, until stop.
     */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = fix != null ? fix : new BDLocation();
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
