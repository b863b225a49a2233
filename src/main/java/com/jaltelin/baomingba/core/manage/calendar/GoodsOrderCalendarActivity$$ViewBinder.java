/*
 * Connects GoodsOrderCalendarActivity's layout views to its fields and attaches
 * GoodsOrder-prefixed click listeners, looking up each view by resource id in source through
 * ButterKnife's Finder. Every lookup is required, so a missing id in the bound layout fails
 * binding, and bind must follow setContentView. unbind nulls the six view fields but leaves the
 * listeners on the views.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsOrderCalendarActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.manage.calendar.GoodsOrderCalendarActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
        target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        // calendar_month fills mCalendarMonth and also gets a GoodsOrderMonthChooserClickListener
        // that holds this binder and the target; the description string names showMonthChooser.
        view = finder.findRequiredView(source, R.id.calendar_month, "field 'mCalendarMonth' and method 'showMonthChooser'");
        target.mCalendarMonth = finder.castView(view, R.id.calendar_month, "field 'mCalendarMonth'");
        ((View) view).setOnClickListener(new GoodsOrderMonthChooserClickListener(this, target));
        view = finder.findRequiredView(source, R.id.menu_today, "field 'mTodayMenu' and method 'onSwitchToTodayMonth'");
        target.mTodayMenu = finder.castView(view, R.id.menu_today, "field 'mTodayMenu'");
        ((View) view).setOnClickListener(new GoodsOrderTodayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = view;
        // menu_close only receives a listener; it has no field, so unbind does not clear it.
        view = finder.findRequiredView(source, R.id.menu_close, "method 'onMenuClose'");
        ((View) view).setOnClickListener(new GoodsOrderMenuCloseClickListener(this, target));
    }
    @Override public void unbind(T target) {
        target.mCalendarView = null;
        target.mListView = null;
        target.mCalendarMonth = null;
        target.mTodayMenu = null;
        target.mLoadingView = null;
        target.mEmptyView = null;
    }
}
