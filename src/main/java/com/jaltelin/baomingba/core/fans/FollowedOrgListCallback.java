/*
 * Delivers one followed-organization page to the view owned by FollowedOrgListPresenter. The
 * refresh flag fixed when loadFollowedOrgs creates the callback is passed to both showOrgs and
 * showOrgListError. Nothing is delivered once the view is inactive.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.model.FollowedOrgModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.organization.OrgListGenericResponse;

import java.util.List;

class FollowedOrgListCallback extends ApiSubscriber<OrgListGenericResponse<FollowedOrgModel>> {
    final FollowedOrgListPresenter presenter;
    final boolean refresh;

    FollowedOrgListCallback(FollowedOrgListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(OrgListGenericResponse<FollowedOrgModel> result) {
        // Passed on as is; FollowedOrgListFragment.showOrgs accepts a null list by skipping the
        // adapter update.
        List<FollowedOrgModel> orgList = result.getOrgs();

        if (presenter.isViewActive()) {
            presenter.getActiveView().showOrgs(orgList, refresh);
        }
    }

    @Override
    public void onFail(NetworkResponse result) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showOrgListError(result.getMessage(), refresh);
        }
    }
}
