/*
 * Orders CityItem objects only by the first character of their pinyin, for CityLocator's
 * all-cities list.
 */
package com.jaltelin.baomingba.core.city;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

import java.util.Comparator;

class CityPinyinComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPinyinInitial((CityItem) o1, (CityItem) o2);
    }


    /**
     * Both items need non-empty pinyin; beijing and baoding compare equal.
     */
    public int compareByPinyinInitial(CityItem o1, CityItem o2) {
        String s1 = o1.getPinyin().substring(0, 1);
        String s2 = o2.getPinyin().substring(0, 1);
        int res = s1.compareTo(s2);

        return res == 0 ? s1.compareTo(s2) : res;
    }

}
