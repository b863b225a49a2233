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
        // The apply time is read without a null check. A null review or finish time is
        // skipped, and then that field keeps its previous value.
        activity.applyTime = activity.record.getApplyTime().getTime();
        if (activity.record.getReviewTime() != null) {
            activity.reviewTime = activity.record.getReviewTime().getTime();
        }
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
