/*
 * Lets GroupLoaderTask hand control back to its activity on the UI thread; it reaches the activity
 * only through that task.
 */
package com.jaltelin.baomingba.core.chat;

/**
 * Runs on the UI thread once the group is loaded (and joined): the messages are shown.
 */
class GroupReadyTask implements Runnable {
    final GroupLoaderTask task;

    GroupReadyTask(GroupLoaderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.onGroupReady();
    }
}
