package com.jaltelin.baomingba.core.discover;

import android.view.View;

/**
 * Passes the holder's authentication status, which may be null, to onAuthStatus.
 */
class AuthStatusClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;

  AuthStatusClickListener(DiscoverEventViewHolder paramDiscoverEventViewHolder)
  {
    this.holder = paramDiscoverEventViewHolder;
  }

  public void onClick(View paramView)
  {
    if (this.holder.listener != null)
      this.holder.listener.onAuthStatus(this.holder.authenticateStatus);
  }
}
