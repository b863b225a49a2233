/*
 * Pairs an element with its similarity score while fuzzySearch ranks matches.
 */
package com.jaltelin.baomingba.utils;

class ScoredItem {
    public float score;
    public Object item;

    public ScoredItem(float score, Object item) {
        this.score = score;
        this.item = item;
    }
}
