/*
 * ApiSubscriber for the pay password check sent by PasswordChangeListener, with results delivered
 * on the main thread. It reports to the dialog's passwordListener, which may be null, and it never
 * dismisses the dialog itself.
 */
package com.jaltelin.baomingba.component.dialog;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of the pay password check: accepted starts the payment, refused clears the input and
 * reports the server's message.
 */
class PayPasswordCheckCallback extends ApiSubscriber<EmptyResponse> {
    final PayPasswordDialog dialog;

    PayPasswordCheckCallback(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        if (dialog.passwordListener != null) {
            // Success is passed on as onPayStart, so a withdrawal host reaches submitWithdrawal
            // through the interface default.
            dialog.passwordListener.onPayStart();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // The view is cleared before the host is told, even when no listener is set, so the user
        // types all six digits again.
        dialog.passwordView.clear();
        if (dialog.passwordListener != null) {
            dialog.passwordListener.onPasswordError(networkResponse.getMessage());
        }
    }
}
