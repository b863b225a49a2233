/*
 * Receives cached hot events on the main thread and replaces the model's records when the list is
 * non-empty. When the constructor's hasData argument was false, it then requests the first page
 * from the network, which is the path reloadCached takes.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import java.util.List;

import rx.functions.Action1;

class HotCachedSubscriber implements Action1<List<HotEvtRecord>> {
    final HotEvtModel model;
    final boolean fromCache;
    
    HotCachedSubscriber(HotEvtModel model, boolean hasData) {
        this.model = model;
        this.fromCache = hasData;
    }
    
    @Override
    public void call(List<HotEvtRecord> data) {
        handleResult(data);
    }

    public void handleResult(List<HotEvtRecord> data) {
        if (data.size() != 0) {
            model.replaceRecords(data);
        }
        if (!fromCache) {
            model.loadFirstPage();
        }
    }
}
