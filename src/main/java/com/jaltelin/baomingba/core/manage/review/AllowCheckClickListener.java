/*
 * Toggles the selected state of the dialog's allow-check image on each tap of its wrapper;
 * RejectConfirmListener later reads that state as the signup-permit flag.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;
import android.widget.ImageView;

class AllowCheckClickListener implements View.OnClickListener {
    final ReviewFragment fragment;
    final ImageView checkView;


    AllowCheckClickListener(ReviewFragment reviewFragment, ImageView checkView) {
        this.fragment = reviewFragment;
        this.checkView = checkView;
    }

    @Override
    public void onClick(View v) {
        checkView.setSelected(!checkView.isSelected());
    }
}
