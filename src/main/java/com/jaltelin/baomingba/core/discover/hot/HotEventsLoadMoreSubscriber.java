/*
 * Appends a list of hot events to a HotEvtModel as an RxJava Action1. call casts the emitted
 * object to a list, and appendEvents updates moreAvailable, adds the records to presenter.records,
 * then posts HotEventMessage(2) on the default EventBus.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import java.util.List;

import rx.functions.Action1;

class HotEventsLoadMoreSubscriber implements Action1 {

    final HotEvtModel presenter;

    HotEventsLoadMoreSubscriber(HotEvtModel hotEventsPresenter) {
        this.presenter = hotEventsPresenter;
    }

    @Override public void call(Object t) {
        this.appendEvents((List<HotEvtRecord>) t);
    }

    public void appendEvents(List<HotEvtRecord> events) {
        // The threshold is fixed at 10 here: 10 or more records keep paging on, and 7 turns it
        // off.
        presenter.moreAvailable = events.size() >= 10;

        presenter.records.addAll(events);
        de.greenrobot.event.EventBus.getDefault().post(new HotEventMessage(2));
    }
}
