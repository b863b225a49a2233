/*
 * Reads userGuideMessage, converts its guides array into UserGuideModel objects with fastjson, and
 * posts them together with the type as a GuideInfo. A push without that object is ignored.
 */
package com.jaltelin.baomingba.core.push.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.GuideInfo;
import com.jaltelin.baomingba.model.UserGuideModel;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Category 13: the server sends the user guides shown on top of the "my events" tab. EventManager
 * receives them as GuideInfo and refreshes the list.
 */
public class UserGuidePushHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgJson) {
        JSONObject guideObj = msgJson.getJSONObject("userGuideMessage");
        if (guideObj == null) {
            return;
        }
        // A missing type reads as 0.
        int type = guideObj.getIntValue("type");
        JSONArray guideArray = guideObj.getJSONArray("guides");
        // A missing guides array becomes an empty list, so subscribers never receive null guides.
        List<UserGuideModel> guides = guideArray == null ? new ArrayList<UserGuideModel>()
                : guideArray.toJavaList(UserGuideModel.class);
        EventBus.getDefault().post(new GuideInfo(type, guides));
    }
}
