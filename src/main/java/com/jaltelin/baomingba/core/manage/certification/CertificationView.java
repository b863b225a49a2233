/*
 * Callbacks that the network results drive: a loaded voucher or null, a validation status, or a
 * failed request's error code.
 */
package com.jaltelin.baomingba.core.manage.certification;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CertificationModel;

public interface CertificationView extends BaseView{

    void showCertification(CertificationModel certification);

    void showValidateResult(int status);

    void showValidateError(int errorCode);
}
