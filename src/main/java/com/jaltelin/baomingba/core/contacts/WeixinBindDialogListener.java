/*
 * Dialog button handler that starts WeChat authorization from the new-friend invitations activity.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.DialogInterface;

import com.jaltelin.baomingba.wxapi.WXEntryActivity;

/**
 * "去绑定" in the WeChat-not-bound dialog starts the WeChat binding.
 */
class WeixinBindDialogListener implements DialogInterface.OnClickListener {
    final NewFriendInvitationsActivity activity;
    final NewFriendInvitationsActivity host;

    WeixinBindDialogListener(NewFriendInvitationsActivity activity, NewFriendInvitationsActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so this listener must be attached only to the button that
        // should start binding.
        WXEntryActivity.startWeixinAuth(activity);
    }
}
