/*
 * Receives the push SDK's callbacks for the app. Transparent messages are acknowledged back to the
 * SDK and logged, and their payload bytes are turned into a string for PushDispatcher. A new
 * client id is uploaded to the server, saved in UserPrefs and, for a logged-in user, bound to the
 * device id, mirroring the client-id path in PushBroadcastReceiver. Command results are sorted by
 * action number into small logging helpers, and the remaining callbacks only log what they
 * receive. Server replies go to GetuiIdUploadSubscriber and GetuiBindSubscriber on the main
 * thread.
 */
package com.jaltelin.baomingba.core.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetuiIntentService extends GTIntentService {

	public GetuiIntentService() {

	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
		Log.d("GetuiSdkDemo", "onReceiveServicePid -> " + pid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {  // 数据透传

		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();
		// 第三方回执调用接口
		boolean result = PushManager.getInstance().sendFeedbackMessage(context,
				taskid, messageid, 90001);
		// The feedback result is only logged, and the payload is processed whether or not the
		// feedback succeeded.
		Log.d("GetuiSdkDemo", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
		Log.d("GetuiSdkDemo", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid
				+ "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = "
				+ cid);

		// A null payload is logged as an error and nothing is dispatched.
		if (payload == null) {
			Log.e("GetuiSdkDemo", "receiver payload = null");
		} else {
			// The bytes are decoded with the platform default charset, and PushDispatcher then
			// parses the string as a JSON object.
			String data = new String(payload);
			Log.d("GetuiSdkDemo", "receiver payload = " + data);

			handlePayload(context, data);
		}

		Log.d("GetuiSdkDemo", "----------------------------------------------------------------------------------------------");
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e("GetuiSdkDemo", "onReceiveClientId -> " + "clientid = " + clientid);
		// Every client-id callback repeats the upload, save and bind steps in handleClientId.
		handleClientId(clientid);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		Log.d("GetuiSdkDemo", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + cmdMessage);

		int action = cmdMessage.getAction();

		// Each action number selects the helper whose message subtype it is cast to, so each cast
		// holds only if the SDK sends that subtype for that action. Any other action stops after
		// the log line above.
		if (action == 10009) {
			onSetTagResult((SetTagCmdMessage) cmdMessage);
		} else if ((action == 10010)) {
			onBindAliasResult((BindAliasCmdMessage) cmdMessage);
		} else if ((action == 10011)) {
			onUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
		} else if ((action == 10006)) {
			onFeedbackResult((FeedbackCmdMessage) cmdMessage);
		}
	}

	@Override
	public void onNotificationMessageArrived(Context context,
			GTNotificationMessage msg) {
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();

		Log.d("GetuiSdkDemo", "onNotificationMessageArrived -> " + "appid = " + appid
				+ "\ntaskid = " + taskid + "\nmessageid = " + messageid
				+ "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = "
				+ msg.getTitle() + "\ncontent = " + msg.getContent());
	}

	@Override
	public void onNotificationMessageClicked(Context context,
			GTNotificationMessage msg) {
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();

		Log.d("GetuiSdkDemo", "onNotificationMessageClicked -> " + "appid = " + appid
				+ "\ntaskid = " + taskid + "\nmessageid = " + messageid
				+ "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = "
				+ msg.getTitle() + "\ncontent = " + msg.getContent());
	}

	private void onSetTagResult(SetTagCmdMessage setTagCmdMsg) {
		int sn = setTagCmdMsg.getSn();
		int code = setTagCmdMsg.getCode();

		Log.d("GetuiSdkDemo", "settag result sn = " + sn + ", code = " + code);
	}

	private void onBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
		int sn = bindAliasCmdMessage.getSn();
		int code = bindAliasCmdMessage.getCode();

		Log.d("GetuiSdkDemo", "bindAlias result sn = " + sn + ", code = " + code);
	}

	private void onUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
		int sn = unBindAliasCmdMessage.getSn();
		int code = unBindAliasCmdMessage.getCode();

		Log.d("GetuiSdkDemo", "unbindAlias result sn = " + sn + ", code = " + code);
	}

	private void onFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
		String appid = feedbackCmdMsg.getAppid();
		String taskid = feedbackCmdMsg.getTaskId();
		String actionid = feedbackCmdMsg.getActionId();
		String result = feedbackCmdMsg.getResult();
		long timestamp = feedbackCmdMsg.getTimeStamp();
		String cid = feedbackCmdMsg.getClientId();

		Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + "appid = " + appid
				+ "\ntaskid = " + taskid + "\nactionid = " + actionid
				+ "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = "
				+ timestamp);
	}

	private void handlePayload(Context context, String data) {
		// The service itself is passed as the context rather than the callback's context
		// parameter. PushDispatcher keeps it only if no dispatcher exists yet.
		PushDispatcher.getInstance(this).dispatch(data);
	}

	private void handleClientId(final String clientId) {
		DebugLog.logDebug("DevUser", "receive client id: " + clientId);

		UserPrefs.getInstance().getString("KEY_GETUI_CID");
		// 上报 cid 给服务器
		JSONObject params = new JSONObject();
		// The upload body is a fastjson object with a single "cid" entry. The request runs on an
		// io thread and its reply is delivered on the main thread.
		params.put("cid", clientId);
		HttpClient.getService().registerGetui(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new GetuiIdUploadSubscriber(this));

		// save the client id
		UserPrefs.getInstance().setString("KEY_GETUI_CID", clientId);

		// Binding needs both a logged-in user and a non-blank id. The id was already saved above,
		// so it stays stored even when the bind is skipped.
		if (UserPrefs.getInstance().isLoggedIn() && !StringUtil.isBlank(clientId)) {
			// The device id is read from UserPrefs as it stands and sent alongside the client id.
			String deviceId = UserPrefs.getInstance().getString("DEVICE_ID");
            JSONObject param = new JSONObject();
			param.put("cid", clientId);
            param.put("deviceId", deviceId);
			DebugLog.logDebug("DevUser", "sending getuiBind with deviceId: " + deviceId);
			HttpClient.getService().bindGetui(param)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new GetuiBindSubscriber(this));
		}
	}
}
