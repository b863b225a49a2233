/*
 * Attaches DebugDispatchActivity's single click handler: it finds the required server_config view
 * in source and gives it a debounced listener that calls doServerConfig.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class DebugDispatchActivity$$ViewBinder<T extends DebugDispatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.server_config, "method 'doServerConfig'");
    view.setOnClickListener(new ServerConfigClickListener(this, target));
  }

  /**
   * bind sets no fields on the target, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
