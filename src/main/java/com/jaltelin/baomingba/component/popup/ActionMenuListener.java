package com.jaltelin.baomingba.component.popup;

import android.view.MotionEvent;

/**
 * Host of an ActionPopupMenu. The menu reports a tapped row through onItemSelect; a host
 * overrides onMenuItemClick, or onComputerMenuSelected (the publish-on-computer menu), which the
 * defaults hand on to.
 */
public interface ActionMenuListener extends MenuItemSelectListener {

    @Override
    default void onItemSelect(int position) {
        onMenuItemClick(position);
    }

    default void onMenuItemClick(int position) {
        onComputerMenuSelected(position);
    }

    default void onComputerMenuSelected(int position) {
    }

    /**
     * A touch the host may take before its views see it; true consumes it.
     */
    default boolean onCaptureTouch(MotionEvent event) {
        return false;
    }
}
