package com.jaltelin.baomingba.component;

import android.view.View;

/**
 * A tap on a page of the image pager reports the page's position.
 */
class PagerClickListener implements View.OnClickListener {
    final BMBImagePagerAdapter adapter;
    final int position;

    PagerClickListener(BMBImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
    }
}
