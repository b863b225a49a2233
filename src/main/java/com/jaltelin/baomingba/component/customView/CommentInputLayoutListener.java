/*
 * Reports a change in the input bar's height to the bar's delegate as a keyboard-shown event,
 * passing the visible window frame with its bottom cut to the input's top, plus the bar's target
 * data.
 */
package com.jaltelin.baomingba.component.customView;

import android.graphics.Rect;
import android.view.View;

import com.jaltelin.baomingba.utils.DebugLog;

class CommentInputLayoutListener implements View.OnLayoutChangeListener {
    final BMBCommentInputBar inputBar;

    CommentInputLayoutListener(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        DebugLog.logInfo("XIANZHEZLOGTAG", "BMBCommentInputBar addOnLayoutChangeListener bottom = " + bottom + ", oldBottom = " + oldBottom + ", top = " + top + ", oldTop = " + oldTop);
        // Only a height change triggers a report: top 100/bottom 200 after 150/250 keeps a height
        // of 100 and is ignored, as is any change while no delegate is set.
        if (inputBar.delegate != null && top - bottom != oldTop - oldBottom) {
            Rect r = new Rect();
            inputBar.getWindowVisibleDisplayFrame(r);
            r.bottom = inputBar.getInputTop();
            inputBar.delegate.onKeyboardShown(r, inputBar.targetData);
        }
    }
}
