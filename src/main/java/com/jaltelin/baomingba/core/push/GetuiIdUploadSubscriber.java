/*
 * Handles the reply to the client-id upload sent by GetuiIntentService; neither its success nor
 * its failure callback changes any state or reports anything.
 */
package com.jaltelin.baomingba.core.push;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class GetuiIdUploadSubscriber extends ApiSubscriber<EmptyResponse> {
    final GetuiIntentService service;

    GetuiIdUploadSubscriber(GetuiIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        onUploadSuccess(data);
    }

    public void onUploadSuccess(EmptyResponse data) {
        // 上报成功后不需要干什么
    }

    @Override
    public void onFail(NetworkResponse errorData) {
    }
}
