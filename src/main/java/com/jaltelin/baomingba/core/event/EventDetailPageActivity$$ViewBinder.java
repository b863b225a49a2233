/*
 * Wires an EventDetailPageActivity to its layout. bind looks up each view id in the given source
 * and stores the views in the activity's fields, casting wherever a field is more specific than
 * View. It also attaches click handlers that call the activity's doShareEvent, doEventLike and
 * addComment. unbind clears the same fields, so it only makes sense after bind has run.
 */
package com.jaltelin.baomingba.core.event;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;

public class EventDetailPageActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.event.EventDetailPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.event_detail_title, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.event_detail_title, "field 'mEventTitle'");
    view = finder.findRequiredView(source, R.id.share_event_img, "field 'mShareEventImg' and method 'doShareEvent'");
    target.mShareEventImg = finder.castView(view, R.id.share_event_img, "field 'mShareEventImg'");
    // The debouncing listener drops a repeated click that arrives before the main thread's next
    // pass, so a fast double tap starts one share rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShareEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.favor_hint, "field 'mFavorHint'");
    target.mFavorHint = finder.castView(view, R.id.favor_hint, "field 'mFavorHint'");
    view = finder.findRequiredView(source, R.id.favor_layer, "field 'mFavorLayer'");
    target.mFavorLayer = finder.castView(view, R.id.favor_layer, "field 'mFavorLayer'");
    view = finder.findRequiredView(source, R.id.favor, "field 'mFavor' and method 'doEventLike'");
    target.mFavor = finder.castView(view, R.id.favor, "field 'mFavor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doEventLike();
      }
    });
    view = finder.findRequiredView(source, R.id.favor_layout, "field 'mFavorLayout'");
    target.mFavorLayout = view;
    view = finder.findRequiredView(source, R.id.top_comment_input_bar, "field 'mTopCommentBar'");
    target.mTopCommentBar = view;
    view = finder.findRequiredView(source, R.id.input_bar, "field 'mInputBar'");
    target.mInputBar = finder.castView(view, R.id.input_bar, "field 'mInputBar'");
    view = finder.findRequiredView(source, R.id.comment_avatar, "field 'mTopCommentAvatar'");
    target.mTopCommentAvatar = finder.castView(view, R.id.comment_avatar, "field 'mTopCommentAvatar'");
    view = finder.findRequiredView(source, R.id.popup_anchor, "field 'mPopupAnchor'");
    target.mPopupAnchor = view;
    // add_comment is bound only for its click and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.add_comment, "method 'addComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addComment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
    target.mEventTitle = null;
    target.mShareEventImg = null;
    target.mFavorHint = null;
    target.mFavorLayer = null;
    target.mFavor = null;
    target.mFavorLayout = null;
    target.mTopCommentBar = null;
    target.mInputBar = null;
    target.mTopCommentAvatar = null;
    target.mPopupAnchor = null;
  }
}
