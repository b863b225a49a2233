/*
 * Holds the name, time and avatar views of one recycled sign-up row, filled once in
 * SignupListAdapter.getView.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.TextView;

import com.jaltelin.baomingba.component.customView.BMBCircleImageView;

class SignupViewHolder {
    final SignupListAdapter adapter;
    TextView nameView;
    TextView timeView;
    BMBCircleImageView headView;

    SignupViewHolder(SignupListAdapter adapter) {
        this.adapter = adapter;
    }
}
