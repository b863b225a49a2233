/*
 * Handles the result of the final sign-in submission from confirmSignIn. On success, the key input
 * is emptied so the next attendee's key can be typed. On failure, the server message is shown and
 * the input is kept.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class KeyInputResetCallback extends ApiSubscriber {
    final SignInManuallyActivity activity;
    KeyInputResetCallback(SignInManuallyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        clearKeyInput((EmptyResponse) o);
    }

    public void clearKeyInput(EmptyResponse response) {
        // The response body is not read; success alone triggers the reset.
        activity.mKeyInput.setText("");
        // The cursor is moved back to position 0 to match the now empty text.
        activity.mKeyInput.setSelection(0);
    }

    @Override
    public void onFail(NetworkResponse response) {
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
