package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

/**
 * Results of SignUpListPresenter's requests. Each request has its own result methods, and a
 * failure arrives either as message text or as the whole network response.
 */
public interface RefundView extends BaseView {
    void showRefundResult(BmbRefundResponse bmbRefundResponse);

    void startPayCountdown(String s);

    void showError(NetworkResponse errorResponse);

    void onSignUpCancelled();

    void showPreSignUpMessage(String s);

    void showPayCountdownError(NetworkResponse errorResponse);

    void onVoteSubmitted();

    void showRetryMessage(String s);

    void showVoteError(NetworkResponse mappedServerResponse);

    void onPreSignUpFinished();

}
