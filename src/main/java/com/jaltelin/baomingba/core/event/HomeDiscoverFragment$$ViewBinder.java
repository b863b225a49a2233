/*
 * Connects the discover screen's layout to its fragment. bind looks up each required view by id
 * and stores it, cast where the field needs it, in the fragment's fields. It then gives four ids
 * one shared click handler, and unbind clears only the stored fields.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class HomeDiscoverFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.event.HomeDiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so the layout must contain every id used here. newMoment needs no cast because its
    // field is a plain View.
    view = finder.findRequiredView(source, R.id.new_moment, "field 'newMoment'");
    target.newMoment = view;
    view = finder.findRequiredView(source, R.id.moment_head, "field 'momentHead'");
    target.momentHead = finder.castView(view, R.id.moment_head, "field 'momentHead'");
    view = finder.findRequiredView(source, R.id.comment_flag, "field 'comment_flag'");
    target.comment_flag = finder.castView(view, R.id.comment_flag, "field 'comment_flag'");
    view = finder.findRequiredView(source, R.id.square, "method 'onClick'");
    // Clicks on the square, moment, scan and school views all reach target.onClick with the
    // clicked view, which the fragment tells apart by id. The debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.moment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.school, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.newMoment = null;
    target.momentHead = null;
    target.comment_flag = null;
  }
}
