/*
 * View contract for a calendar screen: showDayDetail shows text for one CalendarDay, and
 * showDayOrders receives order lists keyed by Integer together with a first CalendarDay.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.GoodsOrderModel;

import java.util.List;
import java.util.Map;

public interface CalendarOrderView extends BaseView {
    void showDayDetail(CalendarDay day, String content);

    void showDayOrders(Map<Integer, List<GoodsOrderModel>> dayOrders, CalendarDay firstDay);

}
