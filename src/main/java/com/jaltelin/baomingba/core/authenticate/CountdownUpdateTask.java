/*
 * Posted to the UI thread by CountdownTask once per tick, since Android views may only be changed
 * there; it writes that tick's text, such as "59秒后重发", into the countdown view.
 */
package com.jaltelin.baomingba.core.authenticate;

class CountdownUpdateTask implements Runnable {
    final CountdownTask task;
    final String text;

    CountdownUpdateTask(CountdownTask task, String text) {
        this.task = task;
        this.text = text;
    }

    @Override
    public void run() {
        this.task.fragment.mCountDownView.setText(text);
    }
}
