package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.ValidateCertResponse;

/**
 * Result of checking a scanned voucher: the voucher's status or the server's error code decides
 * which dialog the scanner shows.
 */
class ValidateCertCallback extends ApiSubscriber<ValidateCertResponse> {
    final BMBCaptureActivity activity;
    final ProgressDialog waiting;

    ValidateCertCallback(BMBCaptureActivity activity, ProgressDialog waiting) {
        this.activity = activity;
        this.waiting = waiting;
    }

    @Override
    public void onSuccess(ValidateCertResponse response) {
        waiting.dismiss();
        activity.showCertificateResult(response.getStatus());
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        waiting.dismiss();
        activity.showCertificateError(networkResponse.getCode());
    }
}
