/*
 * Opens the dialer with the row item's telephone number filled in, started through the holder's
 * context.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltelin.baomingba.model.BallotItem;

class DialClickListener implements View.OnClickListener {
    final BallotListAdapter.ViewHolder holder;
    final BallotItem item;

    DialClickListener(BallotListAdapter.ViewHolder holder, BallotItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String custServiceTel = "tel:" + item.getTelephone();
        // ACTION_DIAL with a tel: URI only opens the dialer and leaves placing the call to the
        // user. For example, the number 555 gives tel:555.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(custServiceTel));
        holder.context.startActivity(intent);
    }
}
