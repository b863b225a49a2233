package com.jaltelin.baomingba.core.contacts;

/**
 * Gives an item's name in pinyin; PinyinComparator casts the items it sorts to this type.
 */
public interface HasNamePinyin {
    public String getNamePinyin();
}
