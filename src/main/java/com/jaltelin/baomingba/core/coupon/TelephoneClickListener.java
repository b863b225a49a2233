/*
 * Click handler for a store's telephone button; it passes the store's telephone number to the
 * adapter's listener callPhone.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import com.jaltelin.baomingba.model.ApplicableStoreModel;

class TelephoneClickListener implements View.OnClickListener{
    final ApplicableStoresAdapter adapter;
    final ApplicableStoreModel store;

    TelephoneClickListener(ApplicableStoresAdapter adapter, ApplicableStoreModel store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.callPhone(store.getTelephone());
    }
}
