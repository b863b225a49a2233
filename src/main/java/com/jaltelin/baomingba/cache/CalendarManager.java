/*
 * Shared entry point for cached month calendars. loadCalendar and updateCalendar return
 * Observables whose work is done on subscription by CalendarStateLoader and CalendarUpdater, which
 * use this object's repository, formatMonth and isCacheStale. Months are keyed as yyyy-MM text,
 * and isCacheStale gives older months a longer time limit. The Observables set no scheduler, so
 * database work runs on the thread the subscriber chooses.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.DaoMarker;
import com.jaltelin.baomingba.data.db.dao.EmptyDao;
import com.jaltelin.baomingba.data.db.dao.EventItemDao;
import com.jaltelin.baomingba.data.db.dao.EventItemDaoImpl;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.response.events.CalendarResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CalendarManager extends AccountListener {

    private static CalendarManager instance;

    public static synchronized CalendarManager getInstance(){
        if(instance==null){
            instance = new CalendarManager();
        }
        return instance;
    }

    private CalendarManager(){
    }

    @Override
    protected void onLogout() {

    }

    @Override
    protected void onLogin() {

    }

    DaoMarker eventRepository = new EmptyDao();

    /**
     * Read by CalendarStateLoader for a month's events and written by syncEvents.
     */
    EventItemDao calendarRepository = new EventItemDaoImpl();

    public Observable<CalendarCacheState> loadCalendar(Calendar calendar){
        return Observable.create(new CalendarStateLoader(this, calendar));
    }

    /**
     * Saves each event list in turn; the map keys are not used.
     */
    void syncEvents(Map<Integer, List<EventItem>> eventMaps){
        for(List<EventItem> itemList:eventMaps.values()){
            calendarRepository.saveEvents(itemList);
        }
    }

    /**
     * Gives the four-digit year, a dash and the two-digit month, the key matched against the month
     * column of cached rows.
     */
    static String formatMonth(Calendar calendar){
        return DateTimeUtils.formatWithPattern(calendar.getTime(),"yyyy-MM");
    }

    /**
     * On subscription the response is stored as this month's cache and its events are saved.
     */
    public Observable<CalendarCacheState> updateCalendar(Calendar calendar, CalendarResponse response){
        return Observable.create(new CalendarUpdater(this,calendar,response));
    }

    // cache lives 5 minutes, plus another 5 minutes for each month before the current one
    boolean isCacheStale(Date lastSyncTime, Calendar calendar){
        Calendar now = Calendar.getInstance();
        // Only the month fields are compared: a January calendar checked in March gives 0 - 2 =
        // -2.
        int monthDiff = calendar.get(Calendar.MONTH)-now.get(Calendar.MONTH);
        long expiredTime = 300000L;
        if(monthDiff<0){
            // For -2 the limit becomes 300000 + 2 * 300000 = 900000 ms, that is 15 minutes; a
            // difference of zero or more keeps 300000 ms.
            expiredTime = expiredTime+Math.abs(monthDiff)*expiredTime;
        }
        // Strictly greater, so an age exactly at the limit still counts as fresh; a null
        // lastSyncTime throws NullPointerException here.
        if(new Date().getTime()-lastSyncTime.getTime()>expiredTime){
            return true;
        }
        return false;
    }
}
