/*
 * Does the work of a CalendarManager.updateCalendar subscription. It writes the whole server
 * response, serialised to JSON with fastjson, as the cache for the calendar's month, saves the
 * response's events, and emits a state built from them. An exception at any step is passed to
 * onError.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.CalendarManageItem;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.response.events.CalendarResponse;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CalendarUpdater implements Observable.OnSubscribe<CalendarCacheState>{

    final CalendarManager owner;

    final Calendar calendar;

    final CalendarResponse response;

    CalendarUpdater(CalendarManager owner,Calendar calendar,CalendarResponse response){
        this.owner = owner;
        this.calendar = calendar;
        this.response = response;
    }

    @Override
    public void call(Subscriber<? super CalendarCacheState> subscriber) {
        updateState(subscriber);
    }

    public void updateState(Subscriber<? super CalendarCacheState> subscriber){
        try{
            String cacheKey = CalendarManager.formatMonth(calendar);
            Map<Integer,List<EventItem>> eventMap = response.getEventMap();
            // Runs before syncEvents, so if it throws, no events are saved.
            CalendarManageItem item = CalendarManageItem.updateCache(cacheKey,
                    JSON.toJSONString(response));
            // A response without an event map still updates the month record and emits a state
            // whose map is null.
            if(eventMap!=null){
                owner.syncEvents(eventMap);
            }
            // false here means not expired, matching isCacheStale's meaning of the flag used by
            // the loader.
            subscriber.onNext(new CalendarCacheState(item,false,eventMap));
            subscriber.onCompleted();
        }catch (Exception e){
            subscriber.onError(e);
        }
    }
}
