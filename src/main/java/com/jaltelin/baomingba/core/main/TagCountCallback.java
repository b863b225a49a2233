/*
 * Handles the favor-label count API result for the splash presenter. On success the count is
 * logged and stored under KEY_USER_LABEL_MARK, where a value above zero later lets GuideInActivity
 * skip the label page. A failure is only logged, leaving the stored count as it was.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.TagCountResponse;
import com.jaltelin.baomingba.utils.DebugLog;

class TagCountCallback extends ApiSubscriber<TagCountResponse> {
    final SplashPresenter presenter;

    TagCountCallback(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TagCountResponse result) {
        saveLabelCount(result);
    }

    public void saveLabelCount(TagCountResponse result) {
        int response = result.getTagCount();
        DebugLog.logInfo("ROWANKLOGTAG", "SplashPresenter getUserFavorLabelCount() onSuccess result = " + response);
        UserSettingsModel.setValue("KEY_USER_LABEL_MARK", response);
    }

    @Override
    public void onFail(NetworkResponse response) {
        DebugLog.logInfo("ROWANKLOGTAG", "SplashPresenter getUserFavorLabelCount() onFailure ");
    }
}
