/*
 * Completes a report-abuse submission for ReportAbuseActivity. For both outcomes it dismisses the
 * activity's progressDialog and shows a MessageDialog, and only on success does it also finish the
 * activity.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ReportAbuseCallback extends ApiSubscriber {

    final ReportAbuseActivity activity;

    ReportAbuseCallback(ReportAbuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object bmbNetworkResponse) {
        EmptyResponse response = (EmptyResponse) bmbNetworkResponse;
        handleReportSuccess(response);
    }

    public void handleReportSuccess(EmptyResponse response) {
        // There is no view-state check here, so the activity's progressDialog must be non-null
        // when the reply arrives.
        activity.progressDialog.dismiss();
        new MessageDialog(activity).setMessage("举报成功").show();

        // finish runs right after show, so the message dialog appears on an activity that is
        // already finishing.
        activity.finish();

    }

    @Override
    public void onFail(NetworkResponse bmbUnifyErrorResponse) {
        activity.progressDialog.dismiss();
        new MessageDialog(activity).setMessage("举报发送失败，请检查网络").show();
    }
}
