/*
 * Handles the select-identity API result for the splash presenter. On success it stores the
 * response's new-org flag under the user-settings key KEY_USER_IDENTITY_MARK, which
 * GuideInActivity later reads to decide whether to ask for an identity. A failed request stores
 * nothing.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.identity.SelectIdentityResponse;

class IdentityCallback extends ApiSubscriber<SelectIdentityResponse>{
    final SplashPresenter presenter;

    IdentityCallback(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SelectIdentityResponse result) {
        saveIdentityMark(result);
    }

    public void saveIdentityMark(SelectIdentityResponse result) {
        UserSettingsModel.setValue("KEY_USER_IDENTITY_MARK", result.getNewOrgFlag());
    }

    @Override
    public void onFail(NetworkResponse response) {

    }
}
