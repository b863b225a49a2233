/*
 * Starts the two voucher requests for CertificationView: loading by event id and validating by
 * serial. Each runs on the io scheduler and is observed on the Android main thread, so the
 * callbacks can touch views directly. Results go to CertificationLoadCallback and
 * ValidateCallback, which read back the active view.
 */
package com.jaltelin.baomingba.core.manage.certification;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationPresenter extends BasePresenter<CertificationView> {
    public CertificationPresenter(CertificationView certificationView) {
        super(certificationView);
    }

    public void loadCertification(String eventId) {
        HttpClient.getService().getEvoucher(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CertificationLoadCallback(this));

    }

    public void validateCertification(String serial) {
        HttpClient.getService().validateEvoucher(serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValidateCallback(this));
    }

}
