/*
 * Click listener that forwards each click to the held activity's onBackPressed, so a view behaves
 * like the back key.
 */
package com.jaltelin.baomingba;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ViewGenericActivity activity;

    BackClickListener(ViewGenericActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
