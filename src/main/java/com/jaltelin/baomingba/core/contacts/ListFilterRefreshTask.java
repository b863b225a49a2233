/*
 * Runs on the UI thread once loading is done: it shows the loading view over the list, then
 * filters by the activity's current filterText.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.R;

class ListFilterRefreshTask implements Runnable {

    final ListFilterLoadTask loadTask;

    ListFilterRefreshTask(ListFilterLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        loadTask.activity.showLoadingView(R.id.list);
        //数据填充好以后,开始搜索
        loadTask.activity.filterAdapter.getFilter().filter(loadTask.activity.filterText);
    }
}
