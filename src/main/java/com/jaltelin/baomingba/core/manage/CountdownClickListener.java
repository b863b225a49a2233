/*
 * Click handler set once the countdown ends. It reaches the activity through its CountdownListener
 * host and opens the event detail page with the code 512.
 */
package com.jaltelin.baomingba.core.manage;

import android.view.View;

class CountdownClickListener implements View.OnClickListener {

    final CountdownListener host;

    CountdownClickListener(CountdownListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.openEventDetailPage(512);
    }
}
