/*
 * Binds the five views of a recommended-group row into RecGroupListAdapter.ViewHolder and clears
 * them again. bind looks up each id in source through the Finder, which fails with the quoted
 * field name if a view is missing, and then casts the view to the field's type. unbind nulls the
 * same fields so the holder no longer references the views.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class RecGroupListAdapter$ViewHolder$$ViewBinder<T extends RecGroupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, view) in the ViewHolder constructor, so it runs before
   * bindData touches any field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.avatar_authentic_icon, "field 'avatarAuthentic'");
    target.avatarAuthentic = finder.castView(view, R.id.avatar_authentic_icon, "field 'avatarAuthentic'");
    view = finder.findRequiredView(source, R.id.username, "field 'userName'");
    target.userName = finder.castView(view, R.id.username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.spec_group_tags, "field 'groupTags'");
    target.groupTags = finder.castView(view, R.id.spec_group_tags, "field 'groupTags'");
    view = finder.findRequiredView(source, R.id.actionFollow, "field 'followAction'");
    target.followAction = finder.castView(view, R.id.actionFollow, "field 'followAction'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.avatarAuthentic = null;
    target.userName = null;
    target.groupTags = null;
    target.followAction = null;
  }
}
