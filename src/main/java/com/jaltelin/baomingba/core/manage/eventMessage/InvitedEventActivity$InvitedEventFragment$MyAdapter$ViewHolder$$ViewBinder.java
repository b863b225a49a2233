/*
 * Binds the six views of one invited-event row onto ViewHolder's public fields, matched by id, and
 * clears them again in unbind. ButterKnife.bind in the ViewHolder constructor reaches this class
 * through its name.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class InvitedEventActivity$InvitedEventFragment$MyAdapter$ViewHolder$$ViewBinder<T extends InvitedEventActivity.InvitedEventFragment.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, naming the quoted field
    // in the error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'title'");
    target.title = finder.castView(view, R.id.event_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.unreadIndicator = finder.castView(view, R.id.unread_indicator, "field 'unreadIndicator'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeLabel'");
    target.timeLabel = finder.castView(view, R.id.time, "field 'timeLabel'");
    view = finder.findRequiredView(source, R.id.signup, "field 'signupLabel'");
    target.signupLabel = finder.castView(view, R.id.signup, "field 'signupLabel'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.message = null;
    target.title = null;
    target.cover = null;
    target.unreadIndicator = null;
    target.timeLabel = null;
    target.signupLabel = null;
  }
}
