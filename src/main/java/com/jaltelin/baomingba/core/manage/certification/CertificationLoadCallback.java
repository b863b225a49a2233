/*
 * Subscriber for the voucher request: a successful response is cast to GetCertificationResponse,
 * and its first voucher is passed to the presenter's active view.
 */
package com.jaltelin.baomingba.core.manage.certification;

import com.jaltelin.baomingba.model.CertificationModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GetCertificationResponse;

import java.util.List;

class CertificationLoadCallback extends ApiSubscriber {
    final CertificationPresenter presenter;

    CertificationLoadCallback(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        onCertificationLoaded((GetCertificationResponse) o);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {

    }

    /**
     * Nothing is shown if the view has detached. An empty list sends null, which makes the
     * fragment finish its activity; when several vouchers come back, only the first is used.
     */
    public void onCertificationLoaded(GetCertificationResponse data) {
        List<CertificationModel> list = data.getEvouchers();
        if (presenter.getActiveView() != null) {
            if (list.size() != 0) presenter.getActiveView().showCertification(list.get(0));
            else presenter.getActiveView().showCertification(null);
        }
    }

}
