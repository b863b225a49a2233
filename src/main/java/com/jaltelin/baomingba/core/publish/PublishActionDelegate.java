package com.jaltelin.baomingba.core.publish;

import android.graphics.Rect;

/**
 * Implemented by the owner of PublishActionProvider to receive its view events.
 */
public interface PublishActionDelegate {
    /**
     * Called when the action view is clicked.
     */
    void onActionViewClick();

    /**
     * Receives the action view's rect once it has been laid out.
     */
    void onLayoutChanged(Rect windowLayoutRect);
}
