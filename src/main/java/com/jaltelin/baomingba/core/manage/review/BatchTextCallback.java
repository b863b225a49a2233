/*
 * Turns the server's batch-text phone list into a call on the presenter's active view, and does
 * nothing when no view is attached.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.review.BatchTextPhoneResponse;

import java.util.List;

class BatchTextCallback extends ApiSubscriber<BatchTextPhoneResponse> {
    final BatchTextPresenter presenter;

    BatchTextCallback(BatchTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BatchTextPhoneResponse response) {
        handleBatchTextPhones(response);
    }


    public void handleBatchTextPhones(BatchTextPhoneResponse response) {
        if(presenter.getActiveView() != null) {
            // Being over the limit counts as a failure with no message, phones or ids.
            if(response.isOverLimit()) {
                presenter.getActiveView().showBatchTextPhones(false, null,  null, null);
            } else {
                List<String> phones = response.getPhones();
                List<Integer> applicantIds = response.getApplicantIds();
                // Only a non-null empty list reports that nobody has signed up; a null list falls
                // to the success branch and is passed on as null.
                if(phones != null && phones.size() < 1 ){
                    presenter.getActiveView().showBatchTextPhones(false, null, "暂无网友报名", null);
                } else {
                    presenter.getActiveView().showBatchTextPhones(true, phones, null, applicantIds);
                }
            }
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null) {
            // Failures pass the server message straight through.
            presenter.getActiveView().showBatchTextPhones(false, null, response.getMessage(), null);
        }
    }
}
