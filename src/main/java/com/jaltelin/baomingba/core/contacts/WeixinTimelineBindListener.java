/*
 * Dialog button handler that starts WeChat authorization from the fragment's activity, whatever
 * button index is passed.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.DialogInterface;

import com.jaltelin.baomingba.wxapi.WXEntryActivity;

/**
 * "去绑定" in the WeChat-not-bound dialog starts the WeChat binding.
 */
class WeixinTimelineBindListener implements DialogInterface.OnClickListener {
    final HomeContactsFragment fragment;

    WeixinTimelineBindListener(HomeContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is fetched when the button is pressed and is null if the fragment has been
        // detached.
        WXEntryActivity.startWeixinAuth(fragment.getActivity());
    }
}
