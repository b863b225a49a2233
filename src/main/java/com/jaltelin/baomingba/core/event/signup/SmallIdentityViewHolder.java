/*
 * Keeps the avatar and name views of one row built by SmallIdentityAdapter.getView, so recycled
 * rows skip the view lookups.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.TextView;

import com.jaltelin.baomingba.component.customView.BMBCircleImageView;

class SmallIdentityViewHolder {
    final SmallIdentityAdapter adapter;
    BMBCircleImageView headView;
    TextView nameView;

    SmallIdentityViewHolder(SmallIdentityAdapter adapter) {
        this.adapter = adapter;
    }
}
