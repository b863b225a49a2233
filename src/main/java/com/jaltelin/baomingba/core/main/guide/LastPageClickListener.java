/*
 * Handles the button on the last guide page by asking the adapter's GuideInActivity to carry on
 * through routeAfterGuide.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;

class LastPageClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;
    LastPageClickListener(GuidePagerAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.routeAfterGuide();
    }
}
