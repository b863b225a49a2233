/*
 * Flips the selected state of a member row's check button each time it is tapped, so true becomes
 * false and back.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final MemberSelectViewHolder holder;

    CheckClickListener(MemberSelectViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        holder.checkButton.setSelected(!holder.checkButton.isSelected());
    }
}
