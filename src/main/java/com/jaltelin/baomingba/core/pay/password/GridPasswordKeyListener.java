/*
 * Turns a delete key press into a call to the grid view's clear listener, and consumes only that
 * key.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.KeyEvent;
import android.view.View;

class GridPasswordKeyListener implements View.OnKeyListener {

    final GridPasswordView view;

    GridPasswordKeyListener(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = false;
        // Only ACTION_DOWN is handled, so one press and release deletes one entry rather than two.
        // Other keys return false and pass through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                view.clearListener.onDelete();
                ret = true;
            }
        }
        return ret;
    }
}
