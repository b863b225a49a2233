// Plain stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode), written from
// this app's callers: the geocoding service cannot be had here, so a reverse geocode answers "nothing
// found" (error RESULT_NOT_FOUND, no address).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchHandler;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        if (target == null) {
            return false;
        }
        return SearchHandler.answer(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
            }
        });
    }
}
