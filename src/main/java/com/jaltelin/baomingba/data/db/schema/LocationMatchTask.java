/*
 * Scores each location from MapLocationItem.getAll against an address string, keeps those at or
 * above minScore, sorts them best first and hands them to a callback. run fills the
 * caller-supplied results list with ScoredLocation entries on whatever thread executes it, then
 * posts a ResultDispatcher that reads this task's results, limit and callback.
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Handler;
import android.os.Looper;

import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This task tries to match the given locations
 * <p/>
 */
final class LocationMatchTask implements Runnable {

    final String address;

    final float minScore;

    final ArrayList results;

    final int limit;

    final MatchCallback callback;

    LocationMatchTask(String addressName,
                       float score,
                       ArrayList resultStorage,
                       int limitItems,
                       MatchCallback locationCallback) {
        address = addressName;
        minScore = score;
        results = resultStorage;
        limit = limitItems;
        callback = locationCallback;
    }

    public void run() {
        List<MapLocationItem> locations = MapLocationItem.getAll();
        for (MapLocationItem item : locations) {
            Double similarity = StringUtil.similarity(address, item.longAddress + item.name);
            // The comparison is inclusive, so a location scoring exactly minScore is kept.
            if (similarity >= minScore) {
                results.add(new ScoredLocation(similarity, item));
            }
        }
        // sort it according to score.
        Collections.sort(results, new ScoreComparator(this));


        // Posting to the main looper makes the callback run on the main thread even when run
        // executes on a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResultDispatcher(this));
    }

}
