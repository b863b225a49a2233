package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.FlEvtDao;
import com.jaltelin.baomingba.data.db.dao.FlEvtDaoImpl;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 关注的人发布的活动：本地缓存，以及“有新活动”的红点状态（1 显示，0 不显示）。
 */
public class RelatedSpotManager extends AccountListener {

    private static RelatedSpotManager instance;

    public static synchronized RelatedSpotManager getInstance() {
        if (instance == null) {
            instance = new RelatedSpotManager();
        }
        return instance;
    }

    private RelatedSpotManager() {
    }

    final FlEvtDao dao = new FlEvtDaoImpl();

    @Override
    protected void onLogout() {
        disableRelatedSpot();
    }

    public int getStatus() {
        return UserPrefs.getInstance().getInt("KEY_FOLLOW_RELATED_SPOT");
    }

    public void enableRelatedSpot() {
        UserPrefs.getInstance().setInt("KEY_FOLLOW_RELATED_SPOT", 1);
    }

    public void disableRelatedSpot() {
        UserPrefs.getInstance().setInt("KEY_FOLLOW_RELATED_SPOT", 0);
    }

    public void saveRecord(FlEvtRecord record) {
        dao.saveRecord(record);
    }

    /**
     * 取消关注后删除此人的活动
     */
    public void saveRecordJson(String userId) {
        dao.deleteByUserId(userId);
    }

    public Observable<List<FlEvtRecord>> loadRecords() {
        return Observable.fromCallable(new Callable<List<FlEvtRecord>>() {
            @Override
            public List<FlEvtRecord> call() {
                return dao.listRecords();
            }
        });
    }

    /**
     * Stores the fetched records and emits them as stored.
     */
    public Observable<List<FlEvtRecord>> loadRecordsFor(final List<FlEvtRecord> records) {
        return Observable.fromCallable(new Callable<List<FlEvtRecord>>() {
            @Override
            public List<FlEvtRecord> call() {
                return dao.saveRecords(records);
            }
        });
    }
}
