package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

/**
 * Callbacks from EventGalleryManagePhotoPresenter, run on the main thread and only while the view
 * is active. Delete and remove share onPhotosDeleted and onDeleteFailed.
 */
public interface EventGalleryManageView extends BaseView{

    /**
     *
     * Photos deleted from server by user action, callback on success
     */
    void onPhotosDeleted(List<Integer> photoIds);

    /**
     * Photos delete action faild, callback on fail
     */
    void onDeleteFailed(List<Integer> photoIds, NetworkResponse response);

    /**
     *
     * @param likeAction is like action or not, like--true unlike--false
     */
    void onLikeResult(boolean likeAction, int photoId);

    /**
     * @param likeAction is like action or not,like--true unlike--false
     */
    void onLikeFailed(boolean likeAction, int photoId, NetworkResponse response);

}
