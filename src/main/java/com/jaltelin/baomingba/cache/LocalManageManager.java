package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.schema.LocalManageItem;

import java.util.List;

/**
 * 管理页中本地条目（活动推荐、服务通知）的未读状态
 */
public class LocalManageManager extends AccountListener {

    private static LocalManageManager instance;

    public static synchronized LocalManageManager getInstance() {
        if (instance == null) {
            instance = new LocalManageManager();
        }
        return instance;
    }

    private LocalManageManager() {
    }

    public void markReadByType(int type) {
        List<LocalManageItem> items = new Select().from(LocalManageItem.class)
                .where("type = ?", type)
                .execute();
        for (LocalManageItem item : items) {
            markItemRead(item);
        }
    }

    public void markItemRead(LocalManageItem item) {
        item.setUnreadCnt(0);
        item.save();
    }
}
