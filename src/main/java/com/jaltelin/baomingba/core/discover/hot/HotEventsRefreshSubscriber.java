/*
 * Replaces a HotEvtModel's records with a newly emitted list, as an RxJava Action1 whose call
 * casts the emitted object to a list. moreAvailable is set by comparing the list size with the
 * page size given at construction, and only then does postRefresh(false) run.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import java.util.List;

import rx.functions.Action1;

class HotEventsRefreshSubscriber implements Action1 {

    final HotEvtModel presenter;
    final int                 pageSize;

    HotEventsRefreshSubscriber(HotEvtModel hotEventsPresenter, int pageSize) {
        this.presenter = hotEventsPresenter;
        this.pageSize = pageSize;
    }

    @Override public void call(Object t) {
        this.replaceEvents((List<HotEvtRecord>) t);
    }

    public void replaceEvents(List<HotEvtRecord> events) {
        // With pageSize 10, a list of 10 leaves more available and a list of 6 does not.
        presenter.moreAvailable = events.size() >= pageSize;
        // Empties the old list object before the reference is swapped, so any other holder of that
        // same list also sees it empty.
        if (presenter.records.size() > 0) presenter.records.clear();
        presenter.records = events;
        presenter.postRefresh(false);
    }
}
