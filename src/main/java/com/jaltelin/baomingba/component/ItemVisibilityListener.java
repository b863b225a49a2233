/*
 * Callback pair reporting that the item at a position was shown or hidden.
 */
package com.jaltelin.baomingba.component;

public interface ItemVisibilityListener {
    void onItemShown(int position);
    void onItemHidden(int position);
}
