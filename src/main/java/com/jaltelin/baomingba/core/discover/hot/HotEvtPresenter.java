/*
 * Connects the hot-events view to the shared HotEvtModel and keeps the model's city in step with
 * the selected city. Load requests pass through to the model, and HotEventMessage posts become
 * view calls. Like requests go to the network with callbacks that report back through the view.
 * Events are received only between onCreate and onDestroy.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.core.city.CityChangedEvent;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotEvtPresenter extends BasePresenter<HotEventsView> {
    HotEvtModel model = HotEvtModel.getInstance();
    private CityItem city;

    public HotEvtPresenter(HotEventsView v) {
        super(v);
        // The city code is set on the model at construction, before this presenter starts any
        // load.
        city = CityLocator.getInstance().getCurrentCity();
        model.setCity(city.getCode());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The new city's code applies to all later requests, and the view is asked to go to the top
     * and refresh.
     */
    public void onEvent(CityChangedEvent event) {
        city = event.getCityItem();
        model.setCity(city.getCode());
        if (this.getActiveView() != null) {
            this.getActiveView().goTopAndRefresh();
        }
    }

    /**
     * A success shows the current records and more flag. A failure of type 1 goes to showMessage
     * and one of type 2 to showLoadMoreError, each only when the view is active.
     */
    public void onEvent(HotEventMessage evt) {
        if (getActiveView() == null) {
            return;
        }

        if (evt.isSuccess()) {
            boolean more = model.hasMore();
            List<HotEvtRecord> records = model.getRecords();
            getActiveView().showEvents(records, more);
        } else {
            if (evt.getType() == 1) {
                if (isViewActive()) {
                    getActiveView().showMessage(evt.getMessage());
                }
            } else if (evt.getType() == 2) {
                if (isViewActive()) {
                    getActiveView().showLoadMoreError(evt.getMessage());
                }
            }
        }
    }

    public void updateRecord(HotEvtRecord r) {
        model.updateRecord(r);
    }

    public void loadCached(boolean hasData) {
        model.loadCached(hasData);
    }

    public void refresh() {
        model.loadFirstPage();
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    /**
     * The like flag picks the request and the callback, and reaches the view through setHasMore.
     */
    public void setLiked(String eid, boolean like) {
        if (like) {
            HttpClient.getService().likeEvent(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotLikeCallback(this, like));
        } else {
            HttpClient.getService().unlikeEvent(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotUnlikeCallback(this, like));
        }
    }

}
