/*
 * Opens the show-all screen in member-removal mode from the minus cell of the edit grid, passing
 * the adapter's current members.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.R;

class MinusClickListener implements View.OnClickListener {
    final NameListEditAdapter adapter;

    MinusClickListener(NameListEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, NameListShowAllActivity.class);
        intent.putExtra("INTENT_TITLE", adapter.activity.getString(R.string.name_list_detail_delete_member));
        intent.putExtra("INTENT_ACTION_TYPE", 2);
        intent.putExtra("INTENT_SHOW_ALL_MEMBERS", adapter.members);
        // Started through the edit activity with request code 2233, so the result returns to that
        // activity under this code.
        adapter.activity.startActivityForResult(intent, 2233);
    }
}
