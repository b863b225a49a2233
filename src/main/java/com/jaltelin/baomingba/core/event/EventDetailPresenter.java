/*
 * Presenter for the event detail screen. Each public action builds its parameters, sends a request
 * through HttpClient's service and gives the reply to its own callback object, which updates the
 * EventManageView. The subscribed requests run on the io scheduler and deliver on the Android main
 * thread, while loadEventDetail enqueues a call instead. Replies to, likes of and deletions of
 * comments go to a CommentRequester, which reports back through the CommentActionCallback methods
 * at the end of the class.
 */
package com.jaltelin.baomingba.core.event;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.core.event.comment.CommentActionCallback;
import com.jaltelin.baomingba.core.event.comment.CommentRequester;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventDetailPresenter extends BasePresenter<EventManageView>
        implements CommentActionCallback {

    EventItemManager dataManager = EventItemManager.getInstance();
    /**
     * Sends comment reply, like and delete requests, and its results reach this presenter because
     * the constructor registers it as the requester's view.
     */
    private final CommentRequester commentPresenter = new CommentRequester();

    public EventDetailPresenter(EventManageView mvpView) {
        super(mvpView);
        commentPresenter.setView(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 加载活动详情
    public void loadEventDetail(final String eventId, EventDetailStat stat) {

        // A nonzero SharedState.thirdValue sets the page size, and 0 means unset: a value of 10
        // gives 10, and 0 gives 5.
        int pageSize = SharedState.thirdValue == 0 ? 5 : SharedState.thirdValue;
        // Without a stat, the request carries an empty from value.
        String nextSignId = stat == null ? "" : stat.value;

        // EventDetailCallback receives the headers as well as the body and uses the Date header to
        // correct for clock drift.
        HttpClient.getService().getEventDetailCall(eventId, pageSize, nextSignId).enqueue(new EventDetailCallback(this));
    }

    /**
     * updateCache is passed to CancelSignUpCallback, which acts on eventId only after the request
     * succeeds.
     */
    public void cancelSignUp(String eventId, String reason, boolean updateCache) {
        // The reason is sent as a JSON body with a single "reason" key, and eventId is a separate
        // argument.
        JSONObject params = new JSONObject();
        params.put("reason", reason);

        HttpClient.getService().removeEventSignup(params, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelSignUpCallback(this, updateCache, eventId));
    }

    public void followOrg(String eventId) {
        HttpClient.getService().followOrg(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowOrgCallback(this));
    }

    // 付款倒计时
    public void loadCountDown(String eventId) {
        HttpClient.getService().getEventPaymentLeftTime(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountDownCallback(this));
    }

    // 报名
    public void signUp(final String eventId, List<Integer> optionIds) {
        // Plain sign-up sends empty name and telephone strings, so both paths build the same
        // three-key body.
        signUpWithDetails(eventId, "", "", optionIds);
    }

    public void signUpWithDetails(final String eventId, String name, String telephone, List<Integer> optionIds) {
        JSONObject params = new JSONObject();
        params.put("name", name);
        params.put("telephone", telephone);
        params.put("optionIds", optionIds);

        HttpClient.getService().voteEvent(params, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignUpCallback(this));
    }

    /**
     * The flag picks the endpoint, with true calling likeEvent and false calling unlikeEvent. It
     * is also given to the callback, which posts it with the event id on the EventBus after
     * success.
     */
    public void setFavor(String eventId, boolean favor) {
        if (favor) {
            HttpClient.getService().likeEvent(eventId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavorAddCallback(this, eventId, favor));
        } else {
            HttpClient.getService().unlikeEvent(eventId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavorRemoveCallback(this, eventId, favor));
        }
    }

    public void followUser(String eventId) {
        HttpClient.getService().followUser(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowUserCallback(this));
    }

    // 评论列表
    public void loadComments(String eventId, long beforeDate) {

        // Pages back in time from beforeDate with a page size of 5, the same number
        // CommentListCallback compares against to set hasNext.
        HttpClient.getService().getEventComments(eventId, beforeDate, 5).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentListCallback(this));
    }

    //Reply Comment
    public void replyComment(String eventId, CommentModel comment, String commentId, String text) {
        this.commentPresenter.replyComment(eventId, comment, commentId, text);
    }

    //Like a Comment
    public void supportComment(CommentModel comment) {
        this.commentPresenter.supportComment(comment);
    }

    //Delete a Comment
    public void deleteComment(CommentModel comment) {
        this.commentPresenter.deleteComment(comment);
    }

    @Override
    public void onSupportChanged(int commentId) {
        // Like, error and reply results are dropped unless the view is showing.
        if (isViewShowing())
            getActiveView().onCommentSupported(commentId);
    }

    @Override
    public void onError(String message) {
        if (isViewShowing())
            getActiveView().showSupportMessage(message);
    }

    @Override
    public void onReplyResult(boolean success, String message) {
        if (isViewShowing()) {
            getActiveView().showResult(success, message);
        }
    }

    /**
     * Unlike the other comment results, delete results check isViewActive rather than
     * isViewShowing. Success hands the deleted model back, and failure shows the message.
     */
    @Override
    public void onDeleteResult(CommentModel model, boolean success, String message) {
        if (success) {
            if (isViewActive()) getActiveView().onCommentDeleted(model);
        } else {
            if (isViewActive()) getActiveView().showCommentMessage(message);
        }
    }

    // 完成预报名
    public void finishPreSignUp(final String eventId) {

        HttpClient.getService().finishPreSignUp(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinishPreSignUpCallback(this));
    }

    // 申请退款
    public void refundSignUp(String commentId, String reason) {
        // commentId is given to requestRefundDeleteApplication as its id argument, and the reason
        // goes in the JSON body.
        JSONObject params = new JSONObject();
        params.put("reason", reason);

        HttpClient.getService().requestRefundDeleteApplication(params, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefundCallback(this));
    }
}
