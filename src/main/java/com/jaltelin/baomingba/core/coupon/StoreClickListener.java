/*
 * Click handler for one store row; it passes the row's store to the adapter's listener, which must
 * be set before a tap.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import com.jaltelin.baomingba.model.ApplicableStoreModel;

class StoreClickListener implements View.OnClickListener{
    final ApplicableStoresAdapter adapter;
    final ApplicableStoreModel store;

    StoreClickListener(ApplicableStoresAdapter adapter, ApplicableStoreModel store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.selectStore(store);
    }
}
