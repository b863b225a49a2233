package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface EventDetailView extends BaseView {
    void handleResponse(NetworkResponse response);

    void showError(String message);

    void showLoading();

    void hideLoading();
}
