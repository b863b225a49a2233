/*
 * Sends the server requests behind a RefundView screen's sign-up actions. Each method builds a
 * fastjson body where one is needed, calls HttpClient on the io scheduler, observes on the main
 * thread, and hands the result to a callback class. That callback holds this presenter and reports
 * back through getActiveView and isViewShowing.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.core.event.RefundView;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpListPresenter extends BasePresenter<RefundView> {

    /**
     * Package-visible so that CancelSignUpCallback can call deleteEventById after a cancellation
     * made with updateCache set to true.
     */
    final EventItemManager api = EventItemManager.getInstance();

    public SignUpListPresenter(RefundView activeView) {
        super(activeView);
    }

    /**
     * updateCache becomes the callback's refreshAfter flag, and the reason is sent in the body
     * under "reason".
     */
    public void cancelSignUp(String signupId, String reason, boolean updateCache) {
        JSONObject object = new JSONObject();
        object.put("reason", reason);
        HttpClient.getService()
                .removeEventSignup(object, signupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelSignUpCallback(this, updateCache, signupId));
    }

    /**
     * The remaining time from the response starts the pay countdown.
     */
    public void loadCountDown(String signupId) {
        HttpClient.getService()
                .getEventPaymentLeftTime(signupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountDownCallback(this));
    }

    /**
     * Sends the same request as submitSignUpForm with empty name and telephone, so only the option
     * ids carry data.
     */
    public void submitSignUp(final String signupId, List<Integer> optionIds) {
        submitSignUpForm(signupId, "", "", optionIds);
    }

    public void submitSignUpForm(final String signupId,
                                 final String realName, final String telPhone,
                                 final List<Integer> optionIds) {
        JSONObject object = new JSONObject();
        object.put("name", realName);
        object.put("telephone", telPhone);
        object.put("optionIds", optionIds);
        HttpClient.getService()
                .voteEvent(object, signupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitSignUpCallback(this));
    }

    /**
     * Success reports the finished pre-sign-up, and failure shows the server's message.
     */
    public void finishPreSignUp(final String signupId) {
        HttpClient.getService()
                .finishPreSignUp(signupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinishPreSignUpCallback(this));
    }

    /**
     * The reason travels in the body as it does in cancelSignUp; both outcomes are shown only
     * while the view is showing.
     */
    public void refundSignUp(final String signupId, final String reason) {
        JSONObject object = new JSONObject();
        object.put("reason", reason);
        HttpClient.getService()
                .requestRefundDeleteApplication(object, signupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefundCallback(this));
    }
}
