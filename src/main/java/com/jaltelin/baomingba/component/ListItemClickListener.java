/*
 * Forwards item clicks to the fragment's onListItemClick. It casts the parent to ListView, so it
 * must be attached only to a ListView, or the cast throws ClassCastException.
 */
package com.jaltelin.baomingba.component;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final GenericListFragment fragment;

    ListItemClickListener(GenericListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.onListItemClick((ListView) parent, view, position, id);
    }
}
