/*
 * Callback receiving the letter currently touched on the side letter bar.
 */
package com.jaltelin.baomingba.core.event.citylist;

public interface LetterChangeListener {
    public void onLetterChanged(String letter);
}
