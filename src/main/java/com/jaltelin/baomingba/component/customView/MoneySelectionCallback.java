package com.jaltelin.baomingba.component.customView;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection menu of a money input, so no text can be pasted into it.
 */
class MoneySelectionCallback implements ActionMode.Callback {
    final BMBMoneyInput input;

    MoneySelectionCallback(BMBMoneyInput input) {
        this.input = input;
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
