/*
 * Dialog button handler that copies the form's title, intro and options into the fragment's model.
 * It saves the model as a local draft through the presenter, then finishes the activity.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.model.event.EventBallotItemModel;

import java.util.ArrayList;
import java.util.List;

class SaveDraftAndFinishListener implements DialogClickListener {
    final BallotFragment fragment;

    SaveDraftAndFinishListener(BallotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The title is copied only when the field returns text.
        if(this.fragment.mBallotTitle.getText() != null) {
            this.fragment.model.setTitle(this.fragment.mBallotTitle.getText().toString());
        }

        // If the intro view does not exist, the model's previous intro is kept.
        if(this.fragment.introText != null) {
            this.fragment.model.setIntro(this.fragment.introText.getText().toString());
        }

        ArrayList<BallotOptionModel> options = this.fragment.optionAdapter.getOptions();
        List<String> imageUrls = new ArrayList<>();
        List<String> optionNames = new ArrayList<>();

        // Builds parallel lists in option order, so index i of both lists belongs to option i.
        for(BallotOptionModel option : options) {
            String imageUrl = option.getImageURL();
            String optionName = option.getOptionName();
            imageUrls.add(imageUrl);
            optionNames.add(optionName);
        }

        EventBallotItemModel ballotItem = new EventBallotItemModel();
        // A fresh ballot item replaces whatever vote item the model held, carrying the current
        // vote limit.
        ballotItem.setOptions(BallotOptionModel.patchFromKeys(optionNames, imageUrls));
        ballotItem.setVoteNum(this.fragment.voteNum);
        this.fragment.model.setVoteItem(ballotItem);
        // saveLocalDraft saves asynchronously, so finishing the activity does not wait for the
        // write.
        this.fragment.presenter.saveLocalDraft(this.fragment.model);
        // The activity is finished only while the fragment is still attached.
        if(this.fragment.isAdded() && this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
