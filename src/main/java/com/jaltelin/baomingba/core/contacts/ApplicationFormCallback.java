/*
 * Routes the form-load response requested by ApplicationFormPresenter to its view, and does
 * nothing once no view is attached.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;

class ApplicationFormCallback extends ApiSubscriber {

    final ApplicationFormPresenter presenter;

    ApplicationFormCallback(ApplicationFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        onFormLoaded((OrgApplicationFormResponse) o);
    }

    public void onFormLoaded(OrgApplicationFormResponse response) {
        if (presenter.getActiveView() != null) {
            // applyForm runs before showForm so the view never shows a saved sex value that
            // matches none of the offered options.
            presenter.applyForm(response);
            presenter.getActiveView().showForm(response);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showLoadError(networkResponse.getMessage());
        }
    }
}
