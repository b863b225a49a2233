/*
 * Screen contract that HomePublishPresenter and its network and cache callbacks call into, each
 * time only after checking that a view is still active.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.SceneModel;

import java.util.List;

public interface HomePublishView extends BaseView {

    void showScenes(boolean loaded, List<SceneModel> defaultScenes, List<SceneModel> otherScenes);

    void showLoadError(String message);

    void showJoinedIds(List<Integer> ids);

    void showDeleteError(String message);

    void onSceneDeleted();

}
