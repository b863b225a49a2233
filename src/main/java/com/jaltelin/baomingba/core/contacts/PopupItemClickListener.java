/*
 * Binds one popup menu entry to its index and reports that index to the BMBActionProvider's
 * delegate on click.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.MenuItem;

/**
 * Passes the chosen entry's index to the provider's delegate.
 */
class PopupItemClickListener implements MenuItem.OnMenuItemClickListener {
    final BMBActionProvider provider;
    final int index;

    PopupItemClickListener(BMBActionProvider provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (provider.mDelegate != null) {
            provider.mDelegate.onMenuClick(index);
        }
        // Returns true even without a delegate, which marks the click as handled.
        return true;
    }
}
