/*
 * Keeps a per-account balance count and a list of balance ids both in memory and in user settings.
 * Both values are read from settings when the object is built and again on login, while the
 * setters write memory and settings together. A change to the count, a login and a logout each
 * post a BalanceChangedEvent on the greenrobot EventBus so that views can refresh. getInstance
 * hands out one shared, lazily created object.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BalanceSettings extends AccountListener {

    private static BalanceSettings instance;

    public static synchronized BalanceSettings getInstance(){
        if(instance==null){
            instance = new BalanceSettings();
        }
        return instance;
    }

    public BalanceSettings(){
        super(true);
    }

    /**
     * Field initialisers run after super(true) returns, so this reads the stored count at
     * construction, with 0 passed as the fallback.
     */
    private int balanceCount = UserSettingsModel.queryValueInteger("USER_SETTING_NEW_BALANCE_CHANGE",0);
    private List<Integer> balanceIds = loadBalanceIds();

    private List<Integer> loadBalanceIds(){
        String balanceIdsStr = UserSettingsModel.queryValue("USER_SETTING_BALANCE_IDS","");
        List<Integer> ints;
        // Null or empty text gives a new empty ArrayList; otherwise stored JSON array text such as
        // [3,7] is parsed into the integers 3 and 7.
        if(balanceIdsStr!=null && !balanceIdsStr.equals("")){
            ints = JSON.parseArray(balanceIdsStr,Integer.class);
        }else{
            ints = new ArrayList<Integer>();
        }
        return ints;
    }

    /**
     * Updates memory, persists the value, then posts it, so any listener sees the value that was
     * just stored.
     */
    public void setBalanceCount(int balanceCountCache){
        this.balanceCount = balanceCountCache;
        UserSettingsModel.setValue("USER_SETTING_NEW_BALANCE_CHANGE",this.balanceCount);
        de.greenrobot.event.EventBus.getDefault().post(new BalanceChangedEvent(this.balanceCount));
    }

    /**
     * Duplicates are skipped: adding 5 to [3,5] writes nothing, while adding 7 appends it and
     * rewrites the whole list as a JSON array.
     */
    public void addBalanceId(int id){
        if(!this.balanceIds.contains(id)){
            this.balanceIds.add(id);
            UserSettingsModel.setValue("USER_SETTING_BALANCE_IDS",JsonUtil.toJsonArray(this.balanceIds));
        }
    }

    /**
     * Keeps the caller's list object itself, so later addBalanceId calls append to that same list;
     * no event is posted here.
     */
    public void setBalanceIds(List<Integer> ids){
        this.balanceIds = ids;
        UserSettingsModel.setValue("USER_SETTING_BALANCE_IDS",JsonUtil.toJsonArray(this.balanceIds));
    }

    public int getBalanceCount(){
        return this.balanceCount;
    }

    /**
     * Returns the live list, so edits made through it reach settings only when addBalanceId or
     * setBalanceIds next writes.
     */
    public List<Integer> getBalanceIds(){
        return this.balanceIds;
    }

    @Override
    protected void onLogout() {
        // Only the in-memory count is reset; the stored count and id list stay as they were and
        // are read back by onLogin.
        balanceCount = 0;
        de.greenrobot.event.EventBus.getDefault().post(new BalanceChangedEvent(balanceCount));
    }

    @Override
    protected void onLogin() {
        // Replaces both in-memory values with what settings now hold, then announces the reloaded
        // count.
        this.balanceCount = UserSettingsModel.queryValueInteger("USER_SETTING_NEW_BALANCE_CHANGE",0);
        this.balanceIds = loadBalanceIds();
        de.greenrobot.event.EventBus.getDefault().post(new BalanceChangedEvent(balanceCount));
    }
}
