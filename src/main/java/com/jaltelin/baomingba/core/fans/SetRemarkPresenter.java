/*
 * Saves a remark for another user by posting a JSON body with the remark and otherPid fields. The
 * call runs on the io scheduler, and SetRemarkCallback receives the result on the main thread.
 */
package com.jaltelin.baomingba.core.fans;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetRemarkPresenter extends BasePresenter<SetRemarkView>{
    public SetRemarkPresenter(SetRemarkView activeView) {
        super(activeView);
    }

    public void saveRemark(String userId, String remark) {
        final JSONObject params = new JSONObject();
        params.put("remark", remark);
        params.put("otherPid", userId);
        HttpClient.getService().updateRemark(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetRemarkCallback(this));
    }
}
