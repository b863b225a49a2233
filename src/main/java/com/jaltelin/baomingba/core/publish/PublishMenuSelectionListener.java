/*
 * Acts on the chosen item of the publish menu dialog according to its list position.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PublishMenuSelectionListener implements DialogSelectionListener {
    final PublishFragment fragment;

    PublishMenuSelectionListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View itemView, int which, CharSequence text) {
        // Position 0 only sets autoPub on the model and sends nothing. Position 1 asks the
        // presenter to reset the parent event's cycle settings, and position 2 closes the
        // activity. Any other position is ignored.
        switch (which) {
            case 0:
                fragment.eventModel.setAutoPub(true);
                break;
            case 1:
                fragment.presenter.updateEventPublishSettings(fragment.parentEventId);
                break;
            case 2:
                fragment.getActivity().finish();
                break;
        }
    }

}
