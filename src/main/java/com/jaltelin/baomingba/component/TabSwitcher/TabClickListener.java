/*
 * Click listener for one tab widget: it asks the switcher's listener first and switches to its
 * index with the clicked flag set, unless onTabClick returns true; with no listener it always
 * switches.
 */
package com.jaltelin.baomingba.component.TabSwitcher;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabSwitcher tabSwitcher;

    final int index;

    TabClickListener(TabSwitcher tabSwitcher, int index) {
        this.tabSwitcher = tabSwitcher;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (tabSwitcher.onTabClickListener != null) {
            boolean blockSwitcher = tabSwitcher.onTabClickListener.onTabClick(tabSwitcher, TabClickListener.this.index);
            if (!blockSwitcher) {
                tabSwitcher.selectTab(TabClickListener.this.index, true);
            }
        } else {
            tabSwitcher.selectTab(TabClickListener.this.index, true);
        }
    }
}
