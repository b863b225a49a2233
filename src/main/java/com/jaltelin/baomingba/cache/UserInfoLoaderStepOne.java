package com.jaltelin.baomingba.cache;

import com.alibaba.fastjson.JSONObject;

/**
 *
 * 加载新的个人信息(第1步)
 */
class UserInfoLoaderStepOne implements JsonResultCallback {

    final AccountManager owner;

    final CompleteCallback callback;

    UserInfoLoaderStepOne(AccountManager owner, CompleteCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onJsonResult(JSONObject data) {
        // Step one ignores the JSON data and starts step two through loadPersonInfo.
        owner.loadPersonInfo(new UserInfoLoaderStepTwo(this));
    }
}
