/*
 * Copies the first count items of the source adapter into the activity's items and filteredItems
 * lists, tagging each with its index. It then posts ListFilterRefreshTask to the UI thread.
 */
package com.jaltelin.baomingba.core.contacts;

class ListFilterLoadTask implements Runnable {

    final ListFilterActivity activity;
    final int                count;

    ListFilterLoadTask(ListFilterActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        for (int i = 0; i < count; i++) {
            Object item = activity.sourceAdapter.getItem(i);
            activity.items.add(item);
            activity.filteredItems.add(new ListFilterItem(activity, item, i));
        }
        activity.runOnUiThread(new ListFilterRefreshTask(this));
    }
}
