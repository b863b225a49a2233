/*
 * Sends the SMS, phone-status, phone-binding and code requests for a PhoneBindView. Each public
 * method builds a small JSON body and issues one HttpClient service call on an IO thread, observed
 * on the main thread; the chosen subscriber then reports to the view. Several methods share an
 * endpoint and body and differ only in the subscriber that reads the reply, so choosing the method
 * chooses which view callbacks fire.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindPresenter extends BasePresenter<PhoneBindView> {

    public PhoneBindPresenter(PhoneBindView view) {
        super(view);
    }

    /**
     * Sends the phone together with the image code to registerPhone; SmsSendCallback then calls
     * onSmsSent, or onSmsError with the response message.
     */
    public void sendSmsCode(String phone, String imgCode){
        JSONObject jo = new JSONObject();
        jo.put("phone", phone);
        jo.put("imgCode", imgCode);
        HttpClient.getService().registerPhone(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsSendCallback(this));
    }

    /**
     * Success calls onResetSmsSent; failure calls onResetSmsError.
     */
    public void sendResetSmsCode(String phone, String imgCode){
        JSONObject jo = new JSONObject();
        jo.put("phone", phone);
        jo.put("imgCode", imgCode);
        HttpClient.getService().resetPwdByPhone(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetSmsSendCallback(this));
    }

    /**
     * Sends the same request as bindPhone, the phone plus version 2 to the bindPhone endpoint.
     * Here PhoneCheckCallback reports the status through onPhoneStatus and errors through
     * onBindError.
     */
    public void checkPhone(String phone){
        JSONObject jo = new JSONObject();
        jo.put("phone", phone);
        jo.put("version", 2);
        HttpClient.getService().bindPhone(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneCheckCallback(this));
    }

    /**
     * Here PhoneBindCallback reports the same status value through onBindStatus and errors through
     * onBindFail.
     */
    public void bindPhone(String phone){
        JSONObject jo = new JSONObject();
        jo.put("phone", phone);
        jo.put("version", 2);
        HttpClient.getService().bindPhone(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindCallback(this));
    }

    /**
     * Posts the code to registerCode; CodeVerifyCallback calls onCheckSuccess only while the view
     * is showing, and onCheckFail without a message.
     */
    public void verifyCode(String code){
        JSONObject jo = new JSONObject();
        jo.put("code", code);
        HttpClient.getService().registerCode(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeVerifyCallback(this));
    }

    /**
     * Handled by CodeBindCallback: onCodeSuccess, or onCodeRetry with no message.
     */
    public void bindCode(String code){
        JSONObject jo = new JSONObject();
        jo.put("code", code);
        HttpClient.getService().bindCode(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeBindCallback(this));
    }

    /**
     * Handled by CodeSubmitCallback: onCodeChecked, or onCodeFail with the server message.
     */
    public void checkCode(String code){
        JSONObject jo = new JSONObject();
        jo.put("code", code);
        HttpClient.getService().bindCode(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeSubmitCallback(this));
    }

    /**
     * The third method that posts the same code body to the bindCode endpoint; it differs from
     * bindCode and checkCode only in subscribing VerifyCallback.
     */
    public void submitCode(String code){
        JSONObject jo = new JSONObject();
        jo.put("code", code);
        HttpClient.getService().bindCode(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyCallback(this));
    }

    /**
     * Sends only the image code to uploadImgCode, and ImageCodeUploadCallback takes the reply.
     */
    public void uploadImageCode(String imgCode){
        JSONObject jo = new JSONObject();
        jo.put("imgCode", imgCode);
        HttpClient.getService().uploadImgCode(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageCodeUploadCallback(this));
    }

}
