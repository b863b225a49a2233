/*
 * Subclass whose only job is to pass one fixed scene type to the shared square presenter; it adds
 * no behaviour of its own.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

/**
 * Events of the event square (scene type 220).
 */
public class SquareEventPresenter extends EventSquarePresenter {
    public SquareEventPresenter(EventSquareView view) {
        super(view, 220);
    }
}
