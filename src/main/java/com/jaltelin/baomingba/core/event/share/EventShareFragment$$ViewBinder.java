/*
 * Binds the fragment's mSharePanel field from R.id.sharePanel and attaches a
 * CloseShareClickListener to R.id.close. findRequiredView fails if either view is missing from the
 * layout. unbind only clears the panel field and leaves the click listener on the view.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventShareFragment$$ViewBinder<T extends EventShareFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
          View view;
      view = finder.findRequiredView(source, R.id.sharePanel, "field 'mSharePanel'");
    target.mSharePanel = finder.castView(view, R.id.sharePanel, "field 'mSharePanel'");
          view = finder.findRequiredView(source, R.id.close, "method 'closeShare'");
    ((View)view).setOnClickListener(
            new CloseShareClickListener(this, target)
    );

  }

  @Override public void unbind(T target) {
          target.mSharePanel = null;

  }

  }
