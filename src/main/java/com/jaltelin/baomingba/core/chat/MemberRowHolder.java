/*
 * Holds the four avatar and nickname views of one inflated grid row, stored as the row's tag so
 * recycled rows skip the view lookups.
 */
package com.jaltelin.baomingba.core.chat;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

class MemberRowHolder {

    final MemberGridAdapter adapter;

    MemberRowHolder(MemberGridAdapter adapter) {
        this.adapter = adapter;
    }

    RoundedImageView avatar0;
    TextView nickname0;
    RoundedImageView avatar1;
    TextView nickname1;
    RoundedImageView avatar2;
    TextView nickname2;
    RoundedImageView avatar3;
    TextView nickname3;
}
