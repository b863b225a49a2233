/*
 * Sorts ScoredItem objects by descending score for fuzzySearch. Any other type passed in makes
 * compare throw ClassCastException.
 */
package com.jaltelin.baomingba.utils;

import java.util.Comparator;

final class ScoreComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareScore((ScoredItem) o1, (ScoredItem) o2);
    }

    //reverse order, the bigger, the better
    public int compareScore(ScoredItem arg0, ScoredItem arg1) {
        return Float.compare(arg1.score, arg0.score);
    }
}
