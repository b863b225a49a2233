/*
 * Dialog click handler that finishes the publish fragment's host activity whatever action is
 * clicked, so the fragment must still be attached when the click arrives.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class FinishActivityListener implements DialogClickListener{
    final PublishFragment fragment;

    FinishActivityListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        fragment.getActivity().finish();
    }
}
