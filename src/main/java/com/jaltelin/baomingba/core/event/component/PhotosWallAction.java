/*
 * Single action the photos wall widget triggers on wall or item clicks.
 */
package com.jaltelin.baomingba.core.event.component;

public interface PhotosWallAction {
    void onAction();
}
