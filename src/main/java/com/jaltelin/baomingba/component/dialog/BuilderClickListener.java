/*
 * Adapts DialogClickListener to OnSmartDialogClickListener: the dialog and action it receives are
 * dropped, and only the stored builder is passed on.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * Hands a button press to an OnSmartDialogClickListener, which is given the builder.
 */
class BuilderClickListener implements DialogClickListener {
    final SmartDialogBuilder builder;
    final SmartDialogBuilder.OnSmartDialogClickListener listener;

    BuilderClickListener(SmartDialogBuilder builder, SmartDialogBuilder.OnSmartDialogClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // With a null listener the press does nothing here.
        if (listener != null) {
            listener.onClick(builder);
        }
    }
}
