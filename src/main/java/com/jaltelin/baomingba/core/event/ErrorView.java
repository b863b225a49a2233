package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * Minimal view of EventFavorPresenter: reports a failed favor request or a changed favor.
 */
public interface ErrorView extends BaseView {
    void showError(NetworkResponse networkResponse);

    void onFavorChanged();
}
