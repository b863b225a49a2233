package com.jaltelin.baomingba.cache;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;

import java.util.List;

/**
 * 服务窗口中推荐活动的本地缓存，按推送时间从新到旧
 */
public class ServiceRecommendManager extends AccountListener {

    private static ServiceRecommendManager instance;

    public static synchronized ServiceRecommendManager getInstance() {
        if (instance == null) {
            instance = new ServiceRecommendManager();
        }
        return instance;
    }

    private ServiceRecommendManager() {
    }

    public List<ServiceRecommendEventItem> loadRecommendEvents() {
        return new Select().from(ServiceRecommendEventItem.class).orderBy("pushTime DESC").execute();
    }

    /**
     * 刷新得到的第一页替换全部缓存
     */
    public void saveRefreshedEvents(List<ServiceRecommendEventItem> events) {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(ServiceRecommendEventItem.class).execute();
            for (ServiceRecommendEventItem item : events) {
                item.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * 之后的页追加到缓存，已有的活动被覆盖
     */
    public void saveMoreEvents(List<ServiceRecommendEventItem> events) {
        ActiveAndroid.beginTransaction();
        try {
            for (ServiceRecommendEventItem item : events) {
                new Delete().from(ServiceRecommendEventItem.class).where("eventId = ?", item.getEventId()).execute();
                item.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
