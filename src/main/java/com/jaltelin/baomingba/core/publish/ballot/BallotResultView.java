package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * Result screen callbacks. Errors carry the full network response.
 */
public interface BallotResultView extends BaseView {
    void onError(NetworkResponse response);

    void showTitle(String title);

    void showDescription(String description);

    void showStatus(String status);
}
