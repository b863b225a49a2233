/*
 * Carries one download percentage from the update service to EventBus subscribers.
 */
package com.jaltelin.baomingba.core.update;

public class UpdateProgressEvent {
  int progress;

  public int getProgress() {
    return progress;
  }

  public UpdateProgressEvent(int progress) {
    this.progress = progress;
  }
}
