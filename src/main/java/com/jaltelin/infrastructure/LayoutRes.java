/*
 * Collects the layout resource ids that SmartDialog inflates for its list rows as constants, so
 * each id is read from R in one place.
 */
package com.jaltelin.infrastructure;

/**
 * 布局资源索引。
 */
public final class LayoutRes {
    /**
     * SmartDialog list rows: plain, single-choice and multi-choice. The choice rows hold the
     * CompoundButton with id control that SmartDialog.onItemClick looks up.
     */
    public static final int smart_listitem = R.layout.smart_listitem;
    public static final int smart_listitem_singlechoice = R.layout.smart_listitem_singlechoice;
    public static final int smart_listitem_multichoice = R.layout.smart_listitem_multichoice;
}
