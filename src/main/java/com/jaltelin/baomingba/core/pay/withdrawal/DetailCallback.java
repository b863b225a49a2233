package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.WithdrawalRecordDetailResponse;

/**
 * Copies a record's detail into the activity's fields, then renders it.
 */
class DetailCallback extends ApiSubscriber<WithdrawalRecordDetailResponse> {

    final WithdrawalCashRecordDetailActivity activity;

    DetailCallback(WithdrawalCashRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WithdrawalRecordDetailResponse data) {
        bindRecordDetail(data);
    }

    public void bindRecordDetail(WithdrawalRecordDetailResponse data) {

        activity.record = data.getCashInfo();
        // Apply and review times are read without a null check. Only a null finish time is
        // skipped, and then finishTime keeps its previous value.
        activity.applyTime = activity.record.getApplyTime().getTime();
        activity.reviewTime = activity.record.getReviewTime().getTime();
        if (activity.record.getFinishTime() != null) {
            activity.finishTime = activity.record.getFinishTime().getTime();
        }
        activity.showDetail();
    }

    /**
     * Any failure closes the detail screen.
     */
    @Override
    public void onFail(NetworkResponse response) {
        activity.finish();
    }
}
