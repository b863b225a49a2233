/*
 * Presents recommended events. loadEvents shows the list held in the recommend cache, then fetches
 * the newest ten from the server when the cache is empty or onlyCache is true; fetchEventsByAnchor
 * pages further by offset. Each network call runs on the io scheduler and delivers on the main
 * thread to a callback object holding this presenter. While registered with the EventBus between
 * onCreate and onDestroy, a read event for a type-1 service window starts a fresh fetch.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.cache.LocalManageManager;
import com.jaltelin.baomingba.cache.ServiceRecommendManager;
import com.jaltelin.baomingba.cache.ServiceWindowManager;
import com.jaltelin.baomingba.cache.ServiceWindowReadEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventRecommendPresenter extends BasePresenter<RecommendEventView> {

    ServiceRecommendManager recommendRepo = ServiceRecommendManager.getInstance();
    ServiceWindowManager serviceWindowRepo = ServiceWindowManager.getInstance();
    private LocalManageManager messageCenterRepo = LocalManageManager.getInstance();

    public EventRecommendPresenter(RecommendEventView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only type-1 items trigger a refetch, and only while a view is attached, so no request starts
     * for a detached screen.
     */
    public void onEvent(ServiceWindowReadEvent event) {
        if (event.getItem().getType() == 1) {
            if (isViewActive()) {
                fetchRecommendedEvents();
            }
        }
    }

    public void loadEvents(boolean onlyCache) {
        List<ServiceRecommendEventItem> localEvents = recommendRepo.loadRecommendEvents();

        if (localEvents.size() >= 0 && isViewActive()) {
            getActiveView().showEvents(localEvents, true, false);
        }

        // With an empty cache or onlyCache set, the empty state is shown before the fetch. A
        // cached list of three items with onlyCache false skips the network entirely.
        if (localEvents.size() == 0 || onlyCache) {

            if (isViewActive()) getActiveView().showEmptyState();

            fetchRecommendedEvents();
        }
    }

    //默认取最新的10个活动
    public void fetchRecommendedEvents() {

        HttpClient.getService().getRecommendEvents(null, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendEventsCallback(this));
    }

    //通过offset/anchor取活动
    public void fetchEventsByAnchor(String offset) {

        HttpClient.getService().getRecommendEvents(offset, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoreRecommendEventsCallback(this));
    }

    public void clearUnread(){
        messageCenterRepo.markReadByType(1);
    }
}
