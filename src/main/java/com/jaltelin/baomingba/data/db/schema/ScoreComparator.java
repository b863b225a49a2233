/*
 * Orders ScoredLocation entries by score, highest first: compareScore returns 1 when a scores
 * lower, so scores 0.4 and 0.9 sort as 0.9 then 0.4, and equal scores give 0.
 */
package com.jaltelin.baomingba.data.db.schema;

import java.util.Comparator;

class ScoreComparator implements Comparator{

    final LocationMatchTask task;

    ScoreComparator(LocationMatchTask matchTask) {
        task = matchTask;
    }

    public int compare(Object obj, Object obj1) {
        return compareScore((ScoredLocation) obj, (ScoredLocation) obj1);
    }

    public int compareScore(ScoredLocation a, ScoredLocation b) {
        return a.getScore() < b.getScore() ? 1 : b.getScore() < a.getScore() ? -1 : 0;
    }
}
