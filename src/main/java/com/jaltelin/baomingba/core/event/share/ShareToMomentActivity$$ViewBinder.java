/*
 * Wires ShareToMomentActivity's annotated fields to views in its content. bind looks up four views
 * by id, casts each to its field's type and attaches a click listener to the done view, while
 * unbind clears the same fields.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ShareToMomentActivity$$ViewBinder<T extends ShareToMomentActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the description text, when the id is absent, so the layout
    // must contain all four ids.
    view = (View) finder.findRequiredView(source, R.id.share_text, "field 'mShareText'");
    target.mShareText = (EditText) finder.castView(view, R.id.share_text, "field 'mShareText'");
    view = (View) finder.findRequiredView(source, R.id.done, "field 'mDoneText' and method 'shareEvent'");
    target.mDoneText = (TextView) finder.castView(view, R.id.done, "field 'mDoneText'");
    // The listener holds both the binder and the target activity; the lookup description names
    // shareEvent as the method it serves.
    view.setOnClickListener(new DoneClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.event_cover, "field 'mEventCover'");
    target.mEventCover = (ImageView) finder.castView(view, R.id.event_cover, "field 'mEventCover'");
    view = (View) finder.findRequiredView(source, R.id.event_title, "field 'mEventTitle'");
    target.mEventTitle = (TextView) finder.castView(view, R.id.event_title, "field 'mEventTitle'");
  }

  @Override public void unbind(T target) {
    target.mShareText = null;
    target.mDoneText = null;
    target.mEventCover = null;
    target.mEventTitle = null;
  }
}
