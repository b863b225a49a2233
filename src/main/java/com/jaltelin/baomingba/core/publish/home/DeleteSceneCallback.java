/*
 * Receives the result of the server-side scene removal started by
 * HomePublishPresenter.deleteScene. On success it drops the scene from the presenter's in-memory
 * list and from the local SceneManager store, then tells the view. On failure it only shows the
 * error message, and only if a view is active.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class DeleteSceneCallback extends ApiSubscriber {
    final HomePublishPresenter presenter;
    /**
     * The index and scene are captured at request time, and the removal uses them rather than
     * looking them up again.
     */
    final int position;
    final SceneModel scene;

    DeleteSceneCallback(HomePublishPresenter homePublishPresenter, int i, SceneModel sceneModel) {
        this.presenter = homePublishPresenter;
        this.position = i;
        this.scene = sceneModel;
    }

    @Override
    public void onSuccess(Object response) {
        onDeleted((EmptyResponse) response);
    }

    public void onDeleted(EmptyResponse emptyResponse) {
        this.presenter.otherScenes.remove(this.position);
        this.presenter.sceneManager.deleteScene(this.scene);
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().onSceneDeleted();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().showDeleteError(networkResponse.getMessage());
        }
    }
}
