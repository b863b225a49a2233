/*
 * Takes the first page after it has been merged with cached data, replaces the model's records
 * with it and posts a refresh event.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.model.discover.FlEvtRecord;

import java.util.List;

import rx.functions.Action1;

class FlEvtFirstPageSubscriber implements Action1<List<FlEvtRecord>> {
    final FlEvtModel model;
    final int pageSize;

    FlEvtFirstPageSubscriber(FlEvtModel model, int pageSize) {
        this.model = model;
        this.pageSize = pageSize;
    }
    
    @Override
    public void call(List<FlEvtRecord> records) {
        handleResult(records);
    }
    
    public void handleResult(List<FlEvtRecord> data) {
        // A full page means more may follow: with pageSize 15, 15 returned records give true and
        // 12 give false.
        model.moreAvailable = (data.size() >= pageSize);
        if (model.records.size() > 0) {
            model.records.clear();
        }
        model.records = data;
        model.postRefresh(false);
    }
}
