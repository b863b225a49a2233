/*
 * Binds five views from the layout into the HomePageActivity fields of the same name, and clears
 * those fields again. The view ids and field names are fixed pairs. Each one must match the @Bind
 * annotations on the activity.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.PullToZoomListViewEx;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // source view. castView then checks the found view against the field's declared type.
        target.mList = (PullToZoomListViewEx) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
        target.mFollowWrapper = (View) finder.findRequiredView(source, R.id.follow, "field 'mFollowWrapper'");
        target.mFollowIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.follow_icon, "field 'mFollowIcon'"), R.id.follow_icon, "field 'mFollowIcon'");
        target.mFollowText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.follow_text, "field 'mFollowText'"), R.id.follow_text, "field 'mFollowText'");
        target.mLoadingIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'mLoadingIcon'"), R.id.loading, "field 'mLoadingIcon'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views. Reading them after
        // unbind gives null.
        target.mList = null;
        target.mFollowWrapper = null;
        target.mFollowIcon = null;
        target.mFollowText = null;
        target.mLoadingIcon = null;
    }
}
