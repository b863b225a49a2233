package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks from EventGalleryPhotoListPresenter. onUploadFailed may receive null when the token is
 * missing or the upload reports an error. Page lists are fresh copies and never null.
 */
public interface EventGalleryPhotoListView extends BaseView{

    /**
     * List load failed, callback on fail of first page callback
     */
    void onLoadFailed(NetworkResponse response);

    /**
     * List loaded, callback on success of first page callback
     */
    void onFirstPageLoaded(ArrayList<EventGalleryPhotoModel> list, String prefix, boolean loadMore, boolean mUploadPrevilege, int mPhotoCount);

    /**
     *
     * Uploaded photos submitted, callback on success with the returned photo ids
     */
    void onPhotoIdsReturned(List<Integer> photos);

    /**
     * List load failed, callback on fail of more page callback
     */
    void onMoreLoadFailed(NetworkResponse response);

    /**
     * List loaded, callback on success of more page callback
     */
    void onMorePageLoaded(ArrayList<EventGalleryPhotoModel> list, String prefix, boolean loadMore, boolean mUploadPrevilege, int mPhotoCount);

    /**
     * Upload faild, callback on fail
     */
    void onUploadFailed(NetworkResponse response);
}
