/*
 * Holds a list of SceneModel values, a type from the database schema package, stored and returned
 * as given.
 */
package com.jaltelin.baomingba.network.response.publish;

import com.jaltelin.baomingba.data.db.schema.SceneModel;

import java.util.List;

public class ScenesResponse {
    List<SceneModel> scenes;

    public void setScenes(List<SceneModel> scenes) {
        this.scenes = scenes;
    }

    public List<SceneModel> getScenes() {
        return scenes;
    }
}
