/*
 * Callback that reports the page number a guide step moves to.
 */
package com.jaltelin.baomingba.core.main.guide;

public interface GuideStepListener {
    void onStepChanged(int toPage);
}
