/*
 * loadFilters picks the city and sends the filter cells to the view. loadEvents and selectFilter
 * start over at the first page, and loadMore appends the page after an anchor. Each request is
 * built from sceneType, the current cityCode and PAGE_LOAD_SIZE. Its result returns through
 * SquareEventsCallback to onPageLoaded, which keeps the accumulated list in events. Before
 * loadFilters or selectFilter has run, requests use cityCode 0.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventIntroModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the events of one scene (220 event square, 221 campus area) page by page. The filter
 * cells are the cities of CityItem.getAllCities; the chosen city code filters the events.
 */
public class EventSquarePresenter extends BasePresenter<EventSquareView> {
    private final int sceneType;
    /**
     * Every page loaded since the last first-page load. The view is given a copy, so later pages
     * never change a list it already holds.
     */
    private final List<EventIntroModel> events = new ArrayList<>();
    private int cityCode;

    EventSquarePresenter(EventSquareView view, int sceneType) {
        super(view);
        this.sceneType = sceneType;
    }

    public void loadFilters() {
        List<CityItem> cities = CityItem.getAllCities();
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Stays at the first city when no display city is known or when no city matches it by
        // name.
        int selected = 0;
        CityItem current = CityLocator.getInstance().getDisplayCity();
        for (int i = 0; i < cities.size(); i++) {
            names.add(cities.get(i).getDisplayName());
            ids.add(Integer.valueOf(cities.get(i).getCode()));
            if (current != null && cities.get(i).getName().equals(current.getName())) {
                selected = i;
            }
        }
        // With an empty city list, ids.get(0) throws IndexOutOfBoundsException.
        cityCode = ids.get(selected);
        if (getActiveView() != null) {
            getActiveView().showFilters(selected, names, ids);
        }
    }

    /**
     * filterId is a city code, not a cell index. Changing it reloads the events from the first
     * page.
     */
    public void selectFilter(int filterId) {
        cityCode = filterId;
        loadEvents();
    }

    public void loadEvents() {
        // Passing true for firstPage makes onPageLoaded clear the list before adding the new page.
        requestPage("", true);
    }

    /**
     * anchor is the anchor of the last event shown; the page after it is appended.
     */
    public void loadMore(String anchor) {
        requestPage(anchor, false);
    }

    /**
     * Runs on the main thread, because requestPage observes on AndroidSchedulers.mainThread.
     */
    final void onPageLoaded(List<EventIntroModel> page, boolean firstPage) {
        if (firstPage) {
            events.clear();
        }
        events.addAll(page);
        if (getActiveView() != null) {
            // A page shorter than PAGE_LOAD_SIZE, including an empty one, reports no next page. A
            // full page reports one, even if nothing follows on the server.
            getActiveView().onEventsLoaded(new ArrayList<>(events), page.size() >= PAGE_LOAD_SIZE);
        }
    }

    private void requestPage(String anchor, boolean firstPage) {
        HttpClient.getService().getSquareEvents(sceneType, cityCode, anchor, PAGE_LOAD_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SquareEventsCallback(this, firstPage));
    }
}
