/*
 * Hides the activity's loading view; ListFilter posts this to the UI thread when it publishes
 * results.
 */
package com.jaltelin.baomingba.core.contacts;

class FilterDismissTask implements Runnable {

    final ListFilter filter;

    FilterDismissTask(ListFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.adapter.activity.dismissLoadingView();
    }
}
