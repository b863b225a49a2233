package com.jaltelin.baomingba.core.authenticate;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of checking the SMS code: a right code lets the host activity go on to its next step.
 */
class ChangeCodeCallback extends ApiSubscriber<EmptyResponse> {
    final ValidateMsgFragment fragment;

    ChangeCodeCallback(ValidateMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        if (!fragment.isDestroyed) {
            fragment.delegate.onAction();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        if (!fragment.isDestroyed) {
            ToastUtil.show(fragment.getActivity(), "验证失败 " + response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
