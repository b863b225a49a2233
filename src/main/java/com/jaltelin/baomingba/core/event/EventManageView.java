package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

import java.util.List;

/**
 * Comment, like, delete, refund and retry each report text and errors separately. Refresh has only
 * a message method, no error method.
 */
public interface EventManageView extends BaseView {
    void showStatus(int status);

    void showEventDetail(EventDetailModel events, long time);

    /**
     * hasMore tells the view whether another page may be requested.
     */
    void showComments(List<CommentModel> comments, boolean hasMore);

    void showMessage(String s);

    void showError(NetworkResponse errorResponse);

    void showResult(boolean success, String s);

    void showRefundResult(BmbRefundResponse bmbRefundResponse);

    void showLoading();

    void showRefundMessage(String s);

    void showRefundError(NetworkResponse errorResponse);

    void hideLoading();

    void showCommentEditor(CommentModel comment);

    void showRetryMessage(String s);

    void showRetryError(NetworkResponse errorResponse);

    void showEmpty();

    void showCommentMessage(String s);

    void showCommentError(NetworkResponse errorResponse);

    void showContent();

    void showLikeMessage(String s);

    void showLikeError(NetworkResponse errorResponse);

    void hideContent();

    void showDeleteMessage(String s);

    void showDeleteError(NetworkResponse errorResponse);

    void refreshList();

    void showRefreshMessage(String s);

}
