/*
 * Single-method callback; DialogActionListener extends it and BuilderClickListener implements it.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * Button callback of a SmartDialog: receives the dialog and the action of the pressed button.
 */
public interface DialogClickListener {
    void onClick(SmartDialog dialog, SmartDialog.DialogAction action);
}
