/*
 * Handles the scene list from the server that HomePublishPresenter.fetchScenes requested. On
 * success it marks the presenter loaded, refills its two lists through updateScenes and shows
 * them. It then replaces the local SceneManager cache, so the next refresh starts from this list.
 * On failure it clears both flags and reports the message.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.ScenesResponse;

import java.util.List;

class ScenesResponseCallback extends ApiSubscriber {
    final HomePublishPresenter presenter;

    ScenesResponseCallback(HomePublishPresenter homePublishPresenter) {
        this.presenter = homePublishPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        onScenesLoaded((ScenesResponse) response);
    }

    public void onScenesLoaded(ScenesResponse scenesResponse) {
        this.presenter.loaded = true;
        this.presenter.loading = false;
        List<SceneModel> scenes = scenesResponse.getScenes();
        this.presenter.updateScenes(scenes);
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().showScenes(true, this.presenter.defaultScenes, this.presenter.otherScenes);
        }
        // Clearing before saving keeps scenes the server no longer returns from lingering in the
        // cache.
        this.presenter.sceneManager.clearScenes();
        this.presenter.sceneManager.saveScenes(scenes);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        this.presenter.loaded = false;
        this.presenter.loading = false;
        if (this.presenter.isViewActive()) {
            this.presenter.getActiveView().showLoadError(networkResponse.getMessage());
        }
    }
}
