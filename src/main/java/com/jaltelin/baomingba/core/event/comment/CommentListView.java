/*
 * Screen side of the comment list; the presenter calls it with toasts, reply and delete outcomes,
 * and redraw requests.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface CommentListView extends BaseView {

    void showToast(String string);

    void onReplyResult(boolean success, String errorMessage);

    void notifyDataChanged();

    void onDeleteResult(boolean success, String messageText);
}
