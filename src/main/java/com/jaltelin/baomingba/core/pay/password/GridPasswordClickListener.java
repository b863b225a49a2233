/*
 * Clicks on the bound view ask the GridPasswordView to show its input, so tapping the grid resumes
 * password entry.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;

class GridPasswordClickListener implements View.OnClickListener {

    final GridPasswordView view;

    GridPasswordClickListener(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showInput();
    }
}
