package com.jaltelin.baomingba.component.TabSwitcher;

/**
 * Never blocks a click, so every tab click switches. The other callbacks do nothing.
 */
public class DefaultTabClickListener implements OnTabClickListener {
    @Override
    public boolean onTabClick(TabSwitcher tabSwitcher, int index) {
        return shouldInterceptTab(tabSwitcher, index);
    }

    /**
     * Subclasses return true to keep the tab from switching.
     */
    public boolean shouldInterceptTab(TabSwitcher tabSwitcher, int index) {
        return false;
    }

    @Override
    public void onTabChanged(TabSwitcher tabSwitcher, int prevTabIndex, int currentTabIndex, boolean byClick) {
    }

    @Override
    public void onTabDoubleClick(TabSwitcher tabSwitcher, int index) {
        onTabReselected(tabSwitcher, index);
    }

    /**
     * The tab was tapped twice; subclasses act on it (for example scroll their list to the top).
     */
    public void onTabReselected(TabSwitcher tabSwitcher, int index) {
    }
}
