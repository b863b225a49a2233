/*
 * Handles a delete request for a GridPasswordView by clearing its last filled cell. It scans from
 * the end and blanks any empty trailing cells on the way.
 */
package com.jaltelin.baomingba.core.pay.password;

class GridPasswordClearListener implements PasswordClearListener {

    final GridPasswordView view;

    GridPasswordClearListener(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public void onDelete() {
        // The loop stops at the first non-null slot from the end, so one call removes exactly one
        // entry. refreshDisplay runs only in that case.
        for (int i = view.passwords.length - 1; i >= 0; i--) {
            if (view.passwords[i] != null) {
                view.passwords[i] = null;
                view.cellViews[i].setText(null);
                view.refreshDisplay();
                break;
            } else {
                view.cellViews[i].setText(null);
            }
        }
    }
}
