package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信明细中还要显示红点的流水 id
 */
public class ShortMessageFlowManager extends AccountListener {

    private static ShortMessageFlowManager instance;

    public static synchronized ShortMessageFlowManager getInstance() {
        if (instance == null) {
            instance = new ShortMessageFlowManager();
        }
        return instance;
    }

    private ShortMessageFlowManager() {
    }

    public List<Integer> getFlowIds() {
        String json = UserPrefs.getInstance().getString("KEY_SHORT_MESSAGE_FLOW_IDS");
        if (StringUtil.isBlank(json)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, Integer.class);
    }

    public void saveFlowIds(List<Integer> flowIds) {
        UserPrefs.getInstance().setString("KEY_SHORT_MESSAGE_FLOW_IDS", JSON.toJSONString(flowIds));
    }
}
