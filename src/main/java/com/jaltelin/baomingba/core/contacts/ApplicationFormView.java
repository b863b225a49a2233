/*
 * Callbacks that the application-form request callbacks invoke on the main thread: the loaded form
 * or load error, the upload step with its token, and the submit outcome.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;

import java.util.List;

public interface ApplicationFormView extends BaseView {

    void showForm(OrgApplicationFormResponse response);

    void showLoadError(String message);

    void uploadAndSubmit(List<ConditionModel> conditions, String token);

    void showUploadError(String message);

    void onSubmitSuccess();

    void showSubmitError(String message);

}
