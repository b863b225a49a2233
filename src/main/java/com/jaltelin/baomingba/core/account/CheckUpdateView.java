/*
 * Callbacks an update-check screen implements to receive the server's update response and hide its
 * loading indicator.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.startup.CheckUpdateResponse;

public interface CheckUpdateView extends BaseView {
    void showUpdateInfo(CheckUpdateResponse resp);

    void hideLoading();
}
