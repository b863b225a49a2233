/*
 * Each public method takes one call from HttpClient.getService() and passes it through request,
 * which runs it on the IO scheduler and delivers the outcome to the caller's Subscriber on the
 * Android main thread. Methods whose screens read JSON first map the response through asJson. POST
 * bodies are built as JSONObjects, mostly one key from body. Contacts calls adapt a
 * ContactsCallback through ContactsSubscriber. The single instance keeps no per-request state, so
 * calls are independent and may be made in any order.
 */
package com.jaltelin.baomingba.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.model.ContactBasicPhoneContact;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.callback.ContactsCallback;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.authenticate.BindPhoneResponse;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.response.publish.ScenesResponse;
import com.jaltelin.baomingba.network.response.recommend.BannerResponse;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 回调风格的接口入口：每个方法发出 BaomingbaApi 中对应的请求，在主线程把结果交给回调。
 * 部分页面按 JSON 读取结果，这些方法把返回的对象转成 JSONObject 再交出。
 */
public class ApiClient {

    private static ApiClient instance;

    /**
     * Synchronized so two threads asking at once cannot each create an instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiClient() {
    }

    /**
     * Subscribing here starts the request at once; nothing is cached, so each call sends a fresh
     * request and the Subscriber receives one result, on the main thread, where it may touch
     * views.
     */
    private static <T> void request(Observable<T> observable, Subscriber<? super T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * fastjson's toJSON turns a response bean into a JSONObject of its properties; the cast
     * assumes every response given here is an object, not an array or a plain value.
     */
    private static Observable<JSONObject> asJson(Observable<?> observable) {
        return observable.map(new Func1<Object, JSONObject>() {
            @Override
            public JSONObject call(Object response) {
                return (JSONObject) JSON.toJSON(response);
            }
        });
    }

    /**
     * Builds a fresh object per call, for example body("phone", "138...") gives
     * {"phone":"138..."}; callers may add more keys, as sendBindCode does.
     */
    private static JSONObject body(String key, Object value) {
        JSONObject params = new JSONObject();
        params.put(key, value);
        return params;
    }

    // ----- 活动、报名与签到 -----

    public void shareToMoment(String eventId, String content, Subscriber<? super EmptyResponse> callback) {
        // Content goes in the request body and the event id in the call itself.
        request(HttpClient.getService().shareEventToMoment(eventId, body("content", content)), callback);
    }

    /**
     * 报名、签到前确认活动仍然有效；活动被删除或屏蔽时走失败回调。
     */
    public void getEventStatus(String eventId, Subscriber<? super EventGenericResponse<EventItem>> callback) {
        request(HttpClient.getService().getEventBrief(eventId), callback);
    }

    public void getEventDetail(String eventId, Subscriber<? super EventGenericResponse<EventDetailModel>> callback) {
        // Detail for the sign-in screen comes from the service's sign-in call for this event.
        request(HttpClient.getService().getEventSignin(eventId), callback);
    }

    public void signIn(String eventId, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().signInEvent(eventId), callback);
    }

    public void getSignUpForm(String eventId, Subscriber<? super SignUpForm> callback) {
        request(HttpClient.getService().getSignUpForm(eventId), callback);
    }

    /**
     * 提交报名表。结果以 JSON 交出，其中 signin 为 0 表示等待审核。
     * 扫码签到时报名也走同一个接口，由服务器决定是否同时签到。
     */
    public void signUp(SignUpForm form, String signInId, boolean signInMode, Subscriber<? super JSONObject> callback) {
        // Only the event id and the filled form results are sent, with the response converted so
        // the caller reads fields such as signin by name.
        request(asJson(HttpClient.getService().signUpEvent(form.getEventId(), form.getFormResults())), callback);
    }

    public void getInvitedEvents(String anchor, int limit, Subscriber<? super JSONObject> callback) {
        request(asJson(HttpClient.getService().getInvitedEvents(anchor, limit)), callback);
    }

    // ----- 发布 -----

    public void requestUploadInfo(Subscriber<? super QiniuTokenResponse> callback) {
        request(HttpClient.getService().getQiniuPhotoToken(), callback);
    }

    public void requestBanners(Subscriber<? super BannerResponse> callback) {
        request(HttpClient.getService().getBanners(), callback);
    }

