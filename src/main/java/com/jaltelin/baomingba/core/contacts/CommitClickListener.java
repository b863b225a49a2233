/*
 * Forwards taps on the form's commit button to the adapter's listener through onCommit, and
 * ignores taps while no listener is set.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

class CommitClickListener implements View.OnClickListener {

    final JoinOrgFormAdapter joinPage;

    CommitClickListener(JoinOrgFormAdapter joinPage) {
        this.joinPage = joinPage;
    }

    @Override
    public void onClick(View v) {
        if (joinPage.listener != null) {
            joinPage.listener.onCommit();
        }
    }
}
