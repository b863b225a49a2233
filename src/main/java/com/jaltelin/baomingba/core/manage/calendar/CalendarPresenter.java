/*
 * Loads a month of events for the calendar view, first from the cache and then from the server.
 * loadMonth reads the cached month off the main thread, and onCalendarLoaded shows any cached
 * events and decides whether to ask the server. The server reply is stored in the cache and fed
 * back through onCalendarLoaded. While the view is active, unread-change events from the EventBus
 * reload the month of the selected day.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.os.Handler;
import android.os.Looper;

import com.jaltelin.baomingba.cache.CalendarCacheState;
import com.jaltelin.baomingba.cache.CalendarManager;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.UnreadChangedEvent;
import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarPresenter extends BasePresenter<CalendarView> {
    private EventItemManager eventItemManager = EventItemManager.getInstance();

    /**
     * Package-visible so CalendarNetworkCallback can write server results into the cache.
     */
    CalendarManager calendarRepository = CalendarManager.getInstance();


    private Handler mainHandler = new Handler(Looper.getMainLooper());


    public CalendarPresenter(CalendarView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy limits onEvent delivery to the
        // presenter's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(UnreadChangedEvent event) {
        if (isViewActive()) {

            event.getItem();

            loadMonth(getActiveView().getSelectedDay());
        }
    }

    // 重新加载一个月的event
    public void loadMonth(CalendarDay selectedDay) {
        calendarRepository.loadCalendar(selectedDay.getCalendar())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarResultAction(this, selectedDay));
    }

    final void onCalendarLoaded(CalendarDay selectedDay, CalendarCacheState cacheState) {
        // When cached items exist they are shown, and the server is asked only if the cache
        // reports synced; with no cached items the server is always asked.
        if (cacheState.hasItem()) {
            if (isViewActive()) {
                getActiveView().showEvents(cacheState.getEventMap(), selectedDay);
            }

            if (cacheState.isSynced()) {
                fetchEventsFromServer(selectedDay);
            }
        } else {
            fetchEventsFromServer(selectedDay);
        }
    }

    private void fetchEventsFromServer(CalendarDay selectedDay) {
        // Every day of a month maps to the same yyyy-MM key, so the server returns the whole
        // month.
        String day = formatMonthKey(selectedDay);
        HttpClient.getService().getEventsCalendar(day)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarNetworkCallback(this, selectedDay));
    }

    private String formatMonthKey(CalendarDay selectedDay) {
        return DateTimeUtils.formatWithPattern(selectedDay.getDate(), "yyyy-MM");
    }

}
