package com.jaltelin.baomingba.component.TabSwitcher;

/**
 * Never blocks a click, so every tab click switches. The other callbacks do nothing.
 */
public class DefaultTabClickListener implements OnTabClickListener {
    @Override
    public boolean onTabClick(TabSwitcher tabSwitcher, int index) {
        return false;
    }

    @Override
    public void onTabChanged(TabSwitcher tabSwitcher, int prevTabIndex, int currentTabIndex, boolean byClick) {
    }

    @Override
    public void onTabDoubleClick(TabSwitcher tabSwitcher, int index) {

    }
}
