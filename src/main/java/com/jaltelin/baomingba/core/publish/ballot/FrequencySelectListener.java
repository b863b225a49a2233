/*
 * Applies a choice from the vote frequency dialog. It maps the picked index to the fragment's
 * frequencyLimit and shows the matching label. It also marks the fragment modified and copies the
 * limit into the fragment's model when one exists.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.DebugLog;

class FrequencySelectListener implements DialogSelectionListener {
    final String[] frequencyLabels;
    final BallotFragment fragment;

    FrequencySelectListener(BallotFragment x1, String[] strings) {
        fragment = x1;
        frequencyLabels = strings;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        // Index 0 maps to limit 1, index 1 to 2, and index 2 to 4. Any other index changes neither
        // limit nor label, but the steps below still run. frequencyLabels needs at least three
        // entries.
        if (which == 0) {
            fragment.frequencyLimit = 1;
            fragment.mBallotFrequencyLimit.setText(frequencyLabels[0]);
        } else if (1 == which) {
            fragment.frequencyLimit = 2;
            fragment.mBallotFrequencyLimit.setText(frequencyLabels[1]);
        } else if (2 == which) {
            fragment.frequencyLimit = 4;
            fragment.mBallotFrequencyLimit.setText(frequencyLabels[2]);
        }
        DebugLog.logInfo("9527++", "7");
        fragment.modified = true;
        // With no model, the chosen limit lives only in the fragment field.
        if (fragment.model != null) {
            fragment.model.setVoteRate(fragment.frequencyLimit);
        }
    }
}
