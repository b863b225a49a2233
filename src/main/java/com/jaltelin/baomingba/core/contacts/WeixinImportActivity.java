/*
 * Shows the WeChat friends passed in by intent as a plain list of names. The ListView and its
 * adapter are built in code, with no layout file.
 */
package com.jaltelin.baomingba.core.contacts;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's WeChat friends (extra INTENT_WEIXIN_FRIENDS, a JSON array of {username}), listed by
 * name.
 */
public class WeixinImportActivity extends com.jaltelin.baomingba.BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("微信好友");
        List<String> names = new ArrayList<>();
        // A missing extra skips parsing and leaves names empty, so the list shows no rows.
        String friendsJson = getIntent().getStringExtra("INTENT_WEIXIN_FRIENDS");
        if (friendsJson != null) {
            JSONArray friends = JSON.parseArray(friendsJson);
            // Every element must be a JSON object. Row order follows array order; for example,
            // index 0 becomes the top row.
            for (int i = 0; i < friends.size(); i++) {
                JSONObject friend = friends.getJSONObject(i);
                names.add(friend.getString("username"));
            }
        }
        ListView listView = new ListView(this);
        // simple_list_item_1 gives one text row per name string.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(listView);
    }
}
