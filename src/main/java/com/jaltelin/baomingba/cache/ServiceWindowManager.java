package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 服务窗口列表的本地存取
 */
public class ServiceWindowManager extends AccountListener {

    private static ServiceWindowManager instance;

    public static synchronized ServiceWindowManager getInstance() {
        if (instance == null) {
            instance = new ServiceWindowManager();
        }
        return instance;
    }

    private ServiceWindowManager() {
    }

    public List<ServiceWindowItem> loadServiceWindows() {
        return new Select().from(ServiceWindowItem.class).orderBy("type ASC").execute();
    }

    /**
     * Clears the window's unread count and tells the list screens through ServiceWindowReadEvent.
     */
    public void markServiceWindowRead(ServiceWindowItem item) {
        item.setUnreadCnt(0);
        item.save();
        EventBus.getDefault().post(new ServiceWindowReadEvent(item));
    }
}
