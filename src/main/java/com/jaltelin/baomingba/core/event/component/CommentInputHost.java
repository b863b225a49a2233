/*
 * Host that exposes its comment input bar and lets callers set the bar's offset.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;

public interface CommentInputHost {

    void setInputOffset(int offset);

    BMBCommentInputBar getInputBar();
}
