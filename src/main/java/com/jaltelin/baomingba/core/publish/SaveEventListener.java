/*
 * Dialog action that saves the publish form as a draft and closes the screen: it copies the title,
 * the photos and the editor's HTML intro into the fragment's event model, fills in default
 * conditions when none are set, and calls saveDraft with the chosen scene id.
 */
package com.jaltelin.baomingba.core.publish;

import com.onegravity.rteditor.api.format.RTFormat;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.PhotoModel;

import java.util.List;

class SaveEventListener implements DialogClickListener{
    final PublishFragment fragment;

    SaveEventListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        int i;
        fragment.eventModel.setTitle(fragment.titleInput.getText().toString());
        // Both a null and an empty condition list are replaced by the default selection.
        if (fragment.eventModel.getConditions() == null || fragment.eventModel.getConditions().size() == 0) {
            fragment.eventModel.setConditions(ConditionModel.loadDefaultSelectedConditions());
        }
        List<PhotoModel> photos = PhotoModel.patchFromKeys(fragment.imageAdapter.getPhotoKeys());
        fragment.eventModel.setPhotos(photos);
        fragment.eventModel.setIntro(fragment.editor.getText(RTFormat.HTML));
        fragment.eventModel.setIntroType(1);
        // getSceneId is used unless the fragment has a recommend template, in which case
        // getRealSceneId is used; SceneConfirmListener picks the id the same way.
        i = fragment.eventModel.getSceneId();
        if (fragment.hasRecommendTemplate) {
            i = fragment.eventModel.getRealSceneId();
        }
        fragment.presenter.saveDraft(fragment.eventModel, i);
        // saveDraft runs either way; only the finish waits on the fragment still being attached.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
