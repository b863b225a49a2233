/*
 * Callback that receives a fastjson object; PersonAccountCallback always passes null.
 */
package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSONObject;

public interface JsonResultCallback {
    public void onJsonResult(JSONObject object);
}
