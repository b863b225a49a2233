/*
 * Callbacks that the comment submit presenter invokes on its screen. The rest of the view contract
 * comes from BaseView.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * View of CommentSubmitPresenter: a failed photo upload, a network error, and hiding the progress
 * once the comment is posted.
 */
public interface CommentSubmitView extends BaseView {

    void onPhotoUploadFailed();

    void showError(NetworkResponse error);

    void hideProgress();
}
