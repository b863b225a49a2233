package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * Binds the six annotated ViewHolder fields. findRequiredView fails when a layout lacks one of
 * these ids. rankText and reasonText are not handled here; getView assigns them.
 */
public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends MessageCenterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.messageTime = finder.castView(view, R.id.message_time, "field 'messageTime'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.message_cover, "field 'messageCover'");
    target.messageCover = finder.castView(view, R.id.message_cover, "field 'messageCover'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.event_title, "field 'eventTitle'");
    view = finder.findRequiredView(source, R.id.check_detail, "field 'checkDetail'");
    target.checkDetail = finder.castView(view, R.id.check_detail, "field 'checkDetail'");
    view = finder.findRequiredView(source, R.id.check_detail_icon, "field 'checkDetailIcon'");
    target.checkDetailIcon = finder.castView(view, R.id.check_detail_icon, "field 'checkDetailIcon'");
  }

  /**
   * Clears exactly the six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.messageTime = null;
    target.messageContent = null;
    target.messageCover = null;
    target.eventTitle = null;
    target.checkDetail = null;
    target.checkDetailIcon = null;
  }
}
