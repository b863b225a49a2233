/*
 * Appends another page of sign-ups to the fragment's adapter and tells the fragment whether more
 * pages may follow.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.model.SignupModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.SignupListResponse;

import java.util.List;

class SignupListLoadMoreCallback extends ApiSubscriber<SignupListResponse> {

    final SignUpListActivity.SignUpListFragment fragment;

    SignupListLoadMoreCallback(SignUpListActivity.SignUpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SignupListResponse signupListResponse) {
        handleResponse(signupListResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        fragment.notifyLoadMoreFail();
    }

    public void handleResponse(SignupListResponse response) {
        List<SignupModel> list = response.getSignUps();
        if (list != null) {
            fragment.adapter.appendData(list);
            fragment.adapter.notifyDataSetChanged();
        }

        // A page of 10 or more rows, the requested page size, means more may follow; a short or
        // null page, such as 7 rows, ends paging.
        fragment.notifyLoadMoreComplete(list != null && list.size() >= 10);
    }

}
