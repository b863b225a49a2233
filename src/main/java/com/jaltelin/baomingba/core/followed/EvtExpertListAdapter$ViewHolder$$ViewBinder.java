/*
 * Connects the four view fields of an expert list row holder to views found by id in the given
 * source, and clears them again on unbind.
 */
package com.jaltelin.baomingba.core.followed;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class EvtExpertListAdapter$ViewHolder$$ViewBinder<T extends EvtExpertListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name if the id is missing from the source,
   * and castView converts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.username, "field 'userName'"), R.id.username, "field 'userName'");
    target.groupTags = finder.castView((View) finder.findRequiredView(source, R.id.spec_group_tags, "field 'groupTags'"), R.id.spec_group_tags, "field 'groupTags'");
    target.followAction = finder.castView((View) finder.findRequiredView(source, R.id.actionFollow, "field 'followAction'"), R.id.actionFollow, "field 'followAction'");
  }

  /**
   * Nulling the fields lets the holder stop referring to views it no longer shows.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.userName = null;
    target.groupTags = null;
    target.followAction = null;
  }
}
