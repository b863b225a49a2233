/*
 * Puts the input bar into emoji mode: the emoji button hides, the keyboard button shows and
 * emojiPanelShown is set.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;

/**
 * The emoji button swaps the keyboard for the emoji panel.
 */
class EmojiClickListener implements View.OnClickListener {
    final BMBCommentInputBar inputBar;

    EmojiClickListener(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onClick(View v) {
        // Read before toggleEmojiPanel so that showEmojiPanel learns whether the keyboard was up
        // at the moment of the click.
        boolean keyboardShown = inputBar.softInputShown;
        inputBar.toggleEmojiPanel(true);
        inputBar.emojiButton.setVisibility(View.GONE);
        inputBar.keyboardButton.setVisibility(View.VISIBLE);
        inputBar.emojiPanelShown = true;
        inputBar.showEmojiPanel(keyboardShown);
    }
}
