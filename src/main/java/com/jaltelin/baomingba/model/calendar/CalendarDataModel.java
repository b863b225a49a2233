/*
 * Listens for account login and logout through empty hooks, holds two string-keyed maps of
 * CalendarManageItem and Date values, and parses a calendar JSON payload into EventItem lists
 * keyed by integer.
 */
package com.jaltelin.baomingba.model.calendar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.schema.CalendarManageItem;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarDataModel extends AccountListener {

    Map<String, CalendarManageItem> mCacheModels;

    Map<String, Date> mSyncDateMap;

    @Override
    protected void onLogin() {

    }

    @Override
    protected void onLogout() {

    }

    // Turns the "eventMap" object (day key -> event list) into a map keyed by integer
    private Map<Integer, List<EventItem>> parseJson(String json) {

        final JSONObject jsonObject = JSON.parseObject(json);

        final JSONObject eventMap = jsonObject.getJSONObject("eventMap");

        // A payload without an "eventMap" object gives null, not an empty map, so callers must
        // check for null.
        if (eventMap == null) {
            return null;
        }
        final String jsonString = eventMap.toJSONString();
        // Re-parsing the text yields a plain Map; each value must be a JSON array, or the cast
        // below throws ClassCastException.
        final Map jsonMap = (Map) JSON.parse(jsonString);
        final Set<String> keySets = jsonMap.keySet();

        final HashMap<Integer, List<EventItem>> resultMap = new HashMap<>();

        for (String key : keySets) {
            final JSONArray dateList = (JSONArray) jsonMap.get(key);
            final String dateString = dateList.toJSONString();
            final List<EventItem> events = JSON.parseArray(dateString, EventItem.class);
            // Each key must be integer text, e.g. "7" becomes 7; any other key throws
            // NumberFormatException and no partial map is returned.
            resultMap.put(Integer.valueOf(key), events);
        }
        return resultMap;
    }
}
