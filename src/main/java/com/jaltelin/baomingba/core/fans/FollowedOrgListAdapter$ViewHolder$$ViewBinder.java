/*
 * Binds the avatar, name and tag container of an organization row to the ViewHolder fields by id,
 * with castView converting each found view to its field's type. A missing id makes
 * findRequiredView fail. unbind sets all three fields back to null.
 */
package com.jaltelin.baomingba.core.fans;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class FollowedOrgListAdapter$ViewHolder$$ViewBinder<T extends FollowedOrgListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tags_wrapper, "field 'tagsWrapper'");
        target.tagsWrapper = finder.castView(view, R.id.tags_wrapper, "field 'tagsWrapper'");
    }

    @Override public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.tagsWrapper = null;
    }
}
