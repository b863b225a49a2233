package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * Minimal view that reports a network failure and stops a progress indicator.
 */
public interface ErrorView extends BaseView {
    void showError(NetworkResponse networkResponse);

    void hideProgress();
}
