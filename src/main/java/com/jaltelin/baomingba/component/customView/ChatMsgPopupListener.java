/*
 * ChatMsgPopupDialog calls copyToClipboard when its copy item is tapped.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Host of the long-press menu of a chat text message.
 */
public interface ChatMsgPopupListener {
    void copyToClipboard();
}
