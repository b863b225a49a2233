/*
 * Hides the web activity's progress bar with GONE. WebChromeProgressClient posts it 500 ms after
 * progress reaches 100.
 */
package com.jaltelin.baomingba.component;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final WebChromeProgressClient client;

    HideProgressRunnable(WebChromeProgressClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.progressBar.setVisibility(View.GONE);
    }
}
