package com.jaltelin.baomingba.core.event.comment;

import android.os.AsyncTask;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.CommentForm;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.upload.UploadTask;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives posting one comment: optionally fetch an upload token, upload the photos, then post the
 * form. The state is kept in fields because the callbacks read it later.
 */
public class CommentSubmitPresenter extends BasePresenter<CommentSubmitView> {
    private List<String> photoPaths;
    CommentForm form;

    public CommentSubmitPresenter(CommentSubmitView view) {
        super(view);
    }

    /**
     * submit comment to server. if there're photos wanna upload, first to get token and then upload photos to qiniu
     *
     * @param shouldQiniuToken whether photos have to be uploaded first
     * @param eid           event id
     * @param content       comment content
     * @param photos        photos need to upload
     */

    public void submit(boolean shouldQiniuToken, String eid, String content, List<String> photos) {
        // Each call overwrites photoPaths and form. A second submit before the callbacks finish
        // replaces what they will read.
        photoPaths = photos;
        form = new CommentForm();
        form.setEventId(eid);
        form.setContent(content);

        // On this path postComment runs only after the photo upload callback reports success.
        if (shouldQiniuToken) {
            HttpClient.getService().getQiniuPhotoToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadTokenCallback(this));//get qiniu token
        } else {
            postComment();
        }
    }

    /**
     * Called from UploadTokenCallback on the main thread. The upload runs on the shared AsyncTask
     * pool, so it is not queued behind serial tasks.
     */
    final void uploadPhotos(String token) {
        UploadTask uploadTask = new UploadTask(photoPaths
                , "", token, new PhotoUploadCallback(this));
        uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reached directly or after the uploads. The form carries photos only on the upload path.
     */
    final void postComment() {
        HttpClient.getService().postEventComment(form.getEventId(), form)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentPostCallback(this));
    }

}
