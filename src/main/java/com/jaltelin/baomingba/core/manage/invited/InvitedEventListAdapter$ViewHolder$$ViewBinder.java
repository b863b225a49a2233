/*
 * Binds each view field of the adapter's ViewHolder to the child view with the matching id in a
 * row, and clears the fields again on unbind.
 */
package com.jaltelin.baomingba.core.manage.invited;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class InvitedEventListAdapter$ViewHolder$$ViewBinder<T extends InvitedEventListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row, and the text names the field in
    // that error; castView then gives the view the field's type.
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
    // Nulling every field releases the holder's references to the row's views.
    target.message = null;
    target.title = null;
    target.cover = null;
    target.unreadIndicator = null;
    target.timeLabel = null;
    target.signupLabel = null;
  }
}
