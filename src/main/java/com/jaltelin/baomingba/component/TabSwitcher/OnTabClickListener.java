package com.jaltelin.baomingba.component.TabSwitcher;

/**
 * Set on TabSwitcher. onTabChanged receives -1 as prevTabIndex for the first selection after an
 * adapter is set.
 */
public interface OnTabClickListener {

    /**
     * 点击Tab前的回调,可以拦截点击事件
     *
     * @param tabSwitcher
     * @param index
     *
     * @return true拦截Tab点击事件,不再进行切换;false继续Tab切换,不拦截点击事件
     */
    boolean onTabClick(TabSwitcher tabSwitcher, int index);

    /**
     * Tab切换成功回调
     *
     * @param tabSwitcher
     * @param prevTabIndex 上一个Tab的位置
     * @param currentTabIndex 当前Tab的位置
     * @param byClick 是否通过点击切换Tab(用户点击产生)
     */
    void onTabChanged(TabSwitcher tabSwitcher, int prevTabIndex, int currentTabIndex, boolean byClick);

    /**
     * 双击Tab的回调
     */
    void onTabDoubleClick(TabSwitcher tabSwitcher, int index);
}
