package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.HotEvtDao;
import com.jaltelin.baomingba.data.db.dao.HotEvtDaoImpl;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 热门活动的本地缓存
 */
public class HotEvtManager extends AccountListener {

    private static HotEvtManager instance;

    public static synchronized HotEvtManager getInstance() {
        if (instance == null) {
            instance = new HotEvtManager();
        }
        return instance;
    }

    private HotEvtManager() {
        super(false);
    }

    final HotEvtDao dao = new HotEvtDaoImpl();

    public void saveHotEvent(HotEvtRecord record) {
        dao.saveRecord(record);
    }

    public Observable<List<HotEvtRecord>> loadHotEvents() {
        return Observable.fromCallable(new Callable<List<HotEvtRecord>>() {
            @Override
            public List<HotEvtRecord> call() {
                return dao.listRecords();
            }
        });
    }

    /**
     * Stores the fetched records and emits them as stored.
     */
    public Observable<List<HotEvtRecord>> loadHotEventsFor(final List<HotEvtRecord> records) {
        return Observable.fromCallable(new Callable<List<HotEvtRecord>>() {
            @Override
            public List<HotEvtRecord> call() {
                return dao.saveRecords(records);
            }
        });
    }
}
