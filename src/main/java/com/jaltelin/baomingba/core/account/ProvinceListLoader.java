/*
 * Rx source that reads the province and city list bundled in the app assets, parses it with
 * fastjson into LocationPicker.Province objects, emits that list once and then completes. It runs
 * on whichever thread subscribes, so the caller chooses the scheduler; the logged thread id shows
 * which one it was.
 */
package com.jaltelin.baomingba.core.account;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.pickers.LocationPicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ProvinceListLoader implements Observable.OnSubscribe<List<LocationPicker.Province>> {
    final PersonInfoActivity activity;

    ProvinceListLoader(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<LocationPicker.Province>> subscriber) {
        loadProvinces(subscriber);
    }

    public void loadProvinces(Subscriber<? super List<LocationPicker.Province>> subscriber) {
        DebugLog.logDebug("lorin", Thread.currentThread().getId() + "  read file");
        BufferedReader reader = null;
        try {
            // Opens location/cities.json through the application's AssetManager; InputStreamReader
            // uses the platform default charset, which is UTF-8 on Android.
            reader = new BufferedReader(new InputStreamReader(
                    BMBApplication.getInstance().getAssets().open("location/cities.json")));
            String line;
            StringBuilder buffer = new StringBuilder();
            // readLine strips line breaks, so the lines are joined without separators; JSON treats
            // line breaks between tokens as whitespace.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            List<LocationPicker.Province> provinces =
                    JSON.parseArray(buffer.toString(), LocationPicker.Province.class);
            subscriber.onNext(provinces);
            subscriber.onCompleted();

        } catch (IOException e) {
            DebugLog.logDebug("lorin", e.getMessage());
        } finally {
            // Closing happens in finally whether parsing succeeded or not; the null check covers
            // an open call that threw before reader was assigned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    DebugLog.logDebug("lorin", e.getMessage());
                }
            }
        }
    }
}
