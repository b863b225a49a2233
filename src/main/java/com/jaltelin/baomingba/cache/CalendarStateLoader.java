/*
 * Does the work of a CalendarManager.loadCalendar subscription. It looks up the cached row for the
 * calendar's month with an ActiveAndroid query and, if one exists, attaches that month's events
 * and the staleness flag to the state. It then emits that one state and completes, or passes any
 * exception to onError.
 */
package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.CalendarManageItem;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CalendarStateLoader implements Observable.OnSubscribe<CalendarCacheState> {

    final CalendarManager owner;
    final Calendar calendar;

    CalendarStateLoader(CalendarManager owner, Calendar calendar){
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void call(Subscriber<? super CalendarCacheState> subscriber) {
        loadState(subscriber);
    }

    public void loadState(Subscriber<? super CalendarCacheState> subscriber){
        try {
            String monthKey = CalendarManager.formatMonth(calendar);
            // With no row for this month the state stays empty and hasItem returns false.
            CalendarManageItem cacheItem = new Select()
                    .from(CalendarManageItem.class)
                    .where("month = ?", monthKey)
                    .executeSingle();
            CalendarCacheState state = new CalendarCacheState();
            if(cacheItem!=null){
                Map<Integer, List<EventItem>> eventMaps = owner.calendarRepository.getMonthEvents(calendar);
                Date lastSyncTime = cacheItem.getLastSyncTime();
                // Holds isCacheStale's result: true means the cached month is older than its time
                // limit.
                boolean synced = owner.isCacheStale(lastSyncTime,calendar);
                state.setItem(cacheItem);
                state.setEventMap(eventMaps);
                state.setSynced(synced);
            }
            subscriber.onNext(state);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
