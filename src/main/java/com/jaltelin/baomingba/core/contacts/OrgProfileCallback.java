/*
 * Delivers the organisation home response requested by OrgProfilePresenter.loadOrgProfile to the
 * view, or the failed NetworkResponse to showProfileError. Both are dropped when no view is
 * attached.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.organization.OrgProfileResponse;

class OrgProfileCallback extends ApiSubscriber {

    final OrgProfilePresenter presenter;

    OrgProfileCallback(OrgProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast relies on the getOrgHome stream emitting OrgProfileResponse; any other type
        // throws ClassCastException.
        onProfileLoaded((OrgProfileResponse) o);
    }

    public void onProfileLoaded(OrgProfileResponse profile) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showProfile(profile);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showProfileError(networkResponse);
        }
    }
}
