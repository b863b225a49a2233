/*
 * Caches the title, subtitle and icon views of one inflated search-list row; SearchResultAdapter
 * stores it as that row's tag.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.widget.ImageView;
import android.widget.TextView;

class SearchItemViewHolder {
    final SearchResultAdapter adapter;
    TextView titleView;
    ImageView iconView;
    TextView subtitleView;

    SearchItemViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
