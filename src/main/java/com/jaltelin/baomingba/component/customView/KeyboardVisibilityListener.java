/*
 * Detects the soft keyboard opening or closing on each global layout pass by comparing the
 * window's visible height with the last height stored in the input bar's inputColor field. When
 * the height shrinks past the step, it marks the soft input shown, resets the bar's keyboard state
 * and may notify the delegate. When it grows past the step, it marks the soft input hidden and
 * opens the emoji panel if one was requested.
 */
package com.jaltelin.baomingba.component.customView;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SharedState;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BMBCommentInputBar inputBar;

    KeyboardVisibilityListener(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    public void onGlobalLayout() {
        Rect r = new Rect();
        this.inputBar.getWindowVisibleDisplayFrame(r);
        // Despite its name, heightDiff holds the visible frame's height, not a difference.
        int heightDiff = r.bottom - r.top;
        // a change of the visible height by more than a third of the threshold means the soft keyboard opened or closed
        if (this.inputBar.inputColor - heightDiff > SharedState.secondValue / 3) {
            this.inputBar.softInputShown = true;
            this.inputBar.updateKeyboardState(false, false);
            // The delegate is called only when the emoji panel was not already showing; the flag
            // is then cleared.
            if (!this.inputBar.emojiPanelShown && this.inputBar.delegate != null) {
                Rect r1 = new Rect(r);
                r1.bottom = this.inputBar.getInputTop();
                this.inputBar.delegate.onKeyboardHidden(r1, this.inputBar.targetData);
            }
            this.inputBar.emojiPanelShown = false;
            // Recording the new height means later passes compare against this layout, so one
            // change in height takes a branch only once.
            this.inputBar.inputColor = heightDiff;
        } else if (this.inputBar.inputColor - heightDiff < 0 - (SharedState.secondValue / 3)) {
            this.inputBar.softInputShown = false;
            this.inputBar.inputColor = heightDiff;
            // pendingShowKeyboard holds off opening the emoji panel until the soft keyboard is
            // gone, and is cleared so the panel opens once.
            if (this.inputBar.pendingShowKeyboard) {
                DebugLog.logInfo("XIANZHEZLOGTAG", "isKeyboardShowing = false, isToggleEKing == true");
                this.inputBar.showEmojiPanel(true);
                this.inputBar.emojiPanelShown = true;
                this.inputBar.pendingShowKeyboard = false;
            }
        }
    }
}
