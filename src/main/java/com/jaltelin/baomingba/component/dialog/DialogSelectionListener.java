/*
 * Item-callback type stored by SmartDialogBuilder's item-callback setters; the dialog itself comes
 * first so the callback can act on it.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.View;

/**
 * List callback of a SmartDialog: receives the tapped row, its position and its text.
 */
public interface DialogSelectionListener {
    void onSelection(SmartDialog dialog, View itemView, int position, CharSequence text);
}
