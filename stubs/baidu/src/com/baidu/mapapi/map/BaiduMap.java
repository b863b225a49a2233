// Plain stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), written from this app's
// callers. No map tiles can be had here: the map keeps its status (centre and zoom) and my-location
// data, tells the status listener after each change and the loaded callback once, and passes its
// view's touches to the touch listener. Listeners are called on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        final MapStatus changed = status;
        final OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapStatusChangeStart(changed);
                    listener.onMapStatusChange(changed);
                    listener.onMapStatusChangeFinish(changed);
                }
            });
        }
    }

    /**
     * Applies the change at once, with no animation; Baidu's map moves there over time and reports
     * status changes as it goes.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    void dispatchTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }
}
