/*
 * Callbacks invoked by FollowPresenter's two response handlers. Organisation follows and user
 * follows each have one success method and one failure method.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface FollowView extends BaseView {
    void showFollowOrgError(NetworkResponse response);

    void showFollowUserMessage(String message);

    void onOrgFollowed();

    void onUserFollowed();
}
