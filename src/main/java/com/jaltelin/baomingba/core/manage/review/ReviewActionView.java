/*
 * View contract for actions on the review screen: refunds, content edits, approvals and plain
 * messages, each reported with a success flag or the raw response.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.ReviewContentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

public interface ReviewActionView extends BaseView {
    void showRefund(BmbRefundResponse response);
    void showContentUpdate(boolean success, ReviewContentModel signup, String message);
    void showContentResult(boolean success, ReviewContentModel signup, String message);
    /**
     * signupId identifies the signup the approval result belongs to.
     */
    void showApproveResult(boolean success, int signupId, String message);
    void showRefundError(NetworkResponse response);
    void showMessage(boolean success, String message);

}
