package com.jaltelin.baomingba.cache;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.schema.SceneModel;

import java.util.List;

/**
 * 发布场景的本地缓存
 */
public class SceneManager extends AccountListener {

    private static SceneManager instance;

    public static synchronized SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    private SceneManager() {
    }

    public List<SceneModel> loadScenes() {
        return new Select().from(SceneModel.class).orderBy("sceneOrder ASC").execute();
    }

    public void saveScenes(List<SceneModel> scenes) {
        ActiveAndroid.beginTransaction();
        try {
            for (SceneModel scene : scenes) {
                scene.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public void clearScenes() {
        new Delete().from(SceneModel.class).execute();
    }

    public void deleteScene(SceneModel scene) {
        new Delete().from(SceneModel.class).where("sceneId = ?", scene.getSceneId()).execute();
    }
}
