/*
 * Reads the comment bar's text and target fields, hands them to the delegate's onTrackEvent, and
 * then resets the bar.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Send: hands the typed text, the target and its data to the delegate, then clears the bar.
 * Blank text sends nothing.
 */
class SendClickListener implements View.OnClickListener {
    final BMBCommentInputBar inputBar;

    SendClickListener(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onClick(View v) {
        String text = inputBar.getInputText().toString();
        // Returns before reset, so blank input is neither sent nor cleared.
        if (StringUtil.isBlank(text)) {
            return;
        }
        if (inputBar.delegate != null) {
            inputBar.delegate.onTrackEvent(text, inputBar.targetId, inputBar.targetName, inputBar.targetData);
        }
        // Reset also runs when there is no delegate, so the typed text is dropped in that case
        // too.
        inputBar.reset();
    }
}
