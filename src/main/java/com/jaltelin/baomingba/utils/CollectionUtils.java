/*
 * Null-tolerant size checks on collections.
 */
package com.jaltelin.baomingba.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 大小不同或只有一个为 null => True
     */
    public static boolean isSizeDifferent(Collection a, Collection b) {
        // The same reference, including both null, counts as not different; null against an empty
        // list gives true.
        if( a == b ) return false;
        if( (a != null && b != null) && (a.size() == b.size()) ) return false;

        return true;
    }

    /**
     * null or 0 => True
     */
    public static boolean isCollectionEmpty(Collection c) {
        return c == null || c.size() == 0;
    }
}
