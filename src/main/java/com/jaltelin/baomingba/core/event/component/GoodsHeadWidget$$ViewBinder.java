/*
 * Looks up the dim mask, the auto-scrolling image pager and its circle indicator in a
 * GoodsHeadWidget layout and assigns them to the widget's fields; unbind sets all three back to
 * null.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jaltelin.baomingba.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GoodsHeadWidget$$ViewBinder<T extends GoodsHeadWidget> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_dim_mask, "field 'mTopDimMask'");
        // The mask stays a plain View with no cast, while the pager and indicator are cast to
        // their own types and fail with the quoted field text if the layout holds another type.
        target.mTopDimMask = view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = (AutoScrollViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'");
        target.mPagerIndicator = (CirclePageIndicator) finder.castView(view, R.id.pager_indicator, "field 'mPagerIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.mTopDimMask = null;
        target.mPager = null;
        target.mPagerIndicator = null;
    }
}
