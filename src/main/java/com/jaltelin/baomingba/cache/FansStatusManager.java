package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.session.UserPrefs;

/**
 * 新增粉丝的计数，查看粉丝列表后清零
 */
public class FansStatusManager extends AccountListener {

    private static FansStatusManager instance;

    public static synchronized FansStatusManager getInstance() {
        if (instance == null) {
            instance = new FansStatusManager();
        }
        return instance;
    }

    private FansStatusManager() {
    }

    @Override
    protected void onLogout() {
        clearFansStatusChange();
    }

    public int getFansStatusChange() {
        return UserPrefs.getInstance().getInt("KEY_FANS_STATUS_CHANGE");
    }

    public void addFansStatusChange() {
        UserPrefs.getInstance().setInt("KEY_FANS_STATUS_CHANGE", getFansStatusChange() + 1);
    }

    public void clearFansStatusChange() {
        UserPrefs.getInstance().setInt("KEY_FANS_STATUS_CHANGE", 0);
    }
}
