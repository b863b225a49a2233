/*
 * Looks up the tab strip and the view pager in the activity's layout by id and assigns them to the
 * activity's fields, failing if either id is missing. unbind clears both references.
 */
package com.jaltelin.baomingba.core.fans;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class FollowListActivity$$ViewBinder<T extends FollowListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
    }

    @Override public void unbind(T target) {
        target.mTabs = null;
        target.mPager = null;
    }
}
