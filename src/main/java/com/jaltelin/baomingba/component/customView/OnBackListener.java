/*
 * Only onBack has to be implemented; onTouchInvalidArea calls it by default and returns its
 * result.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Told when a touch lands outside every item of a BmbGridView; the result says whether the touch
 * was consumed.
 */
public interface OnBackListener {

    default boolean onTouchInvalidArea() {
        return onBack();
    }

    boolean onBack();
}
