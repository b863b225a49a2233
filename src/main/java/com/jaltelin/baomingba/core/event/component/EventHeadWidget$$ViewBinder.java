/*
 * Wires the head widget's five views from its layout in bind and nulls them in unbind.
 * findRequiredView makes ButterKnife fail with the field name when an id is missing. The pager,
 * indicator and read-count fields are cast to their declared types, while the dim mask and intro
 * area stay plain Views.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import com.jaltelin.baomingba.R;

public class EventHeadWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventHeadWidget> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.top_dim_mask, "field 'mTopDimMask'");
		target.mTopDimMask = view;
		view = finder.findRequiredView(source, R.id.head_event_intro, "field 'mHeadIntro'");
		target.mHeadIntro = view;
		view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
		target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
		view = finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'");
		target.mPagerIndicator = finder.castView(view, R.id.pager_indicator, "field 'mPagerIndicator'");
		view = finder.findRequiredView(source, R.id.read_cnt, "field 'mReadCnt'");
		target.mReadCnt = finder.castView(view, R.id.read_cnt, "field 'mReadCnt'");
	}

	@Override public void unbind(T target) {
		target.mTopDimMask = null;
		target.mHeadIntro = null;
		target.mPager = null;
		target.mPagerIndicator = null;
		target.mReadCnt = null;
	}
}
