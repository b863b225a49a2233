package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CommentModel;

public interface CommentView extends BaseView {
    void showMessage(String message);

    void showResult(boolean success, String message);

    void showCount(int count);

    void showTitle(String title);

    void showComment(CommentModel comment);
}
