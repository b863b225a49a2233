/*
 * Click handler that reports the holder's authentication status to the holder's listener, and does
 * nothing when no listener is set.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;

/**
 * Passes the holder's authentication status, which may be null, to onAuthStatus.
 */
class AuthStatusClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;

  AuthStatusClickListener(DiscoverEventViewHolder holder)
  {
    this.holder = holder;
  }

  public void onClick(View view)
  {
    // The listener is read at click time, so one set after this object was made is still used.
    if (this.holder.listener != null)
      this.holder.listener.onAuthStatus(this.holder.authenticateStatus);
  }
}
