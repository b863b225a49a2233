/*
 * Runnable that, when run, passes its stored position to the comments widget's inputBarProvider as
 * the input offset, and does nothing if no provider is set at that moment.
 */
package com.jaltelin.baomingba.core.event.component;

class CommentPositionRunnable implements Runnable {
  final EventDetailCommentsWidget target;
  final int position;

  CommentPositionRunnable(EventDetailCommentsWidget target, int position) {
    this.target = target;
    this.position = position;
  }

  @Override
  public void run() {
    if (target.inputBarProvider != null) {
      target.inputBarProvider.setInputOffset(position);
    }
  }
}
