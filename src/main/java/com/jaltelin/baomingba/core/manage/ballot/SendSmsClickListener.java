/*
 * Opens a new text message to the row item's telephone number through an smsto: URI.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.BallotItem;

class SendSmsClickListener implements View.OnClickListener {
    final BallotListAdapter.ViewHolder holder;
    final BallotItem item;

    SendSmsClickListener(BallotListAdapter.ViewHolder holder, BallotItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //发送短信(新信息(android.intent.action.SENDTO) ,smsto(模式固定),)
        try {
            // smsto: followed by the number addresses the message. For example, 555 gives
            // smsto:555.
            Uri uri = Uri.parse("smsto:" + item.getTelephone());
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
            holder.context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(holder.context, "找不到短信应用", Toast.LENGTH_SHORT);
        }
    }
}
