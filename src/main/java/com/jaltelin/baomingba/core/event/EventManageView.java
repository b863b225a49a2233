/*
 * Extends BaseView, so an implementer also supplies whatever BaseView declares. Comment results
 * name their target in two ways: onCommentSupported gets only an int id, while onCommentDeleted
 * gets the whole CommentModel.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

import java.util.List;

/**
 * Results of EventDetailPresenter's requests. Each request has its own result methods, and a
 * failure arrives either as message text or as the whole network response.
 */
public interface EventManageView extends BaseView {
    void onCommentSupported(int commentId);

    /**
     * Unlike EventDetailView.showEventDetail, this variant carries no refresh flag.
     */
    void showEventDetail(EventDetailModel events, long time);

    void showComments(List<CommentModel> comments, boolean hasMore);

    void showMessage(String s);

    void showError(NetworkResponse errorResponse);

    /**
     * Reports the outcome as a boolean plus message text rather than as a response object.
     */
    void showResult(boolean success, String s);

    /**
     * Has the same signature as RefundView.showRefundResult, so a class implementing both
     * interfaces satisfies both with one method.
     */
    void showRefundResult(BmbRefundResponse bmbRefundResponse);

    void onSignUpCancelled();

    void startPayCountdown(String s);

    void showCancelSignUpError(NetworkResponse errorResponse);

    void onOrgFollowed();

    void onCommentDeleted(CommentModel comment);

    void showFollowUserMessage(String s);

    void showFollowOrgError(NetworkResponse errorResponse);

    void onVoteSubmitted();

    void showCommentMessage(String s);

    void showPayCountdownError(NetworkResponse errorResponse);

    /**
     * Matches ErrorView's onFavorChanged, and showError matches ErrorView's showError, so a class
     * implementing both needs one method for each.
     */
    void onFavorChanged();

    void showCommentsMessage(String s);

    void showVoteError(NetworkResponse errorResponse);

    void onUserFollowed();

    void showSupportMessage(String s);

    void showFavorError(NetworkResponse errorResponse);

    void onPreSignUpFinished();

    void showPreSignUpMessage(String s);

}
