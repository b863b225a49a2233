/*
 * Click handler that opens the import flow through the activity's nameListFragment field; the
 * field is read on each click, so the fragment set at click time receives it.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

class AddButtonClickListener implements View.OnClickListener {

    final NameListActivity activity;

    AddButtonClickListener(NameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameListFragment.openImport();
    }
}
