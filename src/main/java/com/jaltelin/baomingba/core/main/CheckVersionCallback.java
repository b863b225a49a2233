/*
 * Handles the version-check response for the splash flow. It stores the server's hide flag in
 * UserPrefs, hands the forward URLs to SplashPresenter, and then reports support, download URL and
 * latest version to the active view. A failed request is ignored.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.CheckVersionResponse;

class CheckVersionCallback extends ApiSubscriber<CheckVersionResponse> {
    final SplashPresenter presenter;

    CheckVersionCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CheckVersionResponse resp) {
        handleVersion(resp);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

    public void handleVersion(CheckVersionResponse resp) {
        boolean isSupported = resp.isSupported();
        String downloadUrl = resp.getDownloadUrl();
        String latestVersion = resp.getLatest_version();
        boolean hided = resp.isHided();

        UserPrefs.getInstance().setBoolean("KEY_APP_HIDE_REQUEST_PERMISSION", hided);

        SplashPresenter.onSharePrefixLoaded(presenter, resp.getForwardUrls());

        // The view callback is skipped when no view is attached or it is not showing, but the pref
        // write and the prefix handoff above still run.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onVersionChecked(isSupported, downloadUrl, latestVersion);
        }

    }
}
