/*
 * Opens an SMS composer addressed to one phone number, with a prepared invitation text that
 * contains a download link.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Invites a phone contact who has no account: opens the SMS app with an invitation to the number.
 */
class InviteFriendListener implements View.OnClickListener {
    final String phone;
    final Context context;

    InviteFriendListener(String phone, Context context) {
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // ACTION_SENDTO with an smsto: URI is handled by messaging apps, and the user still sends
        // the message.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        // sms_body is the extra that messaging apps read as the initial message text.
        intent.putExtra("sms_body", "我在用报名吧，一起来参加活动吧 http://www.share-host.example/app");
        context.startActivity(intent);
    }
}
