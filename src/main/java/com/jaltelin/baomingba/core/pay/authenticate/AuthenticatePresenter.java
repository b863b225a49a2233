/*
 * Sends authentication requests for an IAuthenticateInfoView: saving a filled AuthenticateModel,
 * fetching the auth member types, fetching a finished record by id, and sending a verification
 * message to a phone. Each method builds its request, runs it on the io scheduler, and hands the
 * result to the view on the main thread through an ApiSubscriber. Failures reach the view as the
 * NetworkResponse message string rather than the response itself. No state is kept, and each
 * callback is dropped when getActiveView returns null.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.AuthenticateModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.AuthenticateBuyResponse;
import com.jaltelin.baomingba.network.response.pay.AuthenticateInfoResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticatePresenter extends BasePresenter<IAuthenticateInfoView> {
    public AuthenticatePresenter(final IAuthenticateInfoView view)
    {
        super(view);
    }

    /**
     * Copies every form field of the model into a JSON body under the server's key names as
     * written, including vertifycode, and posts it to buyAuthMember; the model's id goes under
     * authid.
     */
    public void saveAuthenticateInfo(AuthenticateModel model)
    {
        JSONObject jsonParam=new JSONObject();
        jsonParam.put("authType", model.getType());
        jsonParam.put("contactName",model.getContactName());
        jsonParam.put("contactId", model.getContactId());
        jsonParam.put("contactIdType", model.getContactIdType());
        jsonParam.put("contactPhone", model.getContactPhone());
        jsonParam.put("vertifycode", model.getVertifycode());
        jsonParam.put("orgName", model.getOrgName());
        jsonParam.put("orgCode", model.getOrgCode());
        jsonParam.put("legalUserName", model.getLegalUserName());
        jsonParam.put("orgPicture", model.getOrgPicture());
        jsonParam.put("userPicture", model.getUserPicture());
        jsonParam.put("idPictureFront", model.getIdPictureFront());
        jsonParam.put("idPictureBack", model.getIdPictureBack());
        jsonParam.put("authid", model.getId());
        HttpClient.getService().buyAuthMember(jsonParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthenticateBuyResponse>() {
                    @Override
                    public void onSuccess(AuthenticateBuyResponse result) {
                        // The view receives only the authid the server returns, not the rest of
                        // the response.
                        int authid = result.getAuthid();
                        if(getActiveView() != null)
                            getActiveView().onSaveMessageSucc(authid);
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        // Both callbacks here, as in the other methods, check only that a view is
                        // attached, not whether it is showing.
                        if(getActiveView() != null)
                            getActiveView().onSaveMessageFail(response.getMessage());
                    }
                });
    }

    /**
     * Takes no arguments and forwards the whole AuthenticateInfoResponse to
     * onFetchMessageDetailSucc.
     */
    public void fetchAuthenticateInfo()
    {
        HttpClient.getService().getAuthMemberType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthenticateInfoResponse>() {
                    @Override
                    public void onSuccess(AuthenticateInfoResponse result) {
                        if(getActiveView() != null)
                            getActiveView().onFetchMessageDetailSucc(result);
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(getActiveView() != null)
                            getActiveView().onFetchMessageDetailFail(response.getMessage());
                    }
                });
    }

    /**
     * Fetches the record for authId; AuthenticateDoneActivity calls this with the id from its
     * Intent, which may be 0.
     */
    public void fetchAuthenticateDone(int authId)
    {
        HttpClient.getService().getAuthTypeDone(authId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AuthenticateInfoResponse>() {
                    @Override
                    public void onSuccess(AuthenticateInfoResponse result) {
                        if(getActiveView() != null)
                            getActiveView().onFetchAuthenticateDoneSucc(result);
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(getActiveView() != null)
                            getActiveView().onFetchAuthenticateDoneFail(response.getMessage());
                    }
                });
    }

    public void fetchMsgRequest(String phone)
    {
        // The body holds only the phone number; success carries no data, so the view is only told
        // the message was sent.
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("phone", phone);
        HttpClient.getService().authBindPhone(jsonParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse result) {
                        if(getActiveView() != null)
                            getActiveView().onValidateMsgSent();
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(getActiveView() != null)
                            getActiveView().onValidateMsgSentFail(response.getMessage());
                    }
                });
    }
}
