package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.model.EventEditModel;

/**
 * On any button, sends the model given at construction to the server.
 */
class EventEditConfirmListener implements DialogClickListener {

    final EventEditModel model;
    final PublishFragment fragment;

    EventEditConfirmListener(PublishFragment fragment, EventEditModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        fragment.submitEventToServer(model);
    }
}
