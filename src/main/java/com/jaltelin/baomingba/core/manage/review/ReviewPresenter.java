/*
 * Sends the review screen's network requests through HttpClient's service, running each on the io
 * scheduler and delivering results on the Android main thread to a subscriber that reports back to
 * the attached view. Lists come in pages of ten; a reject goes either as a plain status update or
 * as a refund request, and a permit change flips the signup's current value.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReviewPresenter extends BasePresenter<ReviewActionView> {
    public ReviewPresenter(ReviewActionView view) {
        super(view);
    }

    public void loadReviews(String eventId, int tabType) {
        // An empty anchor asks for the first page; loadMoreReviews passes the adapter's last
        // anchor instead.
        HttpClient.getService().getStatusSignups(eventId, "", 10, tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewLoadCallback(this));
    }

    public void loadMoreReviews(String eventId, int tabType, String anchor) {
        HttpClient.getService().getStatusSignups(eventId, anchor, 10, tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewLoadMoreCallback(this));
    }


    public void updateSignupStatus(ReviewSignup signup, String eventId, String reason, boolean allow) {
        JSONObject jsonObject = new JSONObject();
        // Status 3 is always sent, but the reason and permit flag are added only when the reason
        // is not null.
        jsonObject.put("status", 3);
        if (reason != null) {
            jsonObject.put("rejectReason", reason);
            jsonObject.put("signupPermit", allow);
        }
        HttpClient.getService().reviewSignup(eventId, signup.getId(), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApproveSignupCallback(this, signup));
    }

    public void rejectRefundSignup(int id, String reason, boolean allow) {
        JSONObject jsonObject = new JSONObject();
        // The refund request goes under its own keys, applid and reason, rather than the
        // status-update body above.
        jsonObject.put("applid", id);
        jsonObject.put("reason", reason);
        jsonObject.put("signupPermit", allow);
        HttpClient.getService().rejectRefundApplication(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefundCallback(this));
    }

    public void toggleSignupPermit(ReviewSignup signup) {
        // Sends the opposite of the current permit: a permitted signup sends 0 and an unpermitted
        // one sends 1.
        int permitModification = !signup.isSignupPermit() ? 1 : 0;
        HttpClient.getService().updateSignupPermit(signup.getId(), permitModification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignupPermitCallback(this, signup));
    }
}
