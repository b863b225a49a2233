/*
 * Opens the reject dialog for the row at the stored position, passing the owner's all-checked flag
 * and both id lists; it does nothing when no callback is set.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;


class SignupActionClickListener implements View.OnClickListener {
    final ReviewSignupViewHolder outer;
    final int position;


    SignupActionClickListener(ReviewSignupViewHolder reviewSignupViewHolder, int position) {
        this.outer=reviewSignupViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (outer.owner.callback != null) {
            outer.owner.callback.showRejectDialog(outer.owner.mData.get(position), outer.owner.allChecked, outer.owner.selectedIds, outer.owner.allIds);
        }
    }
}
