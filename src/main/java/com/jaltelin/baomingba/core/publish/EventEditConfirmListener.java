/*
 * Holds the fragment and an EventEditModel captured when the dialog was built, and passes that
 * model to resetForModel on click.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.model.EventEditModel;

/**
 * On any button, replaces the edited event with the template given at construction.
 */
class EventEditConfirmListener implements DialogClickListener {

    /**
     * The reference is fixed at construction; the click uses this object, not the fragment's
     * current eventModel.
     */
    final EventEditModel model;
    final PublishFragment fragment;

    EventEditConfirmListener(PublishFragment fragment, EventEditModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        fragment.resetForModel(model);
    }
}
