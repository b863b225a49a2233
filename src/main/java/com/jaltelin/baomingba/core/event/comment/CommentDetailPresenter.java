/*
 * Drives the comment detail screen: it loads a root comment and pages of its sub-comments over
 * HTTP, handing results to CommentDetailCallback and SubCommentsCallback. Like, reply and delete
 * actions go through a CommentRequester, and the CommentActionCallback methods here forward
 * outcomes to the view only while it is showing. The presenter is on the EventBus between onCreate
 * and onDestroy, and is a string filter in ValidatorRegistry only between onResume and onPause.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.core.push.handler.CommentReplyEvent;
import com.jaltelin.baomingba.cache.StringFilter;
import com.jaltelin.baomingba.cache.ValidatorRegistry;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDetailPresenter extends BasePresenter<CommentView> implements StringFilter, CommentActionCallback {
     /**
      * Compared in accept, so setEventId must be called before the registry queries this filter.
      */
     private String eventId;

    private final CommentRequester helper = new CommentRequester();

    public CommentDetailPresenter(CommentView view) {
        super(view);
        // The requester gets this presenter, which implements CommentActionCallback.
        helper.setView(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A posted CommentReplyEvent clears the input only when a view is attached and showing.
     */
    public void onEvent(CommentReplyEvent e) {
        if (getActiveView() != null && isViewShowing()) {
            getActiveView().resetInput();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ValidatorRegistry.getInstance().addFilter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ValidatorRegistry.getInstance().removeFilter(this);
    }

    public void loadComment(int commentId) {
        // The request runs on the IO scheduler and the callback on the Android main thread, so the
        // callback may touch views.
        HttpClient.getService().getCommentDetail(commentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentDetailCallback(this));
    }

    /**
     * load child comments
     * @param firstCommentId the comment were reply to
     * @param lastId id of the last sub comment already loaded
     */
    public void loadSubComments(int firstCommentId, long lastId) {
        // Page size is 10; lastId is sent as a string.
        HttpClient.getService().loadSubComments(firstCommentId, String.valueOf(lastId), 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubCommentsCallback(this));
    }

    public void supportComment(CommentModel com) {
        helper.supportComment(com);
    }

    public void startReplyTo(String group, CommentModel toSubComment, String reply, String template) {
        helper.replyComment(group, toSubComment, reply, template);
    }

    public void deleteComment(CommentModel comment) {
        helper.deleteComment(comment);
    }

    @Override
    public void onSupportChanged(int support) {
        if (isViewShowing()) {
            getActiveView().onCommentSupported();
        }
    }

    @Override
    public void onError(String msg) {
        if (isViewShowing()) {
            getActiveView().showSupportMessage(msg);
        }
    }

    @Override
    public void onReplyResult(boolean success, String message) {
        if (isViewShowing()) {
            getActiveView().showReplyResult(success, message);
        }
    }

    @Override
    public void onDeleteResult(CommentModel comment, boolean successful, String message) {
        if (isViewShowing()) {
            getActiveView().showDeleteResult(comment, successful, message);
        }
    }

    public void setEventId(String eid) {
        this.eventId = eid;
    }

    @Override
    public boolean accept(String eid) {
        // Accepts only strings equal to this screen's event id.
        return this.eventId.equals(eid);
    }
}
