/*
 * Runnable that tells the input bar's delegate the keyboard was hidden, passing the visible frame
 * cut to the input's top, the target data and the animated flag given at construction.
 */
package com.jaltelin.baomingba.component.customView;

import android.graphics.Rect;

class DelayedKeyboardCallback implements Runnable {
    final boolean animated;
    final BMBCommentInputBar inputBar;

    DelayedKeyboardCallback(BMBCommentInputBar inputBar, boolean animated) {
        this.inputBar = inputBar;
        this.animated = animated;
    }

    public void run() {
        Rect r = new Rect();
        this.inputBar.getWindowVisibleDisplayFrame(r);
        r.bottom = this.inputBar.getInputTop();
        this.inputBar.delegate.onKeyboardHiddenAnimated(r, this.inputBar.targetData, this.animated);
    }
}
