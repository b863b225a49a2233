/*
 * Click handler that opens the short message package screen for a result, with request code 10000,
 * which the batch texting activity's result handling must match.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageActivity;

class OpenShortMessageListener implements View.OnClickListener {
    final BatchTextingActivity activity;

    OpenShortMessageListener(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShortMessageActivity.class);
        activity.startActivityForResult(intent, 10000);
    }
}
