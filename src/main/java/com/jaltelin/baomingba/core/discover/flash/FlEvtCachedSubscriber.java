/*
 * Receives the cached record list on the main thread and hands a non-null list to the model for
 * replacement. When the constructor's hasData argument was false, it then requests the first page
 * from the network.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.model.discover.FlEvtRecord;

import java.util.List;

import rx.functions.Action1;

class FlEvtCachedSubscriber implements Action1<List<FlEvtRecord>> {
    final FlEvtModel model;
    final boolean fromCache;
    
    FlEvtCachedSubscriber(FlEvtModel model, boolean hasData) {
        this.model = model;
        this.fromCache = hasData;
    }
    
    @Override
    public void call(List<FlEvtRecord> data) {
        handleResult(data);
    }

    public void handleResult(List<FlEvtRecord> data) {
        if (data != null) {
            model.replaceRecords(data);
        }
        if (!fromCache) {
            model.loadFirstPage();
        }
    }
}
