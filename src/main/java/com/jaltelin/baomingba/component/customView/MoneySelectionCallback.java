/*
 * Implements every ActionMode.Callback method as a refusal, so no selection action mode is ever
 * started on the guarded input.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection menu of a money input, so no text can be pasted into it.
 */
public class MoneySelectionCallback implements ActionMode.Callback {

    /**
     * owner is the input, or the screen, whose text it guards; nothing is read from it.
     */
    protected MoneySelectionCallback(Object owner) {
    }

    /**
     * Returning false cancels the action mode before any menu is built, which is what keeps the
     * cut, copy and paste items from appearing.
     */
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
