/*
 * Implemented by screens driven by EventSquarePresenter. Errors arrive through separate methods
 * for a first load and a load-more, so each can be shown in its own place.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventIntroModel;

import java.util.List;

/**
 * View of the event square and the campus area: the filter cells and the event pages.
 */
public interface EventSquareView extends BaseView {
    /**
     * filters and filterIds are aligned by index, and selectedIndex points into both lists.
     */
    void showFilters(int selectedIndex, List<String> filters, List<Integer> filterIds);

    void onLoadError(String errorText);

    /**
     * events holds every page loaded so far; hasNext tells whether another page may follow.
     */
    void onEventsLoaded(List<EventIntroModel> events, boolean hasNext);

    void onLoadMoreError(String errorText);
}
