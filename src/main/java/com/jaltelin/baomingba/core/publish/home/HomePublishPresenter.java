/*
 * Holds the publish home screen's state, which is the two scene lists and the joined scene ids,
 * and pushes it to a HomePublishView. refresh shows the cached scenes from SceneManager at once,
 * then reloads the joined ids and asks the server for fresh scenes. JoinedIdsAction,
 * ScenesResponseCallback and DeleteSceneCallback write their results straight into this
 * presenter's package fields. Marker, login and logout events from EventBus also trigger fetches,
 * so onCreate, which registers, must be paired with onDestroy, which unregisters.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.cache.EventDraftManager;
import com.jaltelin.baomingba.cache.manager.SceneEvent;
import com.jaltelin.baomingba.cache.SceneManager;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.core.model.Marker;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePublishPresenter extends BasePresenter<HomePublishView> {
    /**
     * updateScenes fills this together with otherScenes, and the same list objects are passed to
     * the view on every showScenes call.
     */
    List<SceneModel> defaultScenes = new ArrayList();

    List<SceneModel> otherScenes = new ArrayList();

    /**
     * JoinedIdsAction replaces this list wholesale instead of merging into it.
     */
    List<Integer> joinedSceneIds = new ArrayList();

    /**
     * True only after a successful server fetch, and set back to false by a failed one.
     */
    boolean loaded = false;

    boolean loading = false;

    final SceneManager sceneManager = SceneManager.getInstance();

    private final EventDraftManager idsManager = EventDraftManager.getInstance();


    public HomePublishPresenter(HomePublishView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(Marker marker) {
        fetchScenes();
    }

    public void onEvent(LoginEvent dummy) {
        loadJoinedIds();
        fetchScenes();
    }

    public void onEvent(LogoutEvent blank) {
        loadJoinedIds();
        fetchScenes();
    }

    /**
     * Only event types 1 and 3 reload the joined ids; any other type is ignored.
     */
    public void onEventMainThread(SceneEvent event) {
        switch (event.getType()) {
            case 1:
            case 3:
                loadJoinedIds();
                break;
        }
    }

    public void refresh() {
        // This is the copy saved by the last successful fetch. If the cache is empty, nothing is
        // shown until the network answers.
        List<SceneModel> scenes = sceneManager.loadScenes();
        if (scenes.size() > 0) {
            updateScenes(scenes);
            if (isViewActive()) {
                // false tells the view that these scenes come from the cache and were not freshly
                // loaded.
                getActiveView().showScenes(false, defaultScenes, otherScenes);
            }
        }
        loadJoinedIds();
        fetchScenes();
    }

    private void loadJoinedIds() {
        idsManager.loadSceneIds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JoinedIdsAction(this));
    }

    void updateScenes(List<SceneModel> scenes) {
        // Clearing first keeps repeated calls from piling up entries left over from earlier loads.
        defaultScenes.clear();
        otherScenes.clear();
        SceneModel.getDefaultScenarios(scenes, defaultScenes, otherScenes);
    }

    private void fetchScenes() {
        // ScenesResponseCallback clears this on either outcome.
        loading = true;
        HttpClient.getService().getScenesForApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScenesResponseCallback(this));
    }


    public void deleteScene(int position) {
        // position indexes otherScenes, not defaultScenes, and an out-of-range index throws before
        // any request is sent.
        SceneModel scene = otherScenes.get(position);
        HttpClient.getService().removeTemplate(scene.getSceneId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSceneCallback(this, position, scene));
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isJoined(int sceneId) {
        return joinedSceneIds.contains(sceneId);
    }

}
