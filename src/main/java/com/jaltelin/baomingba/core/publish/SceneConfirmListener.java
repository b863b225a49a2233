/*
 * Dialog action that removes the draft for the form's scene id, taking getRealSceneId when a
 * recommend template is in use, then finishes the host activity.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class SceneConfirmListener implements DialogClickListener{
    final PublishFragment fragment;

    SceneConfirmListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        int i = fragment.eventModel.getSceneId();
        if (fragment.hasRecommendTemplate) {
            i = fragment.eventModel.getRealSceneId();
        }
        fragment.presenter.removeDraft(i);
        fragment.getActivity().finish();
    }
}
