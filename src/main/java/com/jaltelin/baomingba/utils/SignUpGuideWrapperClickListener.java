/*
 * Click handler for the sign-up overlay: if the guide view still has a parent, it is removed and
 * the shown flag is cleared, without firing the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;

class SignUpGuideWrapperClickListener implements View.OnClickListener {
    final SignUpGuideRunnable owner;

    SignUpGuideWrapperClickListener(SignUpGuideRunnable instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        if (owner.guideHolder.guideView.getParent() != null) {
            owner.container.removeView(owner.guideHolder.guideView);
            owner.guideHolder.guideShown = false;
        }
    }
}