    public void requestHotTemplates(Subscriber<? super ScenesResponse> callback) {
        request(HttpClient.getService().getScenesForApp(), callback);
    }

    // ----- 账号 -----

    public void postFeedback(String content, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().postFeedback(body("content", content)), callback);
    }

    public void sendRegisterCode(String phone, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().registerPhone(body("phone", phone)), callback);
    }

    public void checkRegisterCode(String code, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().registerCode(body("code", code)), callback);
    }

    public void sendResetPasswordCode(String phone, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().resetPwdByPhone(body("phone", phone)), callback);
    }

    public void checkResetPasswordCode(String code, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().resetPwdByCode(body("code", code)), callback);
    }

    public void sendBindCode(String phone, Subscriber<? super BindPhoneResponse> callback) {
        // The bind request carries a version field next to the phone, so body is extended here
        // rather than used alone.
        JSONObject params = body("phone", phone);
        params.put("version", 2);
        request(HttpClient.getService().bindPhone(params), callback);
    }

    public void checkBindCode(String code, Subscriber<? super EmptyResponse> callback) {
        request(HttpClient.getService().bindCode(body("code", code)), callback);
    }

    /**
     * 更换手机号时校验新号码收到的验证码，与绑定手机号使用同一接口。
     */
    public void checkChangeCode(String code, Subscriber<? super EmptyResponse> callback) {
        checkBindCode(code, callback);
    }

    public void uploadClientId(String clientId, Subscriber<? super EmptyResponse> callback) {
        // The push client id is sent under the key cid.
        request(HttpClient.getService().registerGetui(body("cid", clientId)), callback);
    }

    // ----- 好友与通讯录 -----

    public void searchUserByPhone(String phone, Subscriber<? super JSONObject> callback) {
        request(HttpClient.getService().searchUserByPhone(phone), callback);
    }

    public void fetchFriends(Subscriber<? super FriendsResponse> callback) {
        request(HttpClient.getService().getFriends(), callback);
    }

    public void getFriendInvitations(Subscriber<? super JSONObject> callback) {
        request(HttpClient.getService().getFriendInvitations(), callback);
    }

    public void getWeixinFriends(Subscriber<? super JSONObject> callback) {
        request(HttpClient.getService().getWeixinFriends(), callback);
    }

    /**
     * 未绑定微信时服务器返回错误，回调走失败；已绑定时得到微信好友。
     */
    public void checkWeixinBinding(Subscriber<? super JSONObject> callback) {
        getWeixinFriends(callback);
    }

    /**
     * 好友、邀请人及邀请数，以 JSON 交给回调
     */
    public void getContacts(ContactsCallback callback) {
        // Same friends call as fetchFriends, but the result arrives as JSON through the
        // ContactsCallback instead of a typed response.
        request(asJson(HttpClient.getService().getFriends()), new ContactsSubscriber(callback));
    }

    public void uploadPhoneContacts(ArrayList<ContactBasicPhoneContact> contacts, ContactsCallback callback) {
        // Each contact becomes {"phone", "username"}; two contacts give a two-element array under
        // contacts, and an empty list sends an empty array.
        JSONArray array = new JSONArray();
        for (ContactBasicPhoneContact contact : contacts) {
            JSONObject item = new JSONObject();
            item.put("phone", contact.getPhone());
            item.put("username", contact.getUsername());
            array.add(item);
        }
        request(HttpClient.getService().uploadPhoneContacts(body("contacts", array)), new ContactsSubscriber(callback));
    }

    /**
     * Hands the JSON result or the error code to a ContactsCallback, then calls its onFinish.
     */
    static class ContactsSubscriber extends ApiSubscriber<JSONObject> {
        /**
         * Runs the ContactsCallback's steps in order: first the outcome, then onFinish on both
         * paths, so a caller can end a loading state in onFinish alone.
         */
        final ContactsCallback callback;

        ContactsSubscriber(ContactsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject json) {
            callback.onSuccess(json);
            callback.onFinish();
        }

        @Override
        public void onFail(NetworkResponse nr) {
            // Only the response code is passed on; the message argument is always null.
            callback.onFailure(nr.getCode(), null);
            callback.onFinish();
        }
    }
}
