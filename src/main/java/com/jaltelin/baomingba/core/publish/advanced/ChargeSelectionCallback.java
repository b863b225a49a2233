package com.jaltelin.baomingba.core.publish.advanced;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection menu of a charge input, so no text can be pasted past the decimal
 * filter.
 */
class ChargeSelectionCallback implements ActionMode.Callback {
    final SetChargeActivity activity;

    ChargeSelectionCallback(SetChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
