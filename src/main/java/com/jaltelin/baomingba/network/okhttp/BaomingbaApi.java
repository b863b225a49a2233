/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls on its backend. They
 * cover payment passwords and pay orders, withdrawals and refunds, paid packages, coupons, events
 * with their signups, comments, votes and photo walls, people, organisations, messages and search.
 * Retrofit builds each request from a method's annotations: the verb and relative path, @Path
 * values put into the braces, @Query values appended to the URL, and @Body objects serialized by
 * whatever converter the Retrofit instance was built with. Nothing here holds state, so calls are
 * independent, and the rx.Observable methods send no request until they are subscribed. Many list
 * endpoints take the same two queries, "an" and "l"; a null String or boxed value is left off the
 * URL, while an int is always sent, zero included.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.core.contacts.orgVip.JoinOrgVipResponse;
import com.jaltelin.baomingba.core.pay.userverify.UserVerifyResponse;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;
import com.jaltelin.baomingba.model.BallotItem;
import com.jaltelin.baomingba.model.CommentForm;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.model.EventIntroModel;
import com.jaltelin.baomingba.model.EventManageModel;
import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.model.FollowedOrgModel;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.model.NameListUpdateForm;
import com.jaltelin.baomingba.model.OrgEventModel;
import com.jaltelin.baomingba.model.ReportAbuseForm;
import com.jaltelin.baomingba.model.ReviewContentModel;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.model.UserInfo;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.model.event.StatisticRecord;
import com.jaltelin.baomingba.network.response.authenticate.AuthWechatResponse;
import com.jaltelin.baomingba.network.response.authenticate.BindPhoneResponse;
import com.jaltelin.baomingba.network.response.authenticate.ChangeCoverResponse;
import com.jaltelin.baomingba.network.response.authenticate.LoginResponse;
import com.jaltelin.baomingba.network.response.authenticate.PersonInfoResponse;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;
import com.jaltelin.baomingba.network.response.coupon.ApplicableStoreResponse;
import com.jaltelin.baomingba.network.response.coupon.CouponDetailResponse;
import com.jaltelin.baomingba.network.response.coupon.CouponListResponse;
import com.jaltelin.baomingba.network.response.coupon.UseCouponResponse;
import com.jaltelin.baomingba.network.response.data.DataInfoResponse;
import com.jaltelin.baomingba.network.response.events.BallotResultResponse;
import com.jaltelin.baomingba.network.response.events.CalendarResponse;
import com.jaltelin.baomingba.network.response.events.CommentDetailResponse;
import com.jaltelin.baomingba.network.response.events.CommentListResponse;
import com.jaltelin.baomingba.network.response.events.EventExpertResponse;
import com.jaltelin.baomingba.network.response.events.EventGalleryResponse;
import com.jaltelin.baomingba.network.response.events.EventGalleryUploadPhotosResponse;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;
import com.jaltelin.baomingba.network.response.events.FinishPreSignUpResponse;
import com.jaltelin.baomingba.network.response.events.GetCertificationResponse;
import com.jaltelin.baomingba.network.response.events.GoodsGenericResponse;
import com.jaltelin.baomingba.network.response.events.GoodsOrderCalendarResponse;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;
import com.jaltelin.baomingba.network.response.events.GoodsOrderListResponse;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;
import com.jaltelin.baomingba.network.response.events.InvitationCardResponse;
import com.jaltelin.baomingba.network.response.events.MessageCenterResponse;
import com.jaltelin.baomingba.network.response.events.MessageListResponse;
import com.jaltelin.baomingba.network.response.events.PublishEventResponse;
import com.jaltelin.baomingba.network.response.events.QrCodeResponse;
import com.jaltelin.baomingba.network.response.events.RecTemplateResponse;
import com.jaltelin.baomingba.network.response.events.SignInKeyResponse;
import com.jaltelin.baomingba.network.response.events.SignupListResponse;
import com.jaltelin.baomingba.network.response.events.SingleMessageResponse;
import com.jaltelin.baomingba.network.response.events.SubCommentsResponse;
import com.jaltelin.baomingba.network.response.events.ValidateCertResponse;
import com.jaltelin.baomingba.network.response.fans.FansListResponse;
import com.jaltelin.baomingba.network.response.fans.FavorLabelResponse;
import com.jaltelin.baomingba.network.response.fans.FetchNameListResponse;
import com.jaltelin.baomingba.network.response.fans.FigureListResponse;
import com.jaltelin.baomingba.network.response.fans.NameListDetailResponse;
import com.jaltelin.baomingba.network.response.fans.NameListResponse;
import com.jaltelin.baomingba.network.response.fans.SetRemarkResponse;
import com.jaltelin.baomingba.network.response.fans.TagCountResponse;
import com.jaltelin.baomingba.network.response.fans.UserStatisticResponse;
import com.jaltelin.baomingba.network.response.identity.SelectIdentityResponse;
import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;
import com.jaltelin.baomingba.network.response.organization.OrgListGenericResponse;
import com.jaltelin.baomingba.network.response.organization.OrgProfileResponse;
import com.jaltelin.baomingba.network.response.pay.AddCashAliCountResponse;
import com.jaltelin.baomingba.network.response.pay.AllWithdrawalRecordsResponse;
import com.jaltelin.baomingba.network.response.pay.AuthenticateBuyResponse;
import com.jaltelin.baomingba.network.response.pay.AuthenticateInfoResponse;
import com.jaltelin.baomingba.network.response.pay.BalanceDetailResponse;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;
import com.jaltelin.baomingba.network.response.pay.BmbBalanceResponse;
import com.jaltelin.baomingba.network.response.pay.BmbCountDownResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPaymentFlowResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;
import com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse;
import com.jaltelin.baomingba.network.response.pay.PaymentOrdersResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessageCountResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessageFlowDetailResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessagePackageResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessageSendResponse;
import com.jaltelin.baomingba.network.response.pay.ValidateIdCountResponse;
import com.jaltelin.baomingba.network.response.pay.ValidateIdFlowDetailResponse;
import com.jaltelin.baomingba.network.response.pay.ValidateIdPackageResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalLimitResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalRecordDetailResponse;
import com.jaltelin.baomingba.network.response.publish.EventEditResponse;
import com.jaltelin.baomingba.network.response.publish.HistoryAddressResponse;
import com.jaltelin.baomingba.network.response.publish.RecommendCoverResponse;
import com.jaltelin.baomingba.network.response.publish.ScenesResponse;
import com.jaltelin.baomingba.network.response.publish.TemplateResponse;
import com.jaltelin.baomingba.network.response.publish.VideoInfoResponse;
import com.jaltelin.baomingba.network.response.publish.ballot.BallotSignupOptionsResponse;
import com.jaltelin.baomingba.network.response.publish.ballot.CanvassDetailRankInfoResponse;
import com.jaltelin.baomingba.network.response.publish.ballot.CanvassDetailResponse;
import com.jaltelin.baomingba.network.response.publish.ballot.CanvassOptionsResponse;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.response.recommend.BannerResponse;
import com.jaltelin.baomingba.network.response.recommend.GuessLikeEventResponse;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;
import com.jaltelin.baomingba.network.response.recommend.RecGroupResponse;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;
import com.jaltelin.baomingba.network.response.recommend.WholesaleEventsResponse;
import com.jaltelin.baomingba.network.response.review.BatchTextPhoneResponse;
import com.jaltelin.baomingba.network.response.search.HotTagsResponse;
import com.jaltelin.baomingba.network.response.search.HotTagsSearchEventResponse;
import com.jaltelin.baomingba.network.response.search.MultiSearchEventResponse;
import com.jaltelin.baomingba.network.response.search.MutiSearchOrgResponse;
import com.jaltelin.baomingba.network.response.search.SearchEventResponse;
import com.jaltelin.baomingba.network.response.search.SearchOrganizationResponse;
import com.jaltelin.baomingba.network.response.search.SearchPersonResponse;
import com.jaltelin.baomingba.network.response.signup.SignupResponse;
import com.jaltelin.baomingba.network.response.startup.CheckUpdateResponse;
import com.jaltelin.baomingba.network.response.startup.CheckVersionResponse;
import com.jaltelin.baomingba.network.response.startup.ClipboardResponse;
import com.jaltelin.baomingba.network.response.startup.DetectNavigatorIconResponse;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;
import com.jaltelin.baomingba.network.response.startup.HomePageProfileResponse;
import com.jaltelin.baomingba.network.response.startup.ManualResponse;
import com.jaltelin.baomingba.network.response.startup.PersonAccountResponse;
import com.jaltelin.baomingba.network.response.startup.PersonDetailResponse;
import com.jaltelin.baomingba.network.response.startup.PersonGuideResponse;
import com.jaltelin.baomingba.network.response.startup.ReleaseNoteResponse;
import com.jaltelin.baomingba.network.response.startup.StartPictureResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoint declarations for the Baomingba service. Each path placeholder in braces is filled by
 * the parameter whose annotation carries the same name, so renaming one means renaming the other.
 * The Java parameter name plays no part in this. Several paths are declared twice with different
 * parameters or return types, for example "event/create", "events/manage", "person/fans/{id}",
 * "messagecenter/messages" and "event/{id}/signup". Changing one of these paths means checking its
 * twin. Every method returns rx.Observable except getGoodDetailCall, getEventDetailCall and
 * getEventManage, which return Call.
 */
