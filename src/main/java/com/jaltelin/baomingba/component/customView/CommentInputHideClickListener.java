/*
 * Click handler that hides the input bar's emoji panel and clears its shown flag, so later layout
 * passes treat the panel as closed.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;

class CommentInputHideClickListener implements View.OnClickListener {
    final BMBCommentInputBar inputBar;

    CommentInputHideClickListener(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    public void onClick(View v) {
        this.inputBar.emojPanel.setVisibility(View.GONE);
        this.inputBar.emojiPanelShown = false;
    }
}
