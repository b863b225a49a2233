/*
 * Fixes the scene type, so all filtering and paging come unchanged from EventSquarePresenter.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

/**
 * Events of the campus area (scene type 221).
 */
public class CampusEventPresenter extends EventSquarePresenter {
    public CampusEventPresenter(EventSquareView view) {
        super(view, 221);
    }
}
