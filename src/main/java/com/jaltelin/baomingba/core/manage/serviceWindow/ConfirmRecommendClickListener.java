/*
 * Click handler for the delete confirmation in RecommendMessageFragment: it deletes the fragment's
 * selected message through presenter2 and closes the popup.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;

class ConfirmRecommendClickListener implements View.OnClickListener {
    final RecommendMessageFragment fragment;

    ConfirmRecommendClickListener(RecommendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If presenter2 is null, the click does nothing and the popup stays open.
        if (this.fragment.presenter2 != null) {
            this.fragment.presenter2.deleteMessage(this.fragment.selectedMsgId);
            this.fragment.deletePopup.dismiss();
        }
    }
}
