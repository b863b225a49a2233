/*
 * Loads pages of a photo wall, for an event or for a user, and runs the multi-step flow that adds
 * photos. Adding goes token request, then upload, then submit of the uploaded names, then the
 * returned photo ids reach the view. Each step is started by the callback or listener of the step
 * before, which calls back into the package-private uploadAndSubmit or submitPhotos methods here.
 * So an upload never starts without a token, and a submit never starts without a finished upload.
 * The only shared state is pageSize, which the page callbacks also read.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.EventGalleryResponse;
import com.jaltelin.baomingba.network.response.events.EventGalleryUploadPhotosResponse;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;
import com.jaltelin.baomingba.network.upload.UploadTask;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventGalleryPhotoListPresenter extends BasePresenter<EventGalleryPhotoListView>{

    /**
     * Serves both as the limit on every page request and as the threshold the page callbacks use
     * to set loadMore. A page with at least 20 photos means more may follow.
     */
    public final int pageSize = 20;

    public EventGalleryPhotoListPresenter(EventGalleryPhotoListView view){
        super(view);
    }

    public void loadFirstPage(String eventId){
        // The first page passes 0 in the slot where loadMorePage passes sinceId.
        Observable<EventGalleryResponse> fetchPhotos = HttpClient.getService().getEventPhotowall(eventId, 0, pageSize);
        fetchPhotos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoListFirstPageCallback(this));
    }

    /**
     * Uses getUserPhotowall instead of getEventPhotowall, but the result still goes to
     * onFirstPageLoaded like a first load.
     */
    public void loadUserFirstPage(String userId) {
        Observable<EventGalleryResponse> refreshPhotos = HttpClient.getService().getUserPhotowall(userId, 0, pageSize);
        refreshPhotos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserPhotoListFirstPageCallback(this));
    }

    public void loadMorePage(String eventId, int sinceId) {
        // The caller chooses sinceId; this presenter keeps no paging cursor of its own.
        Observable<EventGalleryResponse> fetchPhotos = HttpClient.getService().getEventPhotowall(eventId, sinceId, pageSize);
        fetchPhotos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoListMorePageCallback(this));
    }

    public void loadUserMorePage(String userId, int sinceId) {
        Observable<EventGalleryResponse> refreshPhotos = HttpClient.getService().getUserPhotowall(userId, sinceId, pageSize);
        refreshPhotos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserPhotoListMorePageCallback(this));
    }

    /**
     * Returns a new ArrayList with the same elements, so changes to the view's list do not touch
     * the response's list. A null input gives an empty list rather than null.
     */
    ArrayList<EventGalleryPhotoModel> copyPhotos(List<EventGalleryPhotoModel> orig) {
        ArrayList<EventGalleryPhotoModel> result = new ArrayList<EventGalleryPhotoModel>();
        if (orig != null) {
            result.addAll(orig);
        }
        return result;
    }

    /**
     * Adding to an event's wall and to a user's wall both fetch a fresh token first. They differ
     * only in what follows the upload: submitPhotos or submitUserPhotos.
     */
    public void requestUploadTokenForAdd(String eventId, List<String> list) {
        // A fresh token is requested on every add. UploadTokenForAddCallback starts
        // uploadAndSubmit only when the token is non-empty; otherwise it reports onUploadFailed.
        Observable<QiniuTokenResponse> tokenForPhoto = HttpClient.getService().getQiniuPhotowallToken();
        tokenForPhoto.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadTokenForAddCallback(this, eventId, list));
    }

    public void requestUploadTokenForUser(String eventId, List<String> list) {
        // The callback holds eventId and list until the token arrives.
        Observable<QiniuTokenResponse> tokenForPhoto = HttpClient.getService().getQiniuPhotowallToken();
        tokenForPhoto.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadTokenForUserCallback(this, eventId, list));
    }

    /**
     * Call only after a token has been obtained. The task runs on UploadTask.THREAD_POOL_EXECUTOR,
     * and UploadAndSubmitListener submits the finished list to the event only when the upload
     * reports no error.
     */
    final void uploadAndSubmit(String eventId, List<String> list, String uptoken) {
        UploadCompletionListener listener=new UploadAndSubmitListener(this, eventId);
        UploadTask task=new UploadTask(list, "", uptoken, listener);
        task.executeOnExecutor(UploadTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Differs from uploadAndSubmit only in the completion listener it attaches.
     */
    final void uploadAndSubmitUser(final String eventId,final List<String> list, String uptoken) {
        UploadCompletionListener listener=new UploadAndSubmitUserListener(this, eventId);
        UploadTask task=new UploadTask(list, "", uptoken, listener);
        task.executeOnExecutor(UploadTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * dataList must not be null, since the loop walks it directly. Each name becomes one object,
     * so ["a.jpg", "b.jpg"] is posted as [{"photoName":"a.jpg"},{"photoName":"b.jpg"}]. An empty
     * list still posts an empty array.
     */
    final void submitPhotos(String eventId, List<String> dataList) {
        Observable<EventGalleryUploadPhotosResponse> submitPhotos;
        JSONArray array = new JSONArray();
        for (String temp : dataList) {
            JSONObject obj = new JSONObject();
            obj.put("photoName", temp);
            array.add(obj);
        }
        submitPhotos = HttpClient.getService().uploadEventPhotos(array, eventId);
        submitPhotos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoSubmitCallback(this));
    }

    /**
     * Builds the same payload as submitPhotos but posts it through uploadUserPhotos.
     * UserPhotoSubmitCallback passes the returned ids to onPhotoIdsReturned.
     */
    final void submitUserPhotos(final String eventId, final List<String> list) {
        Observable<EventGalleryUploadPhotosResponse> submitPhotos;
        JSONArray array = new JSONArray();
        for (String temp : list) {
            JSONObject obj = new JSONObject();
            obj.put("photoName", temp);
            array.add(obj);
        }
        submitPhotos = HttpClient.getService().uploadUserPhotos(array, eventId);
        submitPhotos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserPhotoSubmitCallback(this));
    }

}
