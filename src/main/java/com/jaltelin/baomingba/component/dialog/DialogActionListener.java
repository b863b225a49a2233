package com.jaltelin.baomingba.component.dialog;

/**
 * Another name for a SmartDialog button callback; any DialogActionListener can be passed where a
 * DialogClickListener is taken.
 */
public interface DialogActionListener extends DialogClickListener {
}
