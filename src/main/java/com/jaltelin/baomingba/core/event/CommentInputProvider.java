/*
 * Supplies the comment input bar and is told when the event detail list data changes.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;

public interface CommentInputProvider {
  BMBCommentInputBar getInputBar();
  void onDataChanged();
}
