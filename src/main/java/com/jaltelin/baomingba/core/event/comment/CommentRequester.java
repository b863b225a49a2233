/*
 * Sends like, reply and delete requests for a comment. Each response goes to a callback object
 * that updates the comment model and reports to the registered CommentActionCallback. Requests run
 * on the I/O scheduler, and results are delivered on the Android main thread, so callbacks may
 * touch views.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentRequester {

    /**
     * Set by the presenter; the callback classes skip reporting while it is null.
     */
    CommentActionCallback view;

    public void setView(CommentActionCallback view) {
        this.view = view;
    }

    public void supportComment(CommentModel comment) {
        HttpClient.getService()
                .changeComment(comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupportCallback(this, comment));
    }

    public void replyComment(String eventId, CommentModel model, String targetUserId, String message) {
        JSONObject params = new JSONObject();
        // The reply is tied to the root comment's id and addressed to the target user; the root
        // model also goes to ReplyCallback, which adds the returned sub comment to it.
        params.put("rootId", model.getId());
        params.put("toUserId", targetUserId);
        params.put("content", message);
        HttpClient.getService()
                .requestEventCommentDetail(eventId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyCallback(this, model));
    }

    public void deleteComment(CommentModel model) {
        HttpClient.getService()
                .removeComment(model.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCallback(this, model));
    }
}
