/*
 * Keeps a validate-id count and a list of ids from user settings in memory, and reloads both on
 * login. setIds replaces the list and writes it out as JSON. The count is only ever read from
 * settings, and both login and logout post it as a ValidateIdChangedEvent. getInstance hands out
 * one shared, lazily created object.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ValidateIdSettings extends AccountListener {

    private static ValidateIdSettings instance;

    public static synchronized ValidateIdSettings getInstance(){
        if(instance==null){
            instance = new ValidateIdSettings();
        }
        return instance;
    }

    public ValidateIdSettings(){
        super(true);
    }

    /**
     * Read once at construction, after super(true), with 0 passed as the fallback; no method here
     * writes this setting.
     */
    private int validateIdCount = UserSettingsModel.queryValueInteger("USER_SETTING_NEW_VALIDATEIDCOUNT_CHANGE",0);

    private List<Integer> ids = loadIds();

    private List<Integer> loadIds(){
        String validateIdsStr = UserSettingsModel.queryValue("USER_SETTING_VALIDATEIDFLOW_IDS","");
        List<Integer> ints;
        // Null or empty text gives a new empty list; otherwise stored JSON array text is parsed
        // into integers.
        if(validateIdsStr!=null && !validateIdsStr.equals("")){
            ints = JSON.parseArray(validateIdsStr,Integer.class);
        }else{
            ints = new ArrayList<Integer>();
        }
        return ints;
    }
    /**
     * Keeps the caller's list object and persists it; unlike login and logout, it posts no event.
     */
    public void setIds(List<Integer> ids){
        this.ids = ids;
        UserSettingsModel.setValue("USER_SETTING_VALIDATEIDFLOW_IDS", JsonUtil.toJsonArray(this.ids));
    }

    public List<Integer> getIds(){
        return this.ids;
    }

    @Override
    protected void onLogout() {
        // Clears only the in-memory count; stored settings and the id list stay for the next
        // onLogin.
        validateIdCount = 0;
        de.greenrobot.event.EventBus.getDefault().post(new ValidateIdChangedEvent(validateIdCount));
    }

    @Override
    protected void onLogin() {
        this.validateIdCount = UserSettingsModel.queryValueInteger("USER_SETTING_NEW_VALIDATEIDCOUNT_CHANGE",0);
        this.ids = loadIds();
        de.greenrobot.event.EventBus.getDefault().post(new ValidateIdChangedEvent(validateIdCount));
    }
}
