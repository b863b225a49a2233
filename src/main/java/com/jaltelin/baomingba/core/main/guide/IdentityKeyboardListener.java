/*
 * On every layout pass, guesses whether the soft keyboard is open from how much shorter the
 * identity container is than the root view, and tells the fragment.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;

class IdentityKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelectIdentityFragment fragment;

    IdentityKeyboardListener(SelectIdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = fragment.mIdentityContainer.getRootView().getHeight()
                - fragment.mIdentityContainer.getHeight();

        // Example: root 1920px and container 1100px leave an 820px gap, more than 100dp (300px at
        // 3x), so showKeyboard(true) is called.
        if (heightDiff > DensityUtils.dp2px(fragment.getActivity(), 100.0F)) {
            // if more than 100dp, it's probably a keyboard...
            fragment.showKeyboard(true);
        } else {
            fragment.showKeyboard(false);
        }
    }
}
