package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.cache.manager.SceneEvent;
import com.jaltelin.baomingba.data.db.schema.EventDraftItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 发布草稿，每个场景（或活动）一份，以 JSON 保存。保存后发 SceneEvent(1)，删除后发 SceneEvent(3)。
 */
public class EventDraftManager extends AccountListener {

    private static EventDraftManager instance;

    public static synchronized EventDraftManager getInstance() {
        if (instance == null) {
            instance = new EventDraftManager();
        }
        return instance;
    }

    private EventDraftManager() {
    }

    private EventDraftItem findDraft(int sceneId) {
        return new Select().from(EventDraftItem.class).where("sceneId = ?", sceneId).executeSingle();
    }

    /**
     * Returns null when no draft is stored.
     */
    public String getDraftJson(int sceneId) {
        EventDraftItem item = findDraft(sceneId);
        return item == null ? null : item.getDraftJson();
    }

    /**
     * 有草稿的场景 id
     */
    public Observable<List<Integer>> loadSceneIds() {
        return Observable.fromCallable(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                List<EventDraftItem> items = new Select().from(EventDraftItem.class).execute();
                List<Integer> ids = new ArrayList<>();
                for (EventDraftItem item : items) {
                    ids.add(item.getSceneId());
                }
                return ids;
            }
        });
    }

    public void saveDraftAsync(final int sceneId, final String json) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                EventDraftItem item = findDraft(sceneId);
                if (item == null) {
                    item = new EventDraftItem();
                    item.setSceneId(sceneId);
                }
                item.setDraftJson(json);
                item.setUpdateTime(new Date());
                item.save();
                EventBus.getDefault().post(new SceneEvent(1));
                return null;
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void deleteDraftAsync(final int sceneId) {
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                new Delete().from(EventDraftItem.class).where("sceneId = ?", sceneId).execute();
                EventBus.getDefault().post(new SceneEvent(3));
                return null;
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