public interface BaomingbaApi {


    /**
     * 设置支付密码 old 判断原支付密码
     */
    @POST("set_paypwd_old_pwd")
    rx.Observable<EmptyResponse> setOldPayPwd(@Body JSONObject params);

    /**
     * 设置支付密码 pwd
     */
    @POST("set_paypwd_pwd")
    rx.Observable<EmptyResponse> setPayPwd(@Body JSONObject params);

    /**
     * 设置支付密码 phone
     */
    @POST("set_paypwd_phone")
    rx.Observable<EmptyResponse> sendSetPayPwdPhone();

    /**
     * 设置支付密码 code
     */
    @POST("set_paypwd_code")
    rx.Observable<EmptyResponse> sendSetPayPwdCode(@Body JSONObject params);


    /**
     * 代付 获取微信支付所需参数
     */
    @GET("event/pay/weixin/{eventId}/2")
    rx.Observable<com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse> getEventWeixinPay(
            @Path("eventId") String eventId);


    /**
     * 微信打赏 获取微信支付所需参数
     */
    @POST("event/{eventId}/weixin/tip")
    rx.Observable<com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse> tipEventWeixin(
            @Body JSONObject params, @Path("eventId") String eventId);

    /**
     * 获取代付订单详情
     */
    @GET("event/{eventId}/signup/pay")
    rx.Observable<com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse> getEventSignupPay(@Path("eventId") String eventId);


    /**
     * 微信订单 支付后查询订单结果
     *
     * @param orderNo 订单号
     */
    @GET("goodsorder/detail/{orderNo}")
    rx.Observable<BmbPayResultResponse> getGoodsOrderDetail(@Path("orderNo") String orderNo);

    /**
     * 微信订单 支付后查询支付结果
     *
     * @param bmbPaymentId 订单号
     */
    @GET("paymentorder/detail/{bmbPaymentId}")
    rx.Observable<BmbPayResultResponse> getPaymentOrderDetail(@Path("bmbPaymentId") String bmbPaymentId);

    /**
     * 查询认证信息
     */
    @GET("verify/query")
    rx.Observable<UserVerifyResponse> queryVerify();

    /**
     * 认证绑定手机号
     */
    @POST("verify/verify_bind_phone")
    rx.Observable<EmptyResponse> verifyBindPhone(@Body JSONObject params);

    /**
     * 提交认证信息
     */
    @POST("verify/add")
    rx.Observable<EmptyResponse> addVerify(@Body JSONObject params);

    /**
     * 微信授权
     */
    @POST("auth/wechat")
    rx.Observable<AuthWechatResponse> authWechat(@Body JSONObject params);

    /**
     * Sends a GET to "goodorders/myorder/calendar" with the single query "dt". Retrofit drops a
     * null query value, so getGoodsOrderCalendar(null) requests the bare path. That is the same
     * URL getGoodsOrderById builds when given the order id "calendar", because both share the
     * "goodorders/myorder" prefix. The calendar payload arrives as GoodsOrderCalendarResponse,
     * which is a different type from CalendarResponse, the result of getEventsCalendar, even
     * though that method takes the same "dt" query.
     */
    @GET("goodorders/myorder/calendar")
    rx.Observable<GoodsOrderCalendarResponse> getGoodsOrderCalendar(@Query("dt") String dt);


    /**
     * Lists goods orders with three queries, appended in parameter order. For example,
     * getGoodsOrders(null, 20, "tea") yields "goodorders/myorder?l=20&name=tea": the null "an" is
     * omitted, while "l" is a primitive and is sent even when it is 0. The path has no trailing
     * id, which keeps it apart from getGoodsOrderById, whose {orderId} segment follows the same
     * prefix.
     */
    @GET("goodorders/myorder")
    rx.Observable<GoodsOrderListResponse> getGoodsOrders(@Query("an") String an,
                                                         @Query("l") int l,
                                                         @Query("name") String name);

    /**
     * 通过订单id获取订单信息
     */
    @GET("goodorders/myorder/{orderId}")
    rx.Observable<GoodsOrderLastResponse> getGoodsOrderById(@Path("orderId") String orderId);


    /**
     * 删除订单
     */
    @POST("goodorders/deleteOrder/{orderId}")
    rx.Observable<EmptyResponse> deleteGoodsOrder(@Path("orderId") String orderId);

    /**
     * 获取最后一个订单
     */
    @GET("goodorders/mylastorder")
    rx.Observable<GoodsOrderLastResponse> getMyLastGoodsOrder();


    /**
     * Returns Call, not rx.Observable like the goods order methods around it, so callers handle it
     * differently. The goods id placed here under "uid" is the same kind of id that payGoodWeixin
     * places under "goodId".
     */
    @GET("good/{uid}")
    Call<GoodsGenericResponse<GoodsModel>> getGoodDetailCall(@Path("uid") String uid);


    /**
     * Posts a caller-built JSONObject to "upload_img_code" and expects an EmptyResponse. Which
     * keys go in the body is decided entirely by the caller, because the interface fixes only the
     * path and the result type. Nothing in this declaration ties the call to any other endpoint.
     */
    @POST("upload_img_code")
    rx.Observable<EmptyResponse> uploadImgCode(@Body JSONObject params);

    /**
     * The placeholder is filled from the annotation name "eventId", not from the Java name id. For
     * example, getEventPaymentLeftTime("42") requests "event/42/payment_left_time". Retrofit
     * URL-encodes path values by default, so an id containing "/" is sent as %2F and does not add
     * a path segment. The result is parsed as BmbCountDownResponse.
     */
    @GET("event/{eventId}/payment_left_time")
    rx.Observable<BmbCountDownResponse> getEventPaymentLeftTime(@Path("eventId") String id);

    /**
     * Reads "payment/orders", paged by "an" and by "l", which is taken from pageCount. This path
     * differs by a single character from "payment_orders" (getPaymentOrders) and from
     * "payment/order/{orderId}" (getPaymentOrderFlow), and each of the three returns its own
     * response type, so the separator matters when any of them is edited. Example:
     * getPaymentOrderRecords("abc", 10) yields "payment/orders?an=abc&l=10".
     */
    @GET("payment/orders")
    rx.Observable<BalanceDetailResponse> getPaymentOrderRecords(@Query("an") String an, @Query("l") int pageCount);

    /**
     * Sends only the query "ps", filled from size, and no "an" anchor, unlike the paged lists
     * around it. getCashAccounts(5) therefore requests "cash accounts" as "cashaccounts?ps=5". The
     * accounts come back as WithdrawalAccountsResponse, and those are the records that
     * removeCashAccount and saveCashAccount act on through their JSON bodies.
     */
    @GET("cashaccounts")
    rx.Observable<WithdrawalAccountsResponse> getCashAccounts(@Query("ps") int size);

    /**
     * Removes a withdrawal account. The account to remove is named only inside the caller's
     * JSONObject body, since the path carries no id. The reply is EmptyResponse, so anything the
     * caller needs afterwards, such as the updated account list, has to be fetched again through
     * getCashAccounts.
     */
    @POST("cashaccount/remove")
    rx.Observable<EmptyResponse> removeCashAccount(@Body JSONObject params);

    /**
     * Saves a withdrawal account from a JSONObject body. Unlike removeCashAccount on the
     * neighbouring path, it returns a typed AddCashAliCountResponse, so the saved record's data
     * can be read from this reply without calling getCashAccounts again.
     */
    @POST("cashaccount/save")
    rx.Observable<AddCashAliCountResponse> saveCashAccount(@Body JSONObject params);

    /**
     * A GET with no path values, queries or body, so the request is the same on every call and the
     * server decides the outcome on its own. Only an EmptyResponse comes back.
     */
    @GET("cashaccount/deal_refund")
    rx.Observable<EmptyResponse> getCashDealRefund();

    /**
     * Takes no arguments and returns BmbBalanceResponse. Nothing in the request built here names a
     * user, so any identification has to travel outside this interface, for example in headers
     * added where the client is configured.
     */
    @GET("cash/balance")
    rx.Observable<BmbBalanceResponse> getCashBalance();

    /**
     * Also a parameterless GET. Its WithdrawalLimitResponse is read independently of
     * getCashBalance; nothing in this interface combines the two results or makes one call wait
     * for the other.
     */
    @GET("cash/limit")
    rx.Observable<WithdrawalLimitResponse> getCashLimit();

    /**
     * Fetches one withdrawal record, whose id is placed in the path under "recordId". For example,
     * getCashDetail("77") requests "cash/detail/77". The record's data arrives as
     * WithdrawalRecordDetailResponse.
     */
    @GET("cash/detail/{recordId}")
    rx.Observable<WithdrawalRecordDetailResponse> getCashDetail(@Path("recordId") String recordId);

    /**
     * Pages withdrawal records with the usual "an" and "l" queries. getCashList(null, 20) omits
     * "an" and sends "cash/list?l=20". The result type AllWithdrawalRecordsResponse is separate
     * from the one getCashDetail uses for a single record.
     */
    @GET("cash/list")
    rx.Observable<AllWithdrawalRecordsResponse> getCashList(@Query("an") String an, @Query("l") int l);

    /**
     * Applies for a withdrawal through "cash/apply", with every detail carried in the JSONObject
     * body and only an EmptyResponse returned.
     */
    @POST("cash/apply")
    rx.Observable<EmptyResponse> applyCash(@Body JSONObject params);


