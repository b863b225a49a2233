/*
 * Binds the two required views of the show-all members screen into the activity's fields, and
 * clears both again on unbind.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class ChatGroupSettingsShowAllActivity$$ViewBinder<T extends ChatGroupSettingsShowAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, if either id is missing from the inflated
   * layout, so both views must exist in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_members, "field 'mGroupMembers'");
    target.mGroupMembers = finder.castView(view, R.id.group_members, "field 'mGroupMembers'");
    view = finder.findRequiredView(source, R.id.settings_title, "field 'titleMiddle'");
    target.titleMiddle = finder.castView(view, R.id.settings_title, "field 'titleMiddle'");
  }

  @Override public void unbind(T target) {
    target.mGroupMembers = null;
    target.titleMiddle = null;
  }
}
