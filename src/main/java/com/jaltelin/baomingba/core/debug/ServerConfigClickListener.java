/*
 * Click listener for the server_config button in DebugDispatchActivity: debounced clicks reach
 * doClick, which calls doServerConfig to open the configuration screen.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServerConfigClickListener extends DebouncingOnClickListener {
  final DebugDispatchActivity$$ViewBinder binder;
  final DebugDispatchActivity activity;

  ServerConfigClickListener(
    DebugDispatchActivity$$ViewBinder debugDispatchActivity$$ViewBinder,
    DebugDispatchActivity debugDispatchActivity
  ) {
    super();
    binder = debugDispatchActivity$$ViewBinder;
    activity = debugDispatchActivity;
  }

  /**
   * The view is ignored because doServerConfig takes no arguments.
   */
  @Override public void doClick(View view) {
    activity.doServerConfig();
    
  }
}
