/*
 * Handles a tap on a votable option row of the ballot result list. It keeps three things in step:
 * the option's checked flag, the selected state of its check image, and the adapter's selection
 * bookkeeping. Single-choice ballots behave like radio buttons, and multi-choice ballots toggle
 * each option against a cap.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.event.BallotOptionModel;

class BallotOptionClickListener implements View.OnClickListener {
    final BallotResultAdapter adapter;
    final BallotOptionModel option;
    final ViewHolder holder;

    BallotOptionClickListener(BallotResultAdapter adapter, BallotOptionModel option, ViewHolder holder) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A vote limit of 1 means radio behaviour: the tapped option is always checked, and
        // tapping it again does not uncheck it.
        if(this.adapter.maxVoteNum == 1) {
            this.option.setChecked(true);
            this.holder.checkBox.setSelected(true);
            // Options are compared by id, so re-tapping the current choice leaves it checked and
            // untouched.
            if(this.adapter.selectedOption != null && this.adapter.selectedOption.getId() != this.option.getId()) {
                this.adapter.selectedOption.setChecked(false);
                this.adapter.selectedView.setSelected(false);
            }

            this.adapter.selectedOption = this.option;
            this.adapter.selectedView = this.holder.checkBox;
        } else if(this.option.isChecked()) {
            // Unchecking frees one slot of the cap, keeping selectedCount equal to the number of
            // checked options.
            this.adapter.selectedCount--;
            this.option.setChecked(false);
            this.holder.checkBox.setSelected(false);
        } else {
            // A maxVoteNum of 0 skips the cap. With a cap of 3 and 3 already checked, a fourth tap
            // only shows a toast and changes nothing.
            if(this.adapter.maxVoteNum != 0 && this.adapter.selectedCount == this.adapter.maxVoteNum) {
                ToastUtil.show(this.adapter.context, "最多只能投" + this.adapter.maxVoteNum + "项", 0);
                return;
            }

            ++this.adapter.selectedCount;
            this.option.setChecked(true);
            this.holder.checkBox.setSelected(true);
        }

    }
}
