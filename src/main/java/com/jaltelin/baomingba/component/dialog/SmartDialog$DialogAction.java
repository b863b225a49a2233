package com.jaltelin.baomingba.component.dialog;

/**
 * Used as each button's view tag, and SmartDialog.onClick switches on it.
 */
public enum SmartDialog$DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
