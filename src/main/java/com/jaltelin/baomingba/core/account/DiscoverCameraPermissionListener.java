/*
 * Dialog button handler that asks the system for camera permission on behalf of the discover
 * fragment.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class DiscoverCameraPermissionListener implements DialogClickListener {
  final DiscoverFragment fragment;

  DiscoverCameraPermissionListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final SmartDialog dialog, final DialogAction action) {
    // This runs for any dialog action, and the fragment's permission result comes back tagged with
    // request code 103.
    fragment.requestPermissions(new String[] { "android.permission.CAMERA"}, 103);
  }
}
