/*
 * Receives push broadcasts whose extras carry an integer "action" and routes them. A payload
 * action decodes the byte array and hands it to PushDispatcher. A client-id action uploads the id
 * and stores it under "KEY_GETUI_CID"; when a user is logged in and the id is not blank, it also
 * binds the id to the stored device id. Other action values are logged and ignored.
 */
package com.jaltelin.baomingba.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushBroadcastReceiver extends BroadcastReceiver {
	public static StringBuilder messageLog = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		DebugLog.logInfo("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		dispatchAction(context, bundle);
	}

	private void dispatchAction(Context context, Bundle bundle) {
		switch (bundle.getInt("action")) {
		case 10001:// 获取透传(payload)数据
			byte[] payload = bundle.getByteArray("payload");
			// A missing payload is skipped without a log; otherwise the bytes are decoded with the
			// default charset before dispatch.
			if (payload != null) {
				String data = new String(payload);
				PushDispatcher.getInstance(context).dispatch(data);
			}
			break;

		case 10002:// 获取ClientID(CID)
			bindClientId(context, bundle);
			break;

		default:
			break;
		}
	}

	private void bindClientId(Context context, Bundle bundle) {
		String cid = bundle.getString("clientid");
		DebugLog.logDebug("DevUser", "receive client id: " + cid);

		UserPrefs.getInstance().getString("KEY_GETUI_CID");
		// 上报 cid 给服务器
		JSONObject params = new JSONObject();
		params.put("cid", cid);
		// The upload is sent before the login check, so it goes out even when nobody is logged in
		// or the id is blank.
		HttpClient.getService().registerGetui(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ReceiverUploadSubscriber(this));

		// save the client id
		UserPrefs.getInstance().setString("KEY_GETUI_CID", cid);

		// The bind needs both a logged-in user and a non-blank id. The id was already saved above,
		// so a skipped bind still leaves it stored.
		if (UserPrefs.getInstance().isLoggedIn() && !StringUtil.isBlank(cid)) {
			String deviceId = UserPrefs.getInstance().getString(
					"DEVICE_ID");
            JSONObject param = new JSONObject();
			param.put("cid", cid);
            param.put("deviceId", deviceId);
			DebugLog.logDebug("DevUser", "sending getuiBind with deviceId: " + deviceId);
			HttpClient.getService().bindGetui(param)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ReceiverBindSubscriber(this));
		}
	}

}
