/*
 * Forwards a double click on one tab widget to the switcher's listener as onTabDoubleClick with
 * the stored index; it never changes the selected tab and does nothing when no listener is set.
 */
package com.jaltelin.baomingba.component.TabSwitcher;

import com.jaltelin.baomingba.component.customView.BMBTabWidget;
import com.jaltelin.baomingba.component.customView.OnDoubleClickListener;

class TabDoubleClickListener implements OnDoubleClickListener {

    final TabSwitcher tabSwitcher;

    final int index;

    TabDoubleClickListener(TabSwitcher tabSwitcher, int index) {
        this.tabSwitcher = tabSwitcher;
        this.index = index;
    }

    @Override
    public void onDoubleClick(BMBTabWidget tabWidget) {
        if (tabSwitcher.onTabClickListener != null) {
            tabSwitcher.onTabClickListener.onTabDoubleClick(tabSwitcher, index);
        }
    }
}