    /**
     * Posts a JSONObject to "weixin/withdraw". It has the same shape as applyCash (a body in,
     * EmptyResponse out) but a different path, so which endpoint is hit depends only on which
     * method the caller picks.
     */
    @POST("weixin/withdraw")
    rx.Observable<EmptyResponse> withdrawWeixin(@Body JSONObject params);

    /**
     * 拒绝退款申请
     */
    @POST("refund/rejectappl")
    rx.Observable<BmbRefundResponse> rejectRefundApplication(@Body JSONObject params);

    /**
     * 同意删除申请
     */
    @POST("refund/approvedelappl")
    rx.Observable<BmbRefundResponse> approveRefundDeleteApplication(@Body JSONObject params);

    /**
     * Retrofit maps arguments by their annotations rather than their position, so declaring the
     * body before the path value is harmless. refundCancelActivity(body, "9") posts body to
     * "refund/cancelactivity/9" and parses BmbRefundResponse, the same type returned by the other
     * "refund/" posts.
     */
    @POST("refund/cancelactivity/{eventId}")
    rx.Observable<BmbRefundResponse> refundCancelActivity(@Body JSONObject params, @Path("eventId") String eventId);

    /**
     * Same shape as refundCancelActivity: a body first, then the event id substituted under
     * "eventId". For example, it posts to "refund/requestdelappl/9" when given "9", and returns
     * BmbRefundResponse.
     */
    @POST("refund/requestdelappl/{eventId}")
    rx.Observable<BmbRefundResponse> requestRefundDeleteApplication(@Body JSONObject params,
                                                                    @Path("eventId") String eventId);


    /**
     * 获取认证类型
     */
    @GET("authmember/authtype")
    rx.Observable<AuthenticateInfoResponse> getAuthMemberType();

    /**
     * The Integer parameter is named parentId in Java but is sent as the query "id". Because the
     * type is boxed, a null drops the query entirely, giving "authmember/authtype/done", while 4
     * gives "authmember/authtype/done?id=4". The result type is the same AuthenticateInfoResponse
     * that getAuthMemberType returns.
     */
    @GET("authmember/authtype/done")
    rx.Observable<AuthenticateInfoResponse> getAuthTypeDone(@Query("id") Integer parentId);

    /**
     * Both queries are boxed, so each one is dropped on its own when it is null. For example,
     * getAuthTypeFee(3, null) yields "authmember/authtype/fee?id=3", and getAuthTypeFee(3, 1)
     * yields "authmember/authtype/fee?id=3&t=1". The reply uses AuthenticateBuyResponse, the same
     * type buyAuthMember returns.
     */
    @GET("authmember/authtype/fee")
    rx.Observable<AuthenticateBuyResponse> getAuthTypeFee(@Query("id") Integer id,
                                                          @Query("t") Integer type);

    /**
     * 购买套餐
     */
    @POST("authmember")
    rx.Observable<AuthenticateBuyResponse> buyAuthMember(@Body JSONObject params);

    /**
     * 购买后获取微信支付参数
     */
    @POST("authmember/{authId}/weixin")
    rx.Observable<BmbWxPayResponse> payAuthMemberWeixin(@Body JSONObject params, @Path("authId") Integer authId);

    /**
     * Posts to "auth/auth_bind_phone" and returns EmptyResponse. This is a different path and
     * result type from bindAuthPhone ("auth/bind_phone", BindPhoneResponse) and verifyBindPhone
     * ("verify/verify_bind_phone"), so the three phone-binding calls cannot be swapped for one
     * another.
     */
    @POST("auth/auth_bind_phone")
    rx.Observable<EmptyResponse> authBindPhone(@Body JSONObject params);


    /**
     * 获取短信套餐
     */
    @GET("sms/{userId}/shortMessagePackage")
    rx.Observable<ShortMessagePackageResponse> getShortMessagePackage(@Path("userId") String userId);

    /**
     * 购买短信套餐 获取微信支付参数
     */
    @POST("sms/{packageId}/shortMessagePackage/weixin")
    rx.Observable<BmbWxPayResponse> payShortMessagePackageWeixin(@Body JSONObject params, @Path("packageId") Integer packageId);

    /**
     * 获取短信次数
     */
    @GET("sms/allcounts")
    rx.Observable<ShortMessageCountResponse> getSmsAllCounts();

