/*
 * Pairs a source item with its index in the source adapter and a lowercase, comma-free pinyin
 * search key, which toString returns.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.utils.PinyinUtil;

class ListFilterItem {

    final ListFilterActivity activity;
    public                   Object  item;
    public                   int     position;
    private String searchKey;

    public ListFilterItem(ListFilterActivity activity, Object item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
        // A null item gets a two-space key, and getItemText must not be called on it.
        if (item != null) {
            searchKey = PinyinUtil.getPinyin(this.item.toString()).toLowerCase().replaceAll(",", "");
        } else {
            //item可以为null,此时放入空格字符串
            searchKey = "  ";
        }
    }

    @Override
    public String toString() {
        return searchKey;
    }

    public String getItemText() {
        return item.toString();
    }
}
