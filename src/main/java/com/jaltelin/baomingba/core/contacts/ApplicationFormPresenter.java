/*
 * Drives the organisation membership application form by loading it, fetching an upload token and
 * submitting answers. Each runs as an RxJava request on the io scheduler, with results delivered
 * on the Android main thread to a callback class that reports through the view. The expected order
 * is load, then fetchUploadToken, whose callback asks the view to upload and submit, and then
 * submitForm with that token.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplicationFormPresenter extends BasePresenter<ApplicationFormView> {

    public ApplicationFormPresenter(ApplicationFormView view) {
        super(view);
    }

    public void loadApplicationForm(String orgId) {
        HttpClient.getService()
                  .getOrgMemberApplication(orgId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new ApplicationFormCallback(this));
    }

    void applyForm(OrgApplicationFormResponse response) {
        clearInvalidSexOption(response.getConditions());
    }

    /**
     * Only radio conditions named "sex" are checked. A non-null saved value is kept when its
     * string form equals some option's value and is cleared otherwise, so a saved 3 with options
     * "1" and "2" becomes null.
     */
    private void clearInvalidSexOption(List<ConditionModel> conditions) {
        for (ConditionModel condition : conditions) {
            if ("radio".equals(condition.getType()) && "sex".equals(condition.getName())) {
                if (condition.getValue() != null) {
                    boolean valueValid = false;
                    Object savedValue = condition.getValue();
                    for (ConditionModel.OptionModel options : condition.getOptions()) {
                        if (options.getValue().equals(savedValue.toString())) {
                            valueValid = true;
                            break;
                        }
                    }
                    if (!valueValid) {
                        condition.setValue(null);
                    }
                }
            }
        }
    }

    public void fetchUploadToken(List<ConditionModel> conditions) {
        HttpClient.getService()
                  .getQiniuPhotoToken()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new QiniuTokenCallback(this, conditions));
    }

    /**
     * Sends only the answers from getFormResults, together with the token obtained through
     * fetchUploadToken.
     */
    public void submitForm(OrgApplicationFormResponse response, String token) {
        HttpClient.getService()
                  .submitOrgMemberApplication(
                          response.getFormResults(),
                          token
                  )
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SubmitFormCallback(this));
    }
}
