/*
 * Header click handler that opens the recommended group list screen. It holds the fragment rather
 * than a context, so the intent is built from the fragment's context at click time and started by
 * the fragment.
 */
package com.jaltelin.baomingba.core.followed;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.discover.recommend.recommendGroup.RecGroupListActivity;

class OpenRecGroupListListener implements View.OnClickListener {
    final HomeFollowedEventFragment fragment;

    OpenRecGroupListListener(HomeFollowedEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(fragment.getContext(),
                RecGroupListActivity.class);
        fragment.startActivity(intent);
    }
}
