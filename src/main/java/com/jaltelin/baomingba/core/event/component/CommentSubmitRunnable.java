/*
 * Runnable that, when run, hands its stored position, key, content and extId to the comments
 * widget's inputBar with the flag true; inputBar must already be set when it runs.
 */
package com.jaltelin.baomingba.core.event.component;

import java.util.Map;

class CommentSubmitRunnable implements Runnable {
  final EventDetailCommentsWidget target;
  final int position;
  final String key;
  final String content;
  final Map extId;

  CommentSubmitRunnable(EventDetailCommentsWidget target, int position, String key, String content, Map extId) {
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
