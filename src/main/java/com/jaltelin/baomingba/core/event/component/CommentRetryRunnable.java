/*
 * Runnable that, when run, points the comments widget's inputBar at its stored position, key,
 * content and extId with the flag set to true; inputBar must be set by then.
 */
package com.jaltelin.baomingba.core.event.component;

import java.util.Map;

class CommentRetryRunnable implements Runnable {
  final EventDetailCommentsWidget target;
  final int position;
  final String key;
  final String content;
  final Map extId;

  CommentRetryRunnable(EventDetailCommentsWidget target, int position, String key, String content, Map extId) {
    this.target = target;
    this.position = position;
    this.key = key;
    this.content = content;
    this.extId = extId;
  }

  @Override
  public void run() {
    target.inputBar.setTarget(position, key, content,  true, extId);
  }
}
