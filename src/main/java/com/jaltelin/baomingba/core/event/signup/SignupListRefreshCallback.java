/*
 * Replaces the fragment's list with the first page of sign-ups, or shows the fragment's error
 * state when the request fails.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.model.SignupModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.SignupListResponse;

import java.util.List;

class SignupListRefreshCallback extends ApiSubscriber<SignupListResponse> {
    final SignUpListActivity.SignUpListFragment fragment;

    SignupListRefreshCallback(SignUpListActivity.SignUpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SignupListResponse signupListResponse) {
        handleResponse(signupListResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        fragment.showError();
    }

    public void handleResponse(SignupListResponse response) {
        List<SignupModel> list = response.getSignUps();
        // A null list leaves the old rows in place, but showData is still called.
        if (list != null) {
            fragment.adapter.resetData(list);
            fragment.adapter.notifyDataSetChanged();
        }
        // Loading more stays enabled only after a full page: 10 rows allow it and 9 rows do not.
        fragment.showData(list != null && list.size() >= 10);
    }

}
