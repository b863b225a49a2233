/*
 * Appends a next page, already merged with cached data, to the model's records and posts a type 2
 * event. The 10 matches the fixed page size in loadNextPage, so 10 records set moreAvailable and 7
 * clear it.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.model.discover.FlEvtRecord;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class FlEvtMoreSubscriber implements Action1<List<FlEvtRecord>> {
    final FlEvtModel model;

    FlEvtMoreSubscriber(FlEvtModel model) {
        this.model = model;
    }
    
    @Override
    public void call(List<FlEvtRecord> records) {
        handleResult(records);
    }
    
    public void handleResult(List<FlEvtRecord> data) {
        model.moreAvailable = (data.size() >= 10);
        model.records.addAll(data);
        EventBus.getDefault().post(new FlEvtEvent(2));
    }
}
