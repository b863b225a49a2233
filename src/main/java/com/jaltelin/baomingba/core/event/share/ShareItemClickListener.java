/*
 * Ties one share channel to a row click and passes that channel to the fragment held by
 * ManualShareFragment's ShareItemViewHolder, through its handleChannelClick method.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
    final ShareChannel channel;
    final ManualShareFragment.ShareItemViewHolder holder;

    ShareItemClickListener(ManualShareFragment.ShareItemViewHolder holder, ShareChannel channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public void onClick(View view) {
        holder.fragment.handleChannelClick(channel);
    }
}
