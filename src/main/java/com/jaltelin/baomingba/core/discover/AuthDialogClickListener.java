/*
 * Click handler for the adapter's authentication warning dialog; it holds the adapter, but its
 * onClick uses neither the dialog nor the chosen action.
 */
package com.jaltelin.baomingba.core.discover;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class AuthDialogClickListener
  implements DialogClickListener
{
  final DiscoverEventAdapter adapter;

  AuthDialogClickListener(DiscoverEventAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(SmartDialog dialog, SmartDialog.DialogAction which)
  {
  }
}
