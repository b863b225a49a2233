/*
 * Sends a user's verification details to the server, fetches the saved details and asks for a
 * verification code to be sent to a phone, reporting each outcome to the attached IUserVerifyView.
 * Each public method builds its request, runs it on RxJava's IO scheduler and observes the reply
 * on the Android main thread. It then routes success or failure to one matching pair of view
 * callbacks. The methods share no state besides the view held by the base presenter, so they can
 * be called in any order.
 */
package com.jaltelin.baomingba.core.pay.userverify;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.UserVerifyModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserVerifyPresenter extends BasePresenter<IUserVerifyView>{
    public UserVerifyPresenter(IUserVerifyView view) {
        super(view);
    }

    /**
     * Copies seven model fields into a JSON body under the keys the request sends; the key
     * vertifycode must keep this spelling because it is the key placed in the body.
     */
    public void saveUserVerifyInfo(UserVerifyModel model){
        JSONObject params = new JSONObject();
        params.put("contactName", model.getContactName());
        params.put("contactId", model.getContactId());
        params.put("contactIdType", model.getContactIdType());
        params.put("contactPhone", model.getContactPhone());
        params.put("vertifycode", model.getVertifycode());
        params.put("idPictureFront", model.getIdPictureFront());
        params.put("idPictureBack", model.getIdPictureBack());

        HttpClient.getService().addVerify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        // The view may be gone by the time the reply arrives, and this check then
                        // drops the result instead of calling into it.
                        if(getActiveView() !=null){
                            getActiveView().onSaveMessageSucc();
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(getActiveView() !=null){
                            // Only the server's message text reaches the view, so the failure
                            // callback gets a string and not the whole NetworkResponse.
                            getActiveView().onSaveMessageFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends no parameters and hands the whole UserVerifyResponse wrapper to the view, which reads
     * the saved model through getUserVerify.
     */
    public void fetchUserVerifyInfo(){
        HttpClient.getService().queryVerify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserVerifyResponse>() {
                    @Override
                    public void onSuccess(UserVerifyResponse response) {
                        if(getActiveView() !=null){
                            getActiveView().onFetchMessageDetailSucc(response);
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(getActiveView() !=null){
                            getActiveView().onFetchMessageDetailFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server to send a verification code to the given phone; the reply is an
     * EmptyResponse, so success only tells the view the request went through and carries no code
     * back.
     */
    public void fetchMsgRequest(String phone){
        JSONObject params = new JSONObject();
        params.put("phone", phone);

        HttpClient.getService().verifyBindPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        if(getActiveView() !=null){
                            getActiveView().onValidateMsgSent();
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        if(getActiveView() !=null){
                            getActiveView().onValidateMsgSentFail(response.getMessage());
                        }
                    }
                });
    }
}
