/*
 * Caches the letter header and name views of one city row, stored as its tag.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.widget.TextView;

class CityViewHolder {

    TextView letterView;
    TextView nameView;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

}
