/*
 * Posted by LocationMatchTask to the main looper, it strips scores from the task's sorted results
 * and passes at most limit locations to the task's callback.
 */
package com.jaltelin.baomingba.data.db.schema;

import java.util.List;

class ResultDispatcher implements Runnable {

    final LocationMatchTask task;

    ResultDispatcher(LocationMatchTask matchTask) {
        task = matchTask;
    }

    public void run() {
        List<MapLocationItem> list = ScoredLocation.extractLocations(task.results);
        // Example: 5 matches with limit 3 deliver the three highest-scoring ones; limit 0 delivers
        // an empty list.
        if (list.size() < task.limit) {
            task.callback.onResult(list);
        } else {
            task.callback.onResult(list.subList(0, task.limit));
        }
    }
}
