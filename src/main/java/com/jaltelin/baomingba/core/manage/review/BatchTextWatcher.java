/*
 * Recomputes the batch text cost after each edit and writes the results into the activity's shared
 * fields, which the send listener later reads.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BatchTextWatcher implements TextWatcher {
    final BatchTextingActivity activity;

    BatchTextWatcher(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Flags the edit and copies the text; maxCharsPerSms then holds the full content length.
        activity.contentChanged = true;
        activity.content = activity.mTextContent.getText().toString();
        activity.maxCharsPerSms = activity.content.length();
        // Rounds up to 60-character messages: 60 characters give 1, 61 give 2, and empty text
        // gives 0.
        activity.smsCount = activity.maxCharsPerSms == 0 ? 0 : (activity.maxCharsPerSms % 60 == 0 ? activity.maxCharsPerSms / 60 : activity.maxCharsPerSms / 60 + 1);
        activity.splitCountView.setText("共" + activity.maxCharsPerSms + "个字/分为" + activity.smsCount + "条");
        activity.neededCount = activity.smsCount * activity.applicantIds.size();
        // canSend is cleared when the purchased count falls short, e.g. 2 messages times 30
        // applicants needs 60.
        if(activity.boughtCount < activity.neededCount) {
            activity.smsNotEnough.setVisibility(View.VISIBLE);
            activity.canSend = false;
        } else {
            activity.smsNotEnough.setVisibility(View.INVISIBLE);
            activity.canSend = true;
        }
        activity.totalCountView.setText("已选" + activity.applicantIds.size() + "人，共" + activity.neededCount + "条短信");
    }
}
