/*
 * Callbacks from OrgProfilePresenter's requests: the loaded profile or its error, the new follow
 * state after a successful toggle, and follow errors with the pre-request state.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.organization.OrgProfileResponse;

public interface OrgProfileView extends BaseView {

    void showProfile(OrgProfileResponse profile);

    void showProfileError(NetworkResponse networkResponse);

    void showFollowError(NetworkResponse networkResponse, boolean isFollowing);

    void setFollowState(boolean followResult);

}
