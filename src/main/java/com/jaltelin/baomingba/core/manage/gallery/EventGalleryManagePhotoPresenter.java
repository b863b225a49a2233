/*
 * Sends like, unlike and photo-removal requests for gallery photos and reports each outcome to an
 * EventGalleryManageView. Every method builds one request Observable from HttpClient's service,
 * runs it on the IO scheduler, observes it on the Android main thread, and subscribes a callback
 * object that holds this presenter plus the ids involved. The presenter keeps no state between
 * calls, so several requests can be in flight at once and results arrive in whatever order the
 * server answers.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.alibaba.fastjson.JSONArray;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventGalleryManagePhotoPresenter extends BasePresenter<EventGalleryManageView>{

    public EventGalleryManagePhotoPresenter(EventGalleryManageView view){
        super(view);
    }

    public void likePhoto(int photoId) {
        DebugLog.logInfo("ALEXDLOGTAG", "EventGalleryManagePhotoPresenter doPhotoLike() id = " + photoId);
        Observable<EmptyResponse> observable = HttpClient.getService().like(photoId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoLikeCallback(this, photoId));
    }

    public void unlikePhoto(int photoId) {
        DebugLog.logInfo("ALEXDLOGTAG", "EventGalleryManagePhotoPresenter doPhotoUnLike() id = " + photoId);
        Observable<EmptyResponse> observable = HttpClient.getService().unlike(photoId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoUnlikeCallback(this, photoId));
    }

    public void deletePhotos(String eventId, List<Integer> photoIds) {
        // Round-trips the ids through a JSON string to get a fastjson JSONArray: [3, 7] becomes
        // "[3,7]" and then a two-element array. An empty list gives an empty array, which is still
        // sent.
        JSONArray photoIdsJSONArr = JSONArray.parseArray(JSONArray.toJSONString(photoIds));
        DebugLog.logInfo("ALEXDLOGTAG", "EventGalleryManagePhotoPresenter doPhotoDelete() JSONArray = " + photoIdsJSONArr.toString());
        Observable<EmptyResponse> observable = HttpClient.getService().removeEventPhotos(photoIdsJSONArr, eventId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoDeleteCallback(this, photoIds));
    }

    public void removePhotos(String eventId, List<Integer> photoIds) {
        JSONArray photoIdsJSONArr = JSONArray.parseArray(JSONArray.toJSONString(photoIds));
        DebugLog.logInfo("ALEXDLOGTAG", "EventGalleryManagePhotoPresenter doPhotoDelete() JSONArray = " + photoIdsJSONArr.toString());
        // Same payload as deletePhotos but sent through removeUserPhotos. Its callback reports
        // through the same onPhotosDeleted and onDeleteFailed, so the view cannot tell the two
        // paths apart.
        Observable<EmptyResponse> observable = HttpClient.getService().removeUserPhotos(photoIdsJSONArr, eventId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoRemoveCallback(this, photoIds));
    }
}
