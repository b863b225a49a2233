/*
 * Each default hands the row position one level down: onItemSelect to onMenuItemClick to
 * onComputerMenuSelected, which does nothing. Overriding a level stops the chain there, so a host
 * that overrides onMenuItemClick never reaches onComputerMenuSelected unless it calls it itself.
 */
package com.jaltelin.baomingba.component.popup;

import com.jaltelin.baomingba.component.customView.CaptureTouchListener;

/**
 * Host of an ActionPopupMenu. The menu reports a tapped row through onItemSelect; a host
 * overrides onMenuItemClick, or onComputerMenuSelected (the publish-on-computer menu), which the
 * defaults hand on to. Such a host may also take touches first (CaptureTouchListener).
 */
public interface ActionMenuListener extends MenuItemSelectListener, CaptureTouchListener {

    @Override
    default void onItemSelect(int position) {
        onMenuItemClick(position);
    }

    default void onMenuItemClick(int position) {
        onComputerMenuSelected(position);
    }

    default void onComputerMenuSelected(int position) {
    }
}
