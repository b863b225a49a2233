/*
 * Single predicate, isAllowed, answered with a boolean.
 */
package com.jaltelin.baomingba.component.customView;

public interface ScrollPermissionCheck {
    boolean isAllowed();
}
