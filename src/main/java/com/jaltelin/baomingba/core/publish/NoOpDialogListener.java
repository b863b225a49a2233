/*
 * Dialog click handler whose onClick has an empty body, so a click routed here changes no fragment
 * or activity state.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class NoOpDialogListener implements DialogClickListener{
    final PublishFragment fragment;

    NoOpDialogListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
    }
}