    /**
     * 获取短信流水详情
     */
    @GET("sms/shortMessageflows")
    rx.Observable<ShortMessageFlowDetailResponse> getShortMessageFlows(@Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取短信草稿箱信息
     */
    @GET("sms/{eventId}/shortMessageSend/temp/fetch")
    rx.Observable<ShortMessageSendResponse> fetchTempShortMessageSend(@Path("eventId") String eventId);

    /**
     * 获取短信发送详情
     */
    @GET("sms/{smsSendId}/shortMessageSend/detail/fetch")
    rx.Observable<ShortMessageSendResponse> fetchShortMessageSend(@Path("smsSendId") Integer smsSendId);


    /**
     * 获取身份认证套餐
     */
    @GET("vid/{userId}/validateIdPackage")
    rx.Observable<ValidateIdPackageResponse> getValidateIdPackage(@Path("userId") String userId);

    /**
     * 购买身份认证套餐 获取微信支付参数
     */
    @POST("vid/{packageId}/validateIdPackage/weixin")
    rx.Observable<BmbWxPayResponse> payValidateIdPackageWeixin(@Body JSONObject params, @Path("packageId") Integer packageId);


    /**
     * 获取身份认证次数
     */
    @GET("vid/allcounts")
    rx.Observable<ValidateIdCountResponse> getValidateIdCounts();


    /**
     * 获取身份认证流水详情
     */
    @GET("vid/validateIdflows")
    rx.Observable<ValidateIdFlowDetailResponse> getValidateIdFlows(@Query("an") String anchorId, @Query("l") int limit);


    /**
     * 获取群聊成员
     */
    @POST("imchatgroupusers")
    rx.Observable<GroupDetailResponse> fetchChatGroupUsers(@Body JSONObject params);

    /**
     * 获取优惠券详情
     */
    @GET("coupon/{couponId}")
    rx.Observable<CouponDetailResponse> getCouponDetail(@Path("couponId") String couponId);


    /**
     * 核销优惠券
     */
    @POST("coupon/{couponId}/use")
    rx.Observable<UseCouponResponse> useCoupon(@Path("couponId") String couponId);

    /**
     * 获取优惠券使用商家详情
     */
    @GET("coupon/{couponId}/sub-merchants")
    rx.Observable<ApplicableStoreResponse> getCouponSubMerchants(@Path("couponId") String couponId);

    /**
     * 获取个人数据信息
     */
    @GET("person/data_info")
    rx.Observable<DataInfoResponse> getPersonDataInfo();

    /**
     * 获取可用优惠券列表
     */
    @GET("available/coupons")
    rx.Observable<CouponListResponse> getAvailableCoupons(@Query("an") String an, @Query("l") int l);

    /**
     * 获取失效优惠券列表
     */
    @GET("invalid/coupons")
    rx.Observable<CouponListResponse> getInvalidCoupons(@Query("an") String an, @Query("l") int l);

    /**
     * 获取新标签数量
     */
    @GET("tag_count/new")
    rx.Observable<TagCountResponse> getNewTagCount();

    /**
     * 获取新标签
     */
    @GET("tags/new")
    rx.Observable<FavorLabelResponse> getNewTags();

    /**
     * 获取标签
     */
    @GET("tags")
    rx.Observable<FavorLabelResponse> getTags();

    /**
     * 提交标签
     */
    @POST("tags/post")
    rx.Observable<EmptyResponse> postTags(@Body JSONObject params);

    /**
     * 提交新标签
     */
    @POST("tags/post/new")
    rx.Observable<EmptyResponse> postNewTag(@Body JSONObject params);

    /**
     * 获取热门标签
     */
    @GET("search/tags")
    rx.Observable<HotTagsResponse> getHotTags();

    /**
     * 按标签搜索活动
     */
    @GET("search/tag")
    rx.Observable<HotTagsSearchEventResponse> searchEventsByTag(@Query("uid") int tagId,
                                                                @Query("an") String anchorId,
                                                                @Query("l") int limit);

    /**
     * 获取个人二维码
     */
    @GET("person/qrcode")
    rx.Observable<QrCodeResponse> getPersonQrCode();


    /**
     * 注册 手机号
     */
    @POST("reg_phone")
    rx.Observable<EmptyResponse> registerPhone(@Body JSONObject params);

    /**
     * 注册 验证码
     */
    @POST("reg_code")
    rx.Observable<EmptyResponse> registerCode(@Body JSONObject params);

    /**
     * 注册密码接口
     */
    @POST("reg_pwd")
    rx.Observable<EmptyResponse> registerPwd(@Body JSONObject params);

    /**
     * 获取推荐封面
     */
    @GET("pictures")
    rx.Observable<RecommendCoverResponse> getPictures();

    /**
     * A parameterless GET on "payment_orders", returning PaymentOrdersResponse. It is separate
     * from "payment/orders", which is paged and returns BalanceDetailResponse; the only difference
     * between the two paths is the underscore.
     */
    @GET("payment_orders")
    rx.Observable<PaymentOrdersResponse> getPaymentOrders();

    /**
     * 获取场景自定义模板
     */
    @GET("{id}/scene_custom_template")
    rx.Observable<RecTemplateResponse> getSceneCustomTemplate(@Path("id") int id);

    /**
     * 获取启动图
     */
    @GET("app_start_picture")
    rx.Observable<StartPictureResponse> getAppStartPicture();

    /**
     * 获取场景列表
     */
    @GET("scenes_for_app")
    rx.Observable<ScenesResponse> getScenesForApp();

    /**
     * 获取轮播图数据接口
     */
    @GET("banners")
    rx.Observable<BannerResponse> getBanners();

    /**
     * 获取推荐组织者
     */
    @GET("organizers/recommend")
    rx.Observable<GuessOrganizerResponse> getRecommendOrganizers(@Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取推荐达人
     */
    @GET("talents/recommend")
    rx.Observable<EventExpertResponse> getRecommendTalents(@Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取商品列表
     */
    @GET("goods")
    rx.Observable<WholesaleEventsResponse> getGoods(@Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取推荐组织 城市参数
     */
    @GET("orgs/recommend")
    rx.Observable<RecGroupResponse> getRecommendOrgs(@Query("an") String anchorId, @Query("l") int limit, @Query("cc") String city);

    /**
     * 获取热门活动
     */
    @GET("events/hot")
    rx.Observable<EventsGenericResponse<HotEvtRecord>> getHotEvents(@Query("cc") String city, @Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取活动广场(220)/校园专区(221)的活动 城市参数
     */
    @GET("events/square")
    rx.Observable<EventsGenericResponse<EventIntroModel>> getSquareEvents(@Query("scene") int sceneType, @Query("cc") int cityCode, @Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取首页你喜欢的推荐
     */
    @GET("home/recommend/from_tags")
    rx.Observable<GuessLikeEventResponse> getRecommendFromTags(@Query("an") String anchorId, @Query("l") int limit, @Query("cc") String city);

    /**
     * 获取首页福利推荐
     */
    @GET("home/recommend/welfare")
    rx.Observable<WelfareEventsResponse> getRecommendWelfare(@Query("an") String anchorId, @Query("l") int limit, @Query("cc") String city);

    /**
     * 获取推荐活动
     */
    @GET("recommend/events")
    rx.Observable<EventsGenericResponse<ServiceRecommendEventItem>> getRecommendEvents(@Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取邀请我的活动
     */
    @GET("events/invited")
    rx.Observable<EventsGenericResponse<InvitedEventItem>> getInvitedEvents(@Query("an") String anchorId, @Query("l") int limit);


    /**
     * 登录
     */
    @POST("login")
    rx.Observable<LoginResponse> submitLogin(@Body JSONObject params);


    /**
     * 获取个人页的活动列表
     */
    @GET("person/{id}/main/events")
    rx.Observable<EventsGenericResponse<HomepageEventModel>> getPersonMainEvents(@Path("id") String id, @Query("an") String anchorId, @Query("l") int limit);

    /**
     * 获取活动详情
     */
    @GET("event/{id}")
    rx.Observable<EventGenericResponse<EventDetailModel>> getEventDetail(@Path("id") String id, @Query("al") int al, @Query("from") String from);

    /**
     * 获取活动详情 同步调用
     */
    @GET("event/{id}")
    Call<EventGenericResponse<EventDetailModel>> getEventDetailCall(@Path("id") String id, @Query("al") int al, @Query("from") String from);


    /**
     * 获取邀请卡信息
     */
    @GET("event/{eventId}/invitation/card")
    rx.Observable<InvitationCardResponse> getEventInvitationCard(@Path("eventId") String eventId);


    /**
     * 获取活动总结卡片信息
     */
    @GET("event/{eventId}/summary/card")
    rx.Observable<InvitationCardResponse> getEventSummaryCard(@Path("eventId") String eventId);

    /**
     * 获取群积分排行榜
     */
    @GET("group_point_rank/{eventId}")
    rx.Observable<GroupPointRankResponse> getGroupPointRank(@Path("eventId") String eventId);


    /**
     * 请求评论列表
     */
    @GET("event/{id}/comments")
    rx.Observable<CommentListResponse> getEventComments(@Path("id") String eventId,
                                                        @Query("li") long lastId,
                                                        @Query("l") int pageSize);

    /**
     * The int is turned into a path segment, so removeComment(15) posts to "comment/15/remove".
     * The Java name eventCommentId has no effect; the "id" in the annotation is what fills the
     * braces. No body is sent.
     */
    @POST("comment/{id}/remove")
    rx.Observable<EmptyResponse> removeComment(@Path("id") int eventCommentId);

    /**
     * Posts with no body to "event/comments_change/{commentId}", and the int value forms the last
     * segment. For example, changeComment(15) posts to "event/comments_change/15". Whatever change
     * is made is chosen by the server, since the request carries nothing else.
     */
    @POST("event/comments_change/{commentId}")
    rx.Observable<EmptyResponse> changeComment(@Path("commentId") int eventCommentId);

    /**
     * 根据评论Id获取评论详情
     */
    @GET("event/comments/{commentId}")
    rx.Observable<CommentDetailResponse> getCommentDetail(@Path("commentId") int commentId);

    /**
     * 加载子评论
     */
    @GET("event/comments_load/{id}")
    rx.Observable<SubCommentsResponse> loadSubComments(@Path("id") int commentId,
                                                       @Query("an") String anchorId,
                                                       @Query("l") int pageSize);

    /**
     * 发表评论
     */
    @POST("event/{id}/comment")
    rx.Observable<EmptyResponse> postEventComment(@Path("id") String contentId,
                                                  @Body CommentForm params);

    /**
     * 添加好友推荐
     */
    @POST("friend/add_recommend")
    rx.Observable<EmptyResponse> addFriendRecommend(@Body JSONObject params);

    /**
     * 发表评论
     */
    @POST("event/{eventId}/comment")
    rx.Observable<CommentDetailResponse> requestEventCommentDetail(@Path("eventId") String contentId,
                                                                   @Body JSONObject params);


    /**
     * 取消赞
     */
    @POST("event/{eventId}/unlike")
    rx.Observable<EmptyResponse> unlikeEvent(@Path("eventId") String eventId);

    /**
     * 赞
     */
    @POST("event/{eventId}/like")
    rx.Observable<EmptyResponse> likeEvent(@Path("eventId") String eventId);


    /**
     * Both queries are boxed Integers, so nulls are left off. getEventDetailTips("5", null, 10)
     * yields "event/5/detail_tips?l=10". The body is parsed straight into the model
     * EventRewardListModel rather than a *Response type, so that model has to match the whole JSON
     * reply.
     */
    @GET("event/{id}/detail_tips")
    rx.Observable<EventRewardListModel> getEventDetailTips(@Path("id") String eventId, @Query("o") Integer o, @Query("l") Integer l);

    /**
     * 取消活动
     */
    @POST("event/{eventId}/cancel")
    rx.Observable<EmptyResponse> cancelEvent(@Body JSONObject params, @Path("eventId") String eventId);

    /**
     * Unlike cancelEvent, which posts a JSONObject to "event/{eventId}/cancel", this call sends no
     * body. The event id in the path is the only input it gives the server.
     */
    @POST("event/{eventId}/recall_cancel")
    rx.Observable<EmptyResponse> recallCancelEvent(@Path("eventId") String eventId);

    /**
     * The Java names do not match the wire names: imPin is sent as "uid" and registrationId as
     * "code". For example, getSignInCode("p1", "r2") yields "event/signincode?uid=p1&code=r2". The
     * same path is reused by submitSignInCode with POST.
     */
    @GET("event/signincode")
    rx.Observable<SignInKeyResponse> getSignInCode(@Query("uid") String imPin,
                                                   @Query("code") String registrationId);

    /**
     * Shares the path "event/signincode" with getSignInCode; only the HTTP verb tells the two
     * endpoints apart. This one sends a JSONObject body and expects an EmptyResponse back.
     */
    @POST("event/signincode")
    rx.Observable<EmptyResponse> submitSignInCode(@Body JSONObject params);


    /**
     * 关注用户
     */
    @POST("follow/{id}")
    rx.Observable<EmptyResponse> followUser(@Path("id") String userId);

    /**
     * 获取好友
     */
    @GET("friends")
    rx.Observable<FriendsResponse> getFriends();

    /**
     * 取消关注
     */
    @POST("unfollow/{id}")
    rx.Observable<EmptyResponse> unfollowUser(@Path("id") String userId);

    /**
     * 活动签到
     */
    @POST("event/{id}/signin")
    rx.Observable<EmptyResponse> signInEvent(@Path("id") String eventId);


    /**
     * A GET on the path that signInEvent POSTs to. It returns
     * EventGenericResponse<EventDetailModel>, the same wrapper getEventDetail uses, so the same
     * model class parses both replies.
     */
    @GET("event/{id}/signin")
    rx.Observable<EventGenericResponse<EventDetailModel>> getEventSignin(@Path("id") String eventId);

    /**
     * 获取报名表单
     */
    @GET("event/{id}/signup")
    rx.Observable<SignUpForm> getSignUpForm(@Path("id") String eventId);

    /**
     * 提交报名
     */
    @POST("event/{id}/signup")
    rx.Observable<SignupResponse> signUpEvent(@Path("id") String eventId, @Body List<SignUpForm.FormResult> results);

    /**
     * The brace name is "uid" while the Java parameter is eventId, and the annotation is what
     * binds them. finishPreSignUp("8") posts with no body to "event/8/finish_signup" and parses
     * FinishPreSignUpResponse.
     */
    @POST("event/{uid}/finish_signup")
    rx.Observable<FinishPreSignUpResponse> finishPreSignUp(@Path("uid") String eventId);

    /**
     * Pages the signups of one event: the event id fills the path and "an" and "l" follow as
     * queries. For example, ("8", null, 20) yields "event/8/signups?l=20". The plural "signups"
     * keeps this path apart from "event/{id}/signup", which the form endpoints use.
     */
    @GET("event/{id}/signups")
    rx.Observable<SignupListResponse> getEventSignups(@Path("id") String eventId,
                                                      @Query("an") String anchorId,
                                                      @Query("l") int limit);

    /**
     * Adds an int "status" filter to the signup paging. Being primitive, it is always sent, so 0
     * produces "status=0" rather than leaving the filter off. The reply is parsed directly into
     * ReviewContentModel.
     */
    @GET("event/{id}/status_signups")
    rx.Observable<ReviewContentModel> getStatusSignups(@Path("id") String eventId,
                                                       @Query("an") String anchorId,
                                                       @Query("l") int limit,
                                                       @Query("status") int status);

    /**
     * 审核报名
     */
    @POST("event/{eventId}/signup/{signupId}/review")
    rx.Observable<EmptyResponse> reviewSignup(@Path("eventId") String eventId,
                                              @Path("signupId") int signupId,
                                              @Body JSONObject params);

    /**
     * Posts a body that names the signups to remove, while the event id fills "eventId". The body
     * comes first in the declaration, which Retrofit ignores because it binds arguments by
     * annotation. Returns EmptyResponse.
     */
    @POST("event/{eventId}/remove_signup")
    rx.Observable<EmptyResponse> removeEventSignup(@Body JSONObject params, @Path("eventId") String eventId);

    /**
     * A POST with only the event id in the path; there is no body and no query. For example, it
     * targets "messagestatic/8/signup_check" for the id "8".
     */
    @POST("messagestatic/{eventId}/signup_check")
    rx.Observable<EmptyResponse> checkMessageStaticSignup(@Path("eventId") String eventId);

    /**
     * The same shape as checkMessageStaticSignup, but under the "survey/" prefix. The result is
     * again an EmptyResponse, so the caller learns only whether the request succeeded or failed.
     */
    @POST("survey/{eventId}/signup_check")
    rx.Observable<EmptyResponse> checkSurveySignup(@Path("eventId") String eventId);


    /**
     * 邀请好友参加活动
     */
    @POST("event/{id}/invite")
    rx.Observable<EmptyResponse> inviteToEvent(@Path("id") String eventId, @Body JSONObject params);

    /**
     * Gets an upload token from "qiniu/photo_token". It shares the QiniuTokenResponse type with
     * the avatar and photo-wall token calls below, so choosing the right endpoint for each upload
     * target is left to the caller.
     */
    @GET("qiniu/photo_token")
    rx.Observable<QiniuTokenResponse> getQiniuPhotoToken();

    /**
     * 获取历史地址
     */
    @GET("addresses")
    rx.Observable<HistoryAddressResponse> getAddresses(@Query("an") String an, @Query("l") int l);

    /**
     * Parameterless GET for the avatar token, parsed into the same QiniuTokenResponse as
     * getQiniuPhotoToken.
     */
    @GET("qiniu/avatar_token")
    rx.Observable<QiniuTokenResponse> getQiniuAvatarToken();

    /**
     * The third token path, "qiniu/photowall_token", again has no parameters and again returns
     * QiniuTokenResponse.
     */
    @GET("qiniu/photowall_token")
    rx.Observable<QiniuTokenResponse> getQiniuPhotowallToken();

    /**
     * 检测app是否有更新
     */
    @POST("check_app_update")
    rx.Observable<CheckUpdateResponse> checkAppUpdate(@Body JSONObject params);

    /**
     * Posts a caller-built feedback JSONObject to "feedback"; only an EmptyResponse comes back.
     */
    @POST("feedback")
    rx.Observable<EmptyResponse> postFeedback(@Body JSONObject params);

    /**
     * 创建自定义名单
     */
    @POST("customusergroup/create")
    rx.Observable<EmptyResponse> createNameList(@Body JSONObject params);

    /**
     * 删除自定义名单
     */
    @POST("customusergroup/remove")
    rx.Observable<EmptyResponse> removeNameLists(@Body List<Integer> ids);

    /**
     * 获取活动短信页面
     */
    @GET("event/{key}/sms_page")
    rx.Observable<ClipboardResponse> getEventSmsPage(@Path("key") String key);


    /**
     * The first of three posts under "getui/": register, unbind and bind. Each takes a JSONObject
     * body and returns EmptyResponse, so any ordering between them is up to the callers; the
     * interface does not enforce one.
     */
    @POST("getui/register")
    rx.Observable<EmptyResponse> registerGetui(@Body JSONObject params);

    /**
     * Posts to "getui/unbind" with a JSONObject body; it has the same shape as registerGetui and
     * bindGetui.
     */
    @POST("getui/unbind")
    rx.Observable<EmptyResponse> unbindGetui(@Body JSONObject params);

    /**
     * Posts to "getui/bind" with a JSONObject body and returns EmptyResponse.
     */
    @POST("getui/bind")
    rx.Observable<EmptyResponse> bindGetui(@Body JSONObject params);

    /**
     * A GET on "person/edit", the same path updatePersonInfo POSTs a UserInfo to. The GET parses
     * PersonDetailResponse, while the POST returns EmptyResponse, so the data comes back in a
     * different type from the one that is sent.
     */
    @GET("person/edit")
    rx.Observable<PersonDetailResponse> getPersonEdit();

    /**
     * A parameterless GET returning PersonAccountResponse. No id appears in the path, unlike
     * "person/{id}/main".
     */
    @GET("person/accounts")
    rx.Observable<PersonAccountResponse> getPersonAccounts();

    /**
     * 活动统计
     */
    @GET("events/statistic")
    rx.Observable<EventsGenericResponse<StatisticRecord>> getEventsStatistic(@Query("an") String anchorId,
                                                                             @Query("l") int limit);

    /**
     * 获取名单列表
     */
    @GET("customusergroup/list")
    rx.Observable<FetchNameListResponse> getNameList(@Query("ct") String type,
                                                     @Query("l") int cursor);

    /**
     * 获取名单编辑详情
     */
    @GET("customusergroup/{id}/edit")
    rx.Observable<NameListDetailResponse> getNameListEdit(@Path("id") int id);

    /**
     * Takes no arguments and parses the reply straight into EnterResult, a model from the
     * name-list package, instead of a *Response class.
     */
    @GET("customusergroup/entrance")
    rx.Observable<EnterResult> getNameListEntrance();

    /**
     * 获取我组织的活动
     */
    @GET("customusergroup/self_activities")
    rx.Observable<EventsGenericResponse<EventModel>> getSelfActivities(@Query("ct") String type,
                                                                       @Query("l") int cursor,
                                                                       @Query("title") String title);

    /**
     * 获取我的消息
     */
    @GET("messagecenter/messages")
    rx.Observable<MessageCenterResponse> getMessageCenter(@Query("ct") String type,
                                                          @Query("l") int cursor,
                                                          @Query("nf") boolean noLoading);


    /**
     * 按类型获取我的消息
     */
    @GET("messagecenter/messages")
    rx.Observable<MessageCenterResponse> getMessageCenterByType(@Query("ct") String type,
                                                                @Query("l") int cursor,
                                                                @Query("type") int messageType);


    /**
     * 我的消息详情
     */
    @GET("messagecenter/message/{id}")
    rx.Observable<SingleMessageResponse> getMessageDetail(@Path("id") int messageId);


    /**
     * 获取活动消息
     */
    @GET("event/{id}/messages")
    rx.Observable<MessageListResponse> getEventMessages(@Path("id") String id);

    /**
     * 删除我的消息
     */
    @POST("messagecenter/message/{id}/remove")
    rx.Observable<EmptyResponse> removeMessage(@Path("id") int messageId);

    /**
     * 保存短信发送
     */
    @POST("sms/{eventId}/shortMessageSend/save")
    rx.Observable<EmptyResponse> saveEventShortMessageSend(@Body JSONObject params,
                                                          @Path("eventId") String eventId);

    /**
     * 批量获取电话号码
     */
    @GET("event/{id}/getPhones")
    rx.Observable<BatchTextPhoneResponse> getEventPhones(@Path("id") String eventId);

    /**
     * 余额报名
     */
    @POST("event/{eventId}/balance/signup")
    rx.Observable<EmptyResponse> signupEventBalance(@Path("eventId") String eventId);

    /**
     * 余额打赏
     */
    @POST("event/{eventId}/balance/tip")
    rx.Observable<EmptyResponse> tipEventBalance(@Body JSONObject params, @Path("eventId") String eventId);

    /**
     * 支付宝打赏
     */
    @POST("event/{eventId}/alipay/tip")
    rx.Observable<BmbAliPayResponse> tipEventAlipay(@Body JSONObject params,
                                                    @Path("eventId") String eventId);

    /**
     * Posts with no body, only the event id in the path. For example, ("3") targets
     * "event/3/alipay_gen_order". It returns BmbAliPayResponse, the same type as tipEventAlipay
     * and the alipay refund and cancel calls.
     */
    @POST("event/{eventId}/alipay_gen_order")
    rx.Observable<BmbAliPayResponse> generateEventAlipayOrder(@Path("eventId") String eventId);


    /**
     * 获取拉票详情
     */
    @GET("event/{eventId}/canvassing")
    rx.Observable<CanvassDetailResponse> getCanvassingDetail(@Path("eventId") String eventId,
                                                             @Query("uid") String pin,
                                                             @Query("oid") int optionId);

    /**
     * 获取拉票排名
     */
    @GET("event/{eventId}/canvassing/ranking")
    rx.Observable<CanvassDetailRankInfoResponse> getCanvassingRanking(@Path("eventId") String eventId,
                                                                      @Query("oid") int optionId);

    /**
     * 按场景创建活动
     */
    @GET("event/create")
    rx.Observable<EventGenericResponse<EventEditModel>> createEventScene(@Query("scene") int sceneId);

    /**
     * 按分类创建活动
     */
    @GET("event/create")
    rx.Observable<EventGenericResponse<EventEditModel>> createEventByCategory(@Query("actCat") int category);

    /**
     * 按分类和场景创建活动
     */
    @GET("event/create")
    rx.Observable<EventGenericResponse<EventEditModel>> createEventByCategoryAndScene(@Query("actCat") Integer category,
                                                                                      @Query("scene") Integer sceneId);

    /**
     * 获取投票报名选项
     */
    @GET("event/{eventId}/vote")
    rx.Observable<BallotSignupOptionsResponse> getEventVote(@Path("eventId") String eventId);

    /**
     * 获取投票选项
     */
    @GET("event/{eventId}/vote/options")
    rx.Observable<CanvassOptionsResponse> getEventVoteOptions(@Path("eventId") String eventId);

    /**
     * 投票活动提交表单
     */
    @POST("event/{eventId}/vote")
    rx.Observable<EmptyResponse> voteEvent(@Body JSONObject params, @Path("eventId") String eventId);

    /**
     * 添加组织会员
     */
    @POST("orgvip/add")
    rx.Observable<EmptyResponse> addOrgVip(@Body JSONObject params);

    /**
     * 获取活动二维码
     */
    @GET("event/{id}/qrcode")
    rx.Observable<QrCodeResponse> getEventQrCode(@Path("id") String eventId);

    /**
     * 删除模板
     */
    @GET("template/{id}/remove")
    rx.Observable<EmptyResponse> removeTemplate(@Path("id") int id);

    /**
     * 发布活动
     */
    @POST("event/create")
    rx.Observable<PublishEventResponse> publishEvent(@Body EventEditModel eventEditModel);

    /**
     * 编辑活动
     */
    @POST("event/{id}/edit")
    rx.Observable<PublishEventResponse> editEvent(@Path("id") String id, @Body EventEditModel eventEditModel);

    /**
     * Posts a JSONObject to "good/{goodId}/weixin" and returns BmbWxPayResponse. The goods id goes
     * in the path here under "goodId", while getGoodDetailCall puts the same kind of id under
     * "uid"; the brace names differ, but both calls take a String id.
     */
    @POST("good/{goodId}/weixin")
    rx.Observable<BmbWxPayResponse> payGoodWeixin(@Body JSONObject params, @Path("goodId") String goodId);

    /**
     * 获取个人主页
     */
    @GET("person/{id}/main")
    rx.Observable<HomePageProfileResponse> getPersonMain(@Path("id") String id);

    /**
     * 添加个人简介
     */
    @POST("person/main/addUserIntro")
    rx.Observable<EmptyResponse> addUserIntro(@Body JSONObject params);

    /**
     * 获取个人统计数据
     */
    @GET("person/main/statistics")
    rx.Observable<UserStatisticResponse> getUserStatistics();

    /**
     * 获取身份信息
     */
    @GET("person/org_info")
    rx.Observable<SelectIdentityResponse> getPersonOrgInfo();

    /**
     * Posts a JSONObject to "person/update/org". It returns EmptyResponse, so the result has to be
     * read back through getPersonOrgInfo ("person/org_info"), which returns
     * SelectIdentityResponse.
     */
    @POST("person/update/org")
    rx.Observable<EmptyResponse> updatePersonOrg(@Body JSONObject params);

    /**
     * 设置短信开关
     */
    @POST("person/sms/{status}")
    rx.Observable<EmptyResponse> setPersonSmsStatus(@Path("status") String status);

    /**
     * 获取个人信息
     */
    @GET("person")
    rx.Observable<PersonInfoResponse> getPerson();

    /**
     * 微信解绑
     */
    @POST("unbind/wechat")
    rx.Observable<EmptyResponse> unbindWechat();

    /**
     * 更新用户信息
     */
    @POST("person/edit")
    rx.Observable<EmptyResponse> updatePersonInfo(@Body UserInfo params);

    /**
     * 微信绑定
     */
    @POST("bind/wechat")
    rx.Observable<EmptyResponse> bindWechat(@Body JSONObject params);

    /**
     * 获取视频信息
     */
    @POST("videoinfo")
    rx.Observable<VideoInfoResponse> fetchVideoInfo(@Body JSONObject params);

    /**
     * Pages the organisations a user follows. The user id fills "id", and "l" comes from pageSize.
     * For example, ("u1", null, 20) yields "person/follow/orgs/u1?l=20". The list arrives as
     * OrgListGenericResponse<FollowedOrgModel>.
     */
    @GET("person/follow/orgs/{id}")
    rx.Observable<OrgListGenericResponse<FollowedOrgModel>> getPersonFollowOrgs(@Path("id") String userId,
                                                                                @Query("an") String anchorId,
                                                                                @Query("l") int pageSize);

    /**
     * The same paging shape as getPersonFollowOrgs, but for users. The reply is
     * FigureListResponse, the type also shared by getPersonFanList and getOrgMemberList.
     */
    @GET("person/follow/users/{id}")
    rx.Observable<FigureListResponse> getPersonFollowUsers(@Path("id") String userId,
                                                           @Query("an") String anchorId,
                                                           @Query("l") int pageSize);

    /**
     * 粉丝列表
     */
    @GET("person/fans/{id}")
    rx.Observable<FigureListResponse> getPersonFanList(@Path("id") String personId,
                                                       @Query("an") String anchorId,
                                                       @Query("l") int cursor);

    /**
     * 修改备注
     */
    @POST("person/update_remark")
    rx.Observable<SetRemarkResponse> updateRemark(@Body JSONObject params);

    /**
     * 粉丝列表 按名称和类型筛选
     */
    @GET("person/fans/{id}")
    rx.Observable<FansListResponse> getPersonFans(@Path("id") String personId,
                                                  @Query("an") String anchorId,
                                                  @Query("l") int cursor, @Query("name") String name, @Query("s") int persontype);


    /**
     * 更新名单
     */
    @POST("customusergroup/update")
    rx.Observable<NameListResponse> updateNameList(@Body NameListUpdateForm param);

    /**
     * 搜索页面 --- 搜索活动
     */
    @GET("activity/search")
    rx.Observable<MultiSearchEventResponse> searchActivities(@Query("name") String query,
                                                             @Query("l") int l);

    /**
     * 搜索页面 --- 搜索组织
     */
    @GET("organisation/search")
    rx.Observable<MutiSearchOrgResponse> searchOrganisations(@Query("name") String query,
                                                             @Query("l") int l);

    /**
     * 获取支付流水
     */
    @GET("payment/order/{orderId}")
    rx.Observable<BmbPaymentFlowResponse> getPaymentOrderFlow(@Path("orderId") int orderId,
                                                              @Query("t") int type);

    /**
     * 搜索页面 --- 按类型搜索活动
     */
    @GET("activity/search/{type}")
    rx.Observable<SearchEventResponse> searchActivity(@Path("type") String type,
                                                      @Query("name") String query,
                                                      @Query("an") String an,
                                                      @Query("l") int l);

    /**
     * 绑定手机号
     */
    @POST("bind_phone")
    rx.Observable<BindPhoneResponse> bindPhone(@Body JSONObject params);

    /**
     * 认证绑定手机号
     */
    @POST("auth/bind_phone")
    rx.Observable<BindPhoneResponse> bindAuthPhone(@Body JSONObject params);

    /**
     * 认证绑定验证码
     */
    @POST("auth/bind_code")
    rx.Observable<EmptyResponse> bindAuthCode(@Body JSONObject params);

    /**
     * 绑定验证码
     */
    @POST("bind_code")
    rx.Observable<EmptyResponse> bindCode(@Body JSONObject params);

    /**
     * 绑定组织
     */
    @POST("org/{id}/bind")
    rx.Observable<EmptyResponse> bindOrg(@Path("id") String code);

    /**
     * 获取组织数据
     */
    @GET("org/{orgid}/home")
    rx.Observable<OrgProfileResponse> getOrgHome(@Path("orgid") String orgId,
                                                 @Query("ml") int ml,
                                                 @Query("el") int el);

    /**
     * 获取模板
     */
    @GET("events/publish_templates")
    rx.Observable<TemplateResponse> getPublishTemplates(@Query("an") String anchorId,
                                                        @Query("l") int pageSize);

    /**
     * 活动发布添加模板
     */
    @POST("event/{id}/create_template")
    rx.Observable<EmptyResponse> createEventTemplate(@Body JSONObject params,
                                                     @Path("id") String eventId);

    /**
     * 创建内容发布
     */
    @GET("event/create")
    rx.Observable<EventEditResponse> createEventForScene(@Query("scene") int sceneId);

    /**
     * 获取活动编辑信息
     */
    @GET("event/{id}/edit")
    rx.Observable<EventEditResponse> getEventEdit(@Path("id") String id);

    /**
     * The path segment "export_List" has a capital L, and URL paths are case-sensitive, so it must
     * be kept exactly as written. The reply is JoinOrgVipResponse, the same type queryOrgVip
     * returns.
     */
    @POST("orgvip/export_List")
    rx.Observable<JoinOrgVipResponse> exportOrgVipList(@Body JSONObject params);

    /**
     * 组织会员绑定手机号
     */
    @POST("join/orgvip_bind_phone")
    rx.Observable<EmptyResponse> bindOrgVipPhone(@Body JSONObject params);

    /**
     * 组织会员审核
     */
    @POST("orgvip/review")
    rx.Observable<EmptyResponse> reviewOrgVip(@Body JSONObject params);

    /**
     * 查询组织会员
     */
    @GET("orgvip/query")
    rx.Observable<JoinOrgVipResponse> queryOrgVip(@Query("tId") String orgId,
                                                  @Query("orgId") String targetOrgId,
                                                  @Query("orgSelf") String orgVip);


    /**
     * 微信 取消活动
     */
    @POST("event/{eventId}/weixin/act_cancel")
    rx.Observable<BmbWxPayResponse> cancelEventWeixinAct(@Body JSONObject params,
                                                         @Path("eventId") String eventId);


    /**
     * 余额 取消活动
     */
    @POST("event/{eventId}/balance/act_cancel")
    rx.Observable<EmptyResponse> cancelEventBalanceAct(@Path("eventId") String eventId);

    /**
     * 支付宝 取消活动
     */
    @POST("event/{eventId}/alipay/act_cancel")
    rx.Observable<BmbAliPayResponse> cancelEventAlipayAct(@Path("eventId") String eventId);

    /**
     * 微信处理退款
     */
    @POST("event/{eventId}/weixin/refund")
    rx.Observable<BmbWxPayResponse> refundEventWeixin(@Body JSONObject params,
                                                      @Path("eventId") String eventId);

    /**
     * 微信拒绝退款
     */
    @POST("event/{eventId}/weixin/reject")
    rx.Observable<BmbWxPayResponse> rejectEventWeixin(@Body JSONObject params,
                                                      @Path("eventId") String eventId);

    /**
     * 余额处理退款
     */
    @POST("event/{eventId}/balance/refund")
    rx.Observable<EmptyResponse> refundEventBalance(@Body JSONObject params,
                                                    @Path("eventId") String eventId);

    /**
     * 余额拒绝退款
     */
    @POST("event/{eventId}/balance/reject")
    rx.Observable<EmptyResponse> rejectEventBalance(@Body JSONObject params,
                                                    @Path("eventId") String eventId);

    /**
     * 支付宝处理退款
     */
    @POST("event/{eventId}/alipay/refund")
    rx.Observable<BmbAliPayResponse> refundEventAlipay(@Body JSONObject params,
                                                       @Path("eventId") String eventId);

    /**
     * 支付宝拒绝退款
     */
    @POST("event/{eventId}/alipay/reject")
    rx.Observable<BmbAliPayResponse> rejectEventAlipay(@Body JSONObject params,
                                                       @Path("eventId") String eventId);

    /**
     * A GET on "org/member/application/{orgUid}" returning OrgApplicationFormResponse.
     * submitOrgMemberApplication posts to the same path.
     */
    @GET("org/member/application/{orgUid}")
    rx.Observable<OrgApplicationFormResponse> getOrgMemberApplication(@Path("orgUid") String orgId);

    /**
     * Posts to the path read by getOrgMemberApplication, using a List of that response's nested
     * FormResult type as the body. The answers therefore share a type with the form that was
     * fetched, in the same way signUpEvent posts SignUpForm.FormResult.
     */
    @POST("org/member/application/{orgUid}")
    rx.Observable<EmptyResponse> submitOrgMemberApplication(@Body List<OrgApplicationFormResponse.FormResult> results, @Path("orgUid") String orgId);

    /**
     * 重置密码 phone
     */
    @POST("reset_pwd_phone")
    rx.Observable<EmptyResponse> resetPwdByPhone(@Body JSONObject params);

    /**
     * 重置密码 code
     */
    @POST("reset_pwd_code")
    rx.Observable<EmptyResponse> resetPwdByCode(@Body JSONObject params);

    /**
     * 重置密码 pwd
     */
    @POST("reset_pwd_pwd")
    rx.Observable<EmptyResponse> resetPwdByPassword(@Body JSONObject params);

    /**
     * 获取管理的活动
     */
    @GET("events/manage")
    rx.Observable<EventsGenericResponse<EventItem>> getManageEvents(@Query("an") String anchorId,
                                                                    @Query("l") int limit,
                                                                    @Query("obm") int obm,
                                                                    @Query("ts") long ts,
                                                                    @Query("q") String query,
                                                                    @Query("r") int rank);


    /**
     * Hits the same URL as getManageEvents, but obm and ts are boxed here, so a null drops each
     * one. "r" and "q" are appended in this method's parameter order, which puts "r" before "q".
     * For example, (null, 20, null, null, 0, null) yields "events/manage?l=20&r=0", whereas
     * getManageEvents always sends obm and ts.
     */
    @GET("events/manage")
    rx.Observable<EventsGenericResponse<EventItem>> getManageEventsPaged(@Query("an") String anchorId,
                                                                         @Query("l") int limit,
                                                                         @Query("obm") Integer orderBy,
                                                                         @Query("ts") Long timestamp,
                                                                         @Query("r") int rank,
                                                                         @Query("q") String query);

    /**
     * Takes the single query "dt", so a null sends the bare path. The reply is CalendarResponse,
     * which is separate from the goods-order calendar type.
     */
    @GET("events/calendar")
    rx.Observable<CalendarResponse> getEventsCalendar(@Query("dt") String dt);

    /**
     * 获取组织的文章
     */
    @GET("org/{id}/articles")
    rx.Observable<EventsGenericResponse<OrgEventModel>> getOrgArticles(@Path("id") String orgId,
                                                                       @Query("l") int limit,
                                                                       @Query("an") String anchorId);

    /**
     * 我关注的活动
     */
    @GET("events/follow")
    rx.Observable<EventsGenericResponse<FlEvtRecord>> getFollowedEvents(@Query("an") String anchorId,
                                                                        @Query("l") int limit);

    /**
     * 活动案例
     */
    @GET("events/case")
    rx.Observable<EventsGenericResponse<PhotoEventRecord>> getEventCases(@Query("an") String anchorId,
                                                                         @Query("l") int limit);


    /**
     * Returns the same element type, PhotoEventRecord, as getEventCases and getEventPhotos. It is
     * not the same as getGoods, which reads "goods" into WholesaleEventsResponse.
     */
    @GET("events/wholesale")
    rx.Observable<EventsGenericResponse<PhotoEventRecord>> getWholesaleEvents(@Query("an") String anchorId,
                                                                              @Query("l") int limit);


    /**
     * 活动照片
     */
    @GET("events/photo")
    rx.Observable<EventsGenericResponse<PhotoEventRecord>> getEventPhotos(@Query("an") String anchorId,
                                                                          @Query("l") int limit);

    /**
     * 标记为已读
     */
    @POST("event/{id}/general_read")
    rx.Observable<EmptyResponse> markEventGeneralRead(@Path("id") String eventId, @Body JSONObject params);

    /**
     * 标记明细为已读
     */
    @POST("event/{id}/detail_read")
    rx.Observable<EmptyResponse> markEventDetailRead(@Path("id") String eventId, @Body JSONObject params);

    /**
     * 组织的活动
     */
    @GET("org/{id}/events")
    rx.Observable<EventsGenericResponse<OrgEventModel>> getOrgEvents(@Path("id") String orgId,
                                                                     @Query("l") int limit,
                                                                     @Query("an") String anchorId);

    /**
     * 获取导航图标
     */
    @GET("navigator/icons")
    rx.Observable<DetectNavigatorIconResponse> getNavigatorIcons();


    /**
     * 验证电子凭证
     */
    @GET("evoucher/{id}/validate")
    rx.Observable<ValidateCertResponse> validateEvoucher(@Path("id") String id);

    /**
     * 获取电子凭证
     */
    @GET("evouchers/{id}")
    rx.Observable<GetCertificationResponse> getEvoucher(@Path("id") String id);

    /**
     * 获取组织成员列表
     */
    @GET("org/{id}/member_list")
    rx.Observable<FigureListResponse> getOrgMemberList(@Path("id") String orgId,
                                                       @Query("an") String anchorId,
                                                       @Query("l") int limit);

    /**
     * 共同参加的活动
     */
    @GET("person/{id}/common_activity")
    rx.Observable<EventsGenericResponse<EventIntroModel>> getPersonCommonActivity(@Path("id") String personId,
                                                                                  @Query("an") String anchorId,
                                                                                  @Query("l") int limit);

    /**
     * 开启粉丝消息推送
     */
    @GET("person/fan/add/inform/on")
    rx.Observable<EmptyResponse> enableFanInform();

    /**
     * 取消粉丝消息推送
     */
    @GET("person/fan/add/inform/off")
    rx.Observable<EmptyResponse> disableFanInform();

    /**
     * 读取引导流程
     */
    @GET("person/guide")
    rx.Observable<PersonGuideResponse> getPersonGuide();

    /**
     * Posts a JSONObject to "guidance" and parses ManualResponse. The separate GET "person/guide"
     * returns a different type, PersonGuideResponse.
     */
    @POST("guidance")
    rx.Observable<ManualResponse> postGuidance(@Body JSONObject params);

    /**
     * 删除个人照片墙照片
     */
    @POST("user/{userId}/photowall/remove")
    rx.Observable<EmptyResponse> removeUserPhotos(@Body JSONArray params,
                                                  @Path("userId") String userId);

    /**
     * 删除活动照片墙照片
     */
    @POST("event/{eventId}/photowall/remove")
    rx.Observable<EmptyResponse> removeEventPhotos(@Body JSONArray params,
                                                   @Path("eventId") String eventId);

    /**
     * 获取活动照片墙
     */
    @GET("event/{eventId}/photowall")
    rx.Observable<EventGalleryResponse> getEventPhotowall(@Path("eventId") String eventId,
                                                          @Query("an") int an,
                                                          @Query("l") int l);


    /**
     * 获取个人照片墙
     */
    @GET("user/{userId}/photowall")
    rx.Observable<EventGalleryResponse> getUserPhotowall(@Path("userId") String userId,
                                                         @Query("an") int an,
                                                         @Query("l") int l);

    /**
     * 上传活动照片墙照片
     */
    @POST("event/{eventId}/photowall/upload")
    rx.Observable<EventGalleryUploadPhotosResponse> uploadEventPhotos(@Body JSONArray params,
                                                                      @Path("eventId") String eventId);

    /**
     * 上传个人照片墙照片
     */
    @POST("user/{userId}/photowall/upload")
    rx.Observable<EventGalleryUploadPhotosResponse> uploadUserPhotos(@Body JSONArray params,
                                                                     @Path("userId") String userId);

    /**
     * 修改背景
     */
    @POST("person/main/cover")
    rx.Observable<ChangeCoverResponse> changePersonCover(@Body JSONObject params);

    /**
     * 按类型搜索组织
     */
    @GET("organisation/search/{type}")
    rx.Observable<SearchOrganizationResponse> searchOrganisation(@Path("type") String searchType,
                                                                 @Query("name") String params,
                                                                 @Query("an") String anchorId,
                                                                 @Query("l") int limit);

    /**
     * 搜索用户
     */
    @GET("person/search")
    rx.Observable<SearchPersonResponse> searchPersons(@Query("name") String params,
                                                      @Query("an") String anchorId,
                                                      @Query("l") int limit);

    /**
     * 关注组织
     */
    @POST("org/follow/{orgId}")
    rx.Observable<EmptyResponse> followOrg(@Path("orgId") String orgId);

    /**
     * 取消关注组织
     */
    @POST("org/unfollow/{orgId}")
    rx.Observable<EmptyResponse> unfollowOrg(@Path("orgId") String orgId);

    /**
     * 获取活动管理信息
     */
    @GET("event/manage/{id}")
    Call<EventGenericResponse<EventManageModel>> getEventManage(@Path("id") String id);

    /**
     * A GET with no parameters, returning EmptyResponse. Any local sign-out work is left to the
     * caller, since this call only sends the request.
     */
    @GET("logout")
    rx.Observable<EmptyResponse> logout();

    /**
     * 检测版本是否支持
     */
    @GET("is_version_supported")
    rx.Observable<CheckVersionResponse> checkVersionSupported();

    /**
     * 获取新功能介绍
     */
    @POST("newfeatures")
    rx.Observable<ReleaseNoteResponse> fetchReleaseNotes(@Body JSONObject params);

    /**
     * 获取活动简要信息
     */
    @GET("event/{id}/brief")
    rx.Observable<EventGenericResponse<EventItem>> getEventBrief(@Path("id") String id);

    /**
     * 隐藏活动
     */
    @POST("event/{id}/hidden")
    rx.Observable<EmptyResponse> hideEvent(@Path("id") String id);

    /**
     * 屏蔽活动
     */
    @POST("event/{id}/block")
    rx.Observable<EmptyResponse> blockEvent(@Path("id") String id);

    /**
     * 取消屏蔽活动
     */
    @POST("event/{id}/unblock")
    rx.Observable<EmptyResponse> unblockEvent(@Path("id") String id);

    /**
     * 设置活动 allowResign
     */
    @POST("event/{id}/{allowResign}")
    rx.Observable<EmptyResponse> setEventResign(@Path("id") int id, @Path("allowResign") int allowResign);

    /**
     * 删除活动的接口
     */
    @POST("event/{eventId}/remove")
    rx.Observable<EmptyResponse> removeEvent(@Path("eventId") String eventId);

    /**
     * Sends a partial JSONObject to "quick_edit". editEvent, by contrast, posts a full
     * EventEditModel to "event/{id}/edit" and returns PublishEventResponse; this call returns only
     * EmptyResponse.
     */
    @POST("event/{id}/quick_edit")
    rx.Observable<EmptyResponse> quickEditEvent(@Path("id") String id, @Body JSONObject params);

    /**
     * 保存定期活动设置
     */
    @POST("event/{id}/save_cycle_setting")
    rx.Observable<EmptyResponse> saveCycleSetting(@Path("id") String id, @Body JSONObject params);

    /**
     * 创建定期活动
     */
    @POST("event/{id}/create_cycle_event")
    rx.Observable<EventGenericResponse<EventEditModel>> createCycleEvent(@Path("id") String id, @Body JSONObject params);

    /**
     * 照片点赞
     */
    @POST("event/photowall/{photoId}/like")
    rx.Observable<EmptyResponse> like(@Path("photoId") int photoId);

    /**
     * 照片取消赞
     */
    @POST("event/photowall/{photoId}/unlike")
    rx.Observable<EmptyResponse> unlike(@Path("photoId") int photoId);

    /**
     * A POST with no body on "event/{id}/mes_voteList". The mixed-case segment must be kept
     * exactly as written.
     */
    @POST("event/{id}/mes_voteList")
    rx.Observable<EmptyResponse> submitMesVoteList(@Path("id") String eventId);

    /**
     * A POST with no body on "event/{id}/mes_signups". It has the same shape as submitMesVoteList:
     * the event id is the only input, and the result is an EmptyResponse.
     */
    @POST("event/{id}/mes_signups")
    rx.Observable<EmptyResponse> submitMesSignups(@Path("id") String eventId);

    /**
     * 投票列表
     */
    @GET("event/vote/{id}/vote_list")
    rx.Observable<EventsGenericResponse<BallotItem>> getEventVoteList(@Path("id") String eventId,
                                                                      @Query("an") String anchorId,
                                                                      @Query("l") int pageSize);

    /**
     * 举报活动
     */
    @POST("event/{id}/report")
    rx.Observable<EmptyResponse> reportEvent(@Path("id") String id, @Body ReportAbuseForm params);

    /**
     * 获取投票结果
     *
     * @param eventId 投票活动Id
     */
    @GET("event/{id}/vote/result")
    rx.Observable<BallotResultResponse> getEventVoteResult(@Path("id") String eventId);

    /**
     * 标签点赞
     */
    @POST("tag/{id}/vote")
    rx.Observable<EmptyResponse> voteTag(@Path("id") String tagId);

    /**
     * 取消标签点赞
     */
    @POST("tag/{id}/vote_cancel")
    rx.Observable<EmptyResponse> cancelVoteTag(@Path("id") String tagId);

    /**
     * 结束活动
     */
    @POST("event/{id}/end")
    rx.Observable<EmptyResponse> endEvent(@Path("id") String eventId);

    /**
     * 允许或禁止报名人修改报名信息
     *
     * @param permit 1 允许，0 禁止
     */
    @POST("signup/{id}/permit")
    rx.Observable<EmptyResponse> updateSignupPermit(@Path("id") int signupId, @Query("permit") int permit);

    /**
     * 分享活动到动态，body: content
     */
    @POST("event/{id}/share_moment")
    rx.Observable<EmptyResponse> shareEventToMoment(@Path("id") String eventId, @Body JSONObject params);

    /**
     * 按手机号查找用户，返回 users
     */
    @GET("person/phone")
    rx.Observable<JSONObject> searchUserByPhone(@Query("phone") String phone);

    /**
     * 上传通讯录，body: contacts[{phone, username}]，返回其中已注册的用户 friends
     */
    @POST("contacts/upload")
    rx.Observable<JSONObject> uploadPhoneContacts(@Body JSONObject params);

    /**
     * 新的好友邀请，返回 invitations
     */
    @GET("friend/invitations")
    rx.Observable<JSONObject> getFriendInvitations();

    /**
     * 微信好友中已使用的用户，返回 friends；未绑定微信时返回错误
     */
    @GET("friends/weixin")
    rx.Observable<JSONObject> getWeixinFriends();

}
