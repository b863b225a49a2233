/*
 * Receives a picked emoji as styled text, or a tap on the delete cell.
 */
package com.jaltelin.baomingba.component.emoji;

import android.text.SpannableString;

/**
 * Emoji selection callback
 */
public interface EmojiSelectListener {
    public void onEmojiSelected(SpannableString emojiText);

    public void onDeleteClicked();
}
