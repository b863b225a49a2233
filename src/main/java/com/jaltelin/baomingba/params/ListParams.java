/*
 * Puts listType under index and type under actCat in a fastjson JSONObject that is local to the
 * call.
 */
package com.jaltelin.baomingba.params;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public class ListParams {
    public static void buildListParams(Context mContext ,int listType,int type) {

            JSONObject params = new JSONObject();
            params.put("index", Integer.valueOf(listType));
            params.put("actCat", Integer.valueOf(type));

    }

}
