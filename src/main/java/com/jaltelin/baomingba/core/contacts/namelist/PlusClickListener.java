/*
 * Opens the import screen from the plus cell so more members can be added to the list being
 * edited. It passes the existing members, the list id and import type 2.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.view.View;

class PlusClickListener implements View.OnClickListener {
    final NameListEditAdapter adapter;

    PlusClickListener(NameListEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImportActivity.class);
        intent.putExtra("INTENT_EXISTED_MEMBERS", adapter.members);
        intent.putExtra(ImportActivity.nameListIdKey, adapter.activity.nameList.getNameListId());
        intent.putExtra("INTENT_IMPORT_TYPE", 2);
        // Entrance data is attached only when the activity has already loaded it; otherwise the
        // extra is omitted.
        if (adapter.activity.enterResult != null) {
            intent.putExtra(ImportActivity.enterDataKey, adapter.activity.enterResult);
        }
        // Request code 2234 keeps this result apart from the removal screen's 2233 in the
        // activity's result handling.
        adapter.activity.startActivityForResult(intent, 2234);
    }
}
