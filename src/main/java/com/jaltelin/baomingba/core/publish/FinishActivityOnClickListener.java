/*
 * Dialog handler that closes the activity hosting the publish fragment on any button, without
 * saving or checking the event model.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class FinishActivityOnClickListener implements DialogClickListener {
    final PublishFragment fragment;

    FinishActivityOnClickListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        // getActivity is read at click time, so the fragment must still be attached or this
        // returns null.
        fragment.getActivity().finish();
    }
}
