/*
 * Binds the comment widget's count text, comment list, input bar, avatar and add-comment button
 * from a layout source into the target, and clears those fields on unbind. Each lookup is
 * required, so a missing id fails with the given field or method description in the message.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventDetailCommentsWidget$$ViewBinder<T extends EventDetailCommentsWidget> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_comment_count, "field 'mCommentsText'");
    target.mCommentsText = finder.castView(view, R.id.event_comment_count, "field 'mCommentsText'");
    view = finder.findRequiredView(source, R.id.event_comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.event_comment_list, "field 'mCommentList'");
    view = finder.findRequiredView(source, R.id.comment_input_bar, "field 'mCommentBar'");
    // mCommentBar is declared as a plain View, so it is assigned without castView.
    target.mCommentBar = view;
    view = finder.findRequiredView(source, R.id.comment_avatar, "field 'mCommentAvatar'");
    target.mCommentAvatar = finder.castView(view, R.id.comment_avatar, "field 'mCommentAvatar'");
    // The add-comment button is only looked up to receive a click listener built from this binder
    // and the target. It is not stored in any field.
    view = finder.findRequiredView(source, R.id.add_comment, "method 'addComment'");
    view.setOnClickListener(
      new AddCommentClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mCommentsText = null;
    target.mCommentList = null;
    target.mCommentBar = null;
    target.mCommentAvatar = null;
  }

}
