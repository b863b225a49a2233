/*
 * Binds the four widgets of a reward row to the matching ViewHolder fields, and clears them again
 * on unbind. For each id, bind looks the view up in source through the finder, then casts it to
 * the field's type. The quoted field description is the text the finder uses when a required view
 * is missing. unbind sets the same four fields to null, so the holder stops holding the row's
 * views.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class RewardListAdapter$ViewHolder$$ViewBinder<T extends RewardListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The order of lookups does not matter; each field depends only on its own id.
    view = finder.findRequiredView(source, R.id.reward_item_head_photo, "field 'headPhoto'");
    target.headPhoto = finder.castView(view, R.id.reward_item_head_photo, "field 'headPhoto'");
    view = finder.findRequiredView(source, R.id.reward_item_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.reward_item_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.reward_item_money, "field 'money'");
    target.money = finder.castView(view, R.id.reward_item_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.reward_item_time, "field 'time'");
    target.time = finder.castView(view, R.id.reward_item_time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.headPhoto = null;
    target.userName = null;
    target.money = null;
    target.time = null;
  }
}
