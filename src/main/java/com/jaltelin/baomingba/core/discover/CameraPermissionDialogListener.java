/*
 * Click handler for the camera-permission dialog. Any button press, since `which` is ignored,
 * makes the fragment request the camera permission with code 103, which
 * HomeDiscoverEventFragment.onRequestPermissionsResult handles.
 */
package com.jaltelin.baomingba.core.discover;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CameraPermissionDialogListener
  implements DialogClickListener
{
  final HomeDiscoverEventFragment fragment;

  CameraPermissionDialogListener(HomeDiscoverEventFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(SmartDialog dialog, SmartDialog.DialogAction which)
  {
    this.fragment.requestPermissions(new String[] { "android.permission.CAMERA" }, 103);
  }
}
