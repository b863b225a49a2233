/*
 * Delete icon handler for one tier row: removes that tier and its watchers from
 * ChargeRationAdapter, then redraws the list.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.View;

import com.jaltelin.baomingba.model.ChargeRationModel;

class DeleteRationListener implements View.OnClickListener {

    final ChargeRationAdapter adapter;
    final ChargeRationModel model;

    DeleteRationListener(ChargeRationAdapter adapter, ChargeRationModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Locked tiers are ignored even if a click arrives.
        if (model.isRemovable()) {
            adapter.removeRation(model);
            adapter.notifyDataSetChanged();
        }
    }
}
