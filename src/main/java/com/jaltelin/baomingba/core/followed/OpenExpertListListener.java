/*
 * Header click handler that opens the expert list screen from the fragment's context. It uses
 * startActivity, so no result comes back to the fragment.
 */
package com.jaltelin.baomingba.core.followed;

import android.content.Intent;
import android.view.View;

class OpenExpertListListener implements View.OnClickListener {
    final HomeFollowedEventFragment fragment;

    OpenExpertListListener(HomeFollowedEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(fragment.getContext(),
                HomeFlExpertListActivity.class);
        fragment.startActivity(intent);
    }
}
