/*
 * Receives the navigator-icon network response for a SplashPresenter; on success a non-null
 * navigator goes to SplashPresenter.onNavigatorLoaded.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.DetectNavigatorIconResponse;

/**
 * Passes the navigator to SplashPresenter.applyNavigator. A failed request or a missing
 * navigator leaves the current icons untouched.
 */
class NavigatorIconCallback extends ApiSubscriber<DetectNavigatorIconResponse> {
    final SplashPresenter presenter;

    NavigatorIconCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DetectNavigatorIconResponse resp) {
        handleNavigator(resp);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

    /**
     * resp must not be null, since getNavigator is called without a check; only the navigator
     * inside it is tested.
     */
    public void handleNavigator(DetectNavigatorIconResponse resp) {
        DetectNavigatorIconResponse.Navigator navigator = resp.getNavigator();
        if (navigator != null) {
            SplashPresenter.onNavigatorLoaded(presenter, navigator);
        }
    }
}
