package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * On top of BaseView, this view only adds showing and hiding progress and displaying a network
 * error.
 */
public interface CommentDetailView extends BaseView {

    void showProgress();

    void showError(NetworkResponse error);

    void hideProgress();
}
