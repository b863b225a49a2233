/*
 * Requests a month of goods orders straight from the server, with no cache step, and lets
 * GoodsOrderCalendarNetworkCallback pass the reply to the view.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderCalendarPresenter extends BasePresenter<CalendarOrderView> {

    public GoodsOrderCalendarPresenter(CalendarOrderView view) {
        super(view);
    }

    public void loadMonth(CalendarDay selectedDay) {
        String day = formatMonthKey(selectedDay);
        // The request runs on an IO thread and its callback on the main thread, where the view is
        // updated.
        HttpClient.getService().getGoodsOrderCalendar(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsOrderCalendarNetworkCallback(this, selectedDay));

    }

    private String formatMonthKey(CalendarDay selectedDay) {
        // Any day within a month gives the same yyyy-MM key.
        return DateTimeUtils.formatWithPattern(selectedDay.getDate(), "yyyy-MM");
    }

}
