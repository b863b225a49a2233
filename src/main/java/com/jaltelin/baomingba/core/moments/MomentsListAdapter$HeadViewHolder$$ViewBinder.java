package com.jaltelin.baomingba.core.moments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * Binds each header field to its view id. The string names the field in the error raised when a
 * required view is absent. Note that profile_null_info is bound to the id profile_null_info1.
 */
public class MomentsListAdapter$HeadViewHolder$$ViewBinder<T extends MomentsListAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.profile_null_info1, "field 'profile_null_info'");
    target.profile_null_info = finder.castView(view, R.id.profile_null_info1, "field 'profile_null_info'");
    view = finder.findRequiredView(source, R.id.unread_msg_flag, "field 'unread_msg_flag'");
    target.unread_msg_flag = finder.castView(view, R.id.unread_msg_flag, "field 'unread_msg_flag'");
    view = finder.findRequiredView(source, R.id.latest_msg_avatar, "field 'latest_msg_avatar'");
    target.latest_msg_avatar = finder.castView(view, R.id.latest_msg_avatar, "field 'latest_msg_avatar'");
    view = finder.findRequiredView(source, R.id.latest_msg_text, "field 'latest_msg_text'");
    target.latest_msg_text = finder.castView(view, R.id.latest_msg_text, "field 'latest_msg_text'");
  }

  /**
   * Drops all view references so the holder no longer keeps the header layout alive.
   */
  @Override public void unbind(T target) {
    target.cover = null;
    target.head = null;
    target.name = null;
    target.profile_null_info = null;
    target.unread_msg_flag = null;
    target.latest_msg_avatar = null;
    target.latest_msg_text = null;
  }
}
