/*
 * Runnable posted by DelayedClickListener that, when run, reaches through that listener's fragment
 * to call openIntroEditor.
 */
package com.jaltelin.baomingba.core.publish;

class DelayedClickRunnable implements Runnable {
    final DelayedClickListener clickListener;

    DelayedClickRunnable(DelayedClickListener delayedclicklistener) {
        clickListener = delayedclicklistener;
    }

    @Override
    public void run() {
        clickListener.fragment.openIntroEditor();
    }
}
