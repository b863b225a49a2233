/*
 * Fills and clears the three TextView fields of StatisticHistoryAdapter.ViewHolder for
 * ButterKnife. bind looks up each view by id in the source, and findRequiredView fails with the
 * quoted field description if the id is absent. castView then converts each view to its field's
 * type, and unbind nulls the same three fields.
 */
package com.jaltelin.baomingba.core.publish.statistics.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class StatisticHistoryAdapter$ViewHolder$$ViewBinder<T extends StatisticHistoryAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.stat_name, "field 'name'");
		target.name = finder.castView(view, R.id.stat_name, "field 'name'");
		view = finder.findRequiredView(source, R.id.stat_beginTime, "field 'beginTime'");
		target.beginTime = finder.castView(view, R.id.stat_beginTime, "field 'beginTime'");
		view = finder.findRequiredView(source, R.id.stat_signup_cnt, "field 'signUpCnt'");
		target.signUpCnt = finder.castView(view, R.id.stat_signup_cnt, "field 'signUpCnt'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the holder's references to the row's views.
		target.name = null;
		target.beginTime = null;
		target.signUpCnt = null;
	}
}
