/*
 * Single-method callback that receives the BMBTabWidget that was tapped twice.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Told when a tab is tapped twice within 500 ms.
 */
public interface OnDoubleClickListener {
    void onDoubleClick(BMBTabWidget widget);
}
