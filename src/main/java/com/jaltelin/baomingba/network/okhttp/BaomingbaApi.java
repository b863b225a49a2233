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

import retrofit2.a.a;
import retrofit2.a.n;
import retrofit2.a.r;
import retrofit2.a.s;
import retrofit2.h;

/**
 * Endpoint declarations for the Baomingba service. Each path placeholder in braces is filled by
 * the parameter whose annotation carries the same name, so renaming one means renaming the other.
 * The Java parameter name plays no part in this. Several paths are declared twice with different
 * parameters or return types, for example "event/create", "events/manage", "person/fans/{id}",
 * "messagecenter/messages" and "event/{id}/signup". Changing one of these paths means checking its
 * twin. Every method returns rx.Observable except getGoodDetailCall, getEventDetailCall and
 * getEventManage, which return h.
 */
public interface BaomingbaApi {


    /**
     * 设置支付密码 old 判断原支付密码
     */
    @n(a = "set_paypwd_old_pwd")
    rx.Observable<EmptyResponse> setOldPayPwd(@a JSONObject params);

    /**
     * 设置支付密码 pwd
     */
    @n(a = "set_paypwd_pwd")
    rx.Observable<EmptyResponse> setPayPwd(@a JSONObject params);

    /**
     * 设置支付密码 phone
     */
    @n(a = "set_paypwd_phone")
    rx.Observable<EmptyResponse> sendSetPayPwdPhone();

    /**
     * 设置支付密码 code
     */
    @n(a = "set_paypwd_code")
    rx.Observable<EmptyResponse> sendSetPayPwdCode(@a JSONObject params);


    /**
     * 代付 获取微信支付所需参数
     */
    @retrofit2.a.f(a = "event/pay/weixin/{eventId}/2")
    rx.Observable<com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse> getEventWeixinPay(
            @r(a = "eventId") String eventId);


    /**
     * 微信打赏 获取微信支付所需参数
     */
    @n(a = "event/{eventId}/weixin/tip")
    rx.Observable<com.jaltelin.baomingba.network.response.pay.BmbWxPayResponse> tipEventWeixin(
            @a JSONObject params, @r(a = "eventId") String eventId);

    /**
     * 获取代付订单详情
     */
    @retrofit2.a.f(a = "event/{eventId}/signup/pay")
    rx.Observable<com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse> getEventSignupPay(@r(a = "eventId") String eventId);


    /**
     * 微信订单 支付后查询订单结果
     *
     * @param orderNo 订单号
     */
    @retrofit2.a.f(a = "goodsorder/detail/{orderNo}")
    rx.Observable<BmbPayResultResponse> getGoodsOrderDetail(@r(a = "orderNo") String orderNo);

    /**
     * 微信订单 支付后查询支付结果
     *
     * @param bmbPaymentId 订单号
     */
    @retrofit2.a.f(a = "paymentorder/detail/{bmbPaymentId}")
    rx.Observable<BmbPayResultResponse> getPaymentOrderDetail(@r(a = "bmbPaymentId") String bmbPaymentId);

    /**
     * 查询认证信息
     */
    @retrofit2.a.f(a = "verify/query")
    rx.Observable<UserVerifyResponse> queryVerify();

    /**
     * 认证绑定手机号
     */
    @n(a = "verify/verify_bind_phone")
    rx.Observable<EmptyResponse> verifyBindPhone(@a JSONObject params);

    /**
     * 提交认证信息
     */
    @n(a = "verify/add")
    rx.Observable<EmptyResponse> addVerify(@a JSONObject params);

    /**
     * 微信授权
     */
    @n(a = "auth/wechat")
    rx.Observable<AuthWechatResponse> authWechat(@a JSONObject params);

    /**
     * The "dt" value is passed on exactly as the caller gives it; its format is not set here.
     * getEventsCalendar sends a value under the same "dt" key to "events/calendar".
     */
    @retrofit2.a.f(a = "goodorders/myorder/calendar")
    rx.Observable<GoodsOrderCalendarResponse> getGoodsOrderCalendar(@s(a = "dt") String dt);


    /**
     * Paged with the same "an" and "l" keys as the other lists in this interface. The extra "name"
     * key narrows the orders returned.
     */
    @retrofit2.a.f(a = "goodorders/myorder")
    rx.Observable<GoodsOrderListResponse> getGoodsOrders(@s(a = "an") String an,
                                                         @s(a = "l") int l,
                                                         @s(a = "name") String name);

    /**
     * 通过订单id获取订单信息
     */
    @retrofit2.a.f(a = "goodorders/myorder/{orderId}")
    rx.Observable<GoodsOrderLastResponse> getGoodsOrderById(@r(a = "orderId") String orderId);


    /**
     * 删除订单
     */
    @n(a = "goodorders/deleteOrder/{orderId}")
    rx.Observable<EmptyResponse> deleteGoodsOrder(@r(a = "orderId") String orderId);

    /**
     * 获取最后一个订单
     */
    @retrofit2.a.f(a = "goodorders/mylastorder")
    rx.Observable<GoodsOrderLastResponse> getMyLastGoodsOrder();


    /**
     * Returns h, not rx.Observable like the goods order methods around it, so callers handle it
     * differently. The goods id placed here under "uid" is the same kind of id that payGoodWeixin
     * places under "goodId".
     */
    @retrofit2.a.f(a = "good/{uid}")
    h<GoodsGenericResponse<GoodsModel>> getGoodDetailCall(@r(a = "uid") String uid);


    /**
     * The keys in the params object are set by the caller; this method sends the object as given.
     */
    @n(a = "upload_img_code")
    rx.Observable<EmptyResponse> uploadImgCode(@a JSONObject params);

    /**
     * The Java parameter is called id, but the annotation name "eventId" is what fills the path
     * placeholder. Renaming the Java parameter has no effect on the request.
     */
    @retrofit2.a.f(a = "event/{eventId}/payment_left_time")
    rx.Observable<BmbCountDownResponse> getEventPaymentLeftTime(@r(a = "eventId") String id);

    /**
     * pageCount is sent under "l" and the anchor under "an", like the other paged lists.
     * "payment/orders" is a different path from "payment_orders" in getPaymentOrders and from
     * "payment/order/{orderId}" in getPaymentOrderFlow; they differ only by separator and must not
     * be merged.
     */
    @retrofit2.a.f(a = "payment/orders")
    rx.Observable<BalanceDetailResponse> getPaymentOrderRecords(@s(a = "an") String an, @s(a = "l") int pageCount);

    /**
     * The size goes under the key "ps", not "l" as in the other list methods, so it cannot be
     * swapped for the shared paging pair.
     */
    @retrofit2.a.f(a = "cashaccounts")
    rx.Observable<WithdrawalAccountsResponse> getCashAccounts(@s(a = "ps") int size);

    /**
     * The account to remove is named inside the params object, not in the path.
     */
    @n(a = "cashaccount/remove")
    rx.Observable<EmptyResponse> removeCashAccount(@a JSONObject params);

    /**
     * Unlike removeCashAccount, this returns AddCashAliCountResponse, so the caller receives the
     * saved account data back.
     */
    @n(a = "cashaccount/save")
    rx.Observable<AddCashAliCountResponse> saveCashAccount(@a JSONObject params);

    /**
     * Takes no parameters, and its only result is EmptyResponse, so success or failure is all the
     * caller learns.
     */
    @retrofit2.a.f(a = "cashaccount/deal_refund")
    rx.Observable<EmptyResponse> getCashDealRefund();

    /**
     * No parameters; the balance returned belongs to the session the request is sent under.
     */
    @retrofit2.a.f(a = "cash/balance")
    rx.Observable<BmbBalanceResponse> getCashBalance();

    /**
     * No parameters. The limits returned here are separate from the balance returned by
     * getCashBalance.
     */
    @retrofit2.a.f(a = "cash/limit")
    rx.Observable<WithdrawalLimitResponse> getCashLimit();

    /**
     * recordId is a String here, while payment order ids in getPaymentOrderFlow are int.
     */
    @retrofit2.a.f(a = "cash/detail/{recordId}")
    rx.Observable<WithdrawalRecordDetailResponse> getCashDetail(@r(a = "recordId") String recordId);

    /**
     * Paged by "an" and "l", matching getCashDetail's record ids.
     */
    @retrofit2.a.f(a = "cash/list")
    rx.Observable<AllWithdrawalRecordsResponse> getCashList(@s(a = "an") String an, @s(a = "l") int l);

    /**
     * Both this and withdrawWeixin return EmptyResponse. The two differ only in path, so the
     * caller must choose the path that matches the withdrawal channel.
     */
    @n(a = "cash/apply")
    rx.Observable<EmptyResponse> applyCash(@a JSONObject params);


    /**
     * Separate path from cash/apply; see applyCash.
     */
    @n(a = "weixin/withdraw")
    rx.Observable<EmptyResponse> withdrawWeixin(@a JSONObject params);

    /**
     * 拒绝退款申请
     */
    @n(a = "refund/rejectappl")
    rx.Observable<BmbRefundResponse> rejectRefundApplication(@a JSONObject params);

    /**
     * 同意删除申请
     */
    @n(a = "refund/approvedelappl")
    rx.Observable<BmbRefundResponse> approveRefundDeleteApplication(@a JSONObject params);

    /**
     * The body comes before eventId in the parameter list. This is the reverse of methods such as
     * postEventComment, so callers must keep this order.
     */
    @n(a = "refund/cancelactivity/{eventId}")
    rx.Observable<BmbRefundResponse> refundCancelActivity(@a JSONObject params, @r(a = "eventId") String eventId);

    /**
     * Same argument order as refundCancelActivity: body first, then eventId.
     */
    @n(a = "refund/requestdelappl/{eventId}")
    rx.Observable<BmbRefundResponse> requestRefundDeleteApplication(@a JSONObject params,
                                                                    @r(a = "eventId") String eventId);


    /**
     * 获取认证类型
     */
    @retrofit2.a.f(a = "authmember/authtype")
    rx.Observable<AuthenticateInfoResponse> getAuthMemberType();

    /**
     * parentId is a boxed Integer sent under the key "id", so callers may pass null here, unlike
     * the int parameters elsewhere.
     */
    @retrofit2.a.f(a = "authmember/authtype/done")
    rx.Observable<AuthenticateInfoResponse> getAuthTypeDone(@s(a = "id") Integer parentId);

    /**
     * Both values are boxed Integer, sent under "id" and "t". The same "id" key is used as in
     * getAuthTypeDone.
     */
    @retrofit2.a.f(a = "authmember/authtype/fee")
    rx.Observable<AuthenticateBuyResponse> getAuthTypeFee(@s(a = "id") Integer id,
                                                          @s(a = "t") Integer type);

    /**
     * 购买套餐
     */
    @n(a = "authmember")
    rx.Observable<AuthenticateBuyResponse> buyAuthMember(@a JSONObject params);

    /**
     * 购买后获取微信支付参数
     */
    @n(a = "authmember/{authId}/weixin")
    rx.Observable<BmbWxPayResponse> payAuthMemberWeixin(@a JSONObject params, @r(a = "authId") Integer authId);

    /**
     * "auth/auth_bind_phone" is a different path from "auth/bind_phone" in bindAuthPhone and from
     * "verify/verify_bind_phone" in verifyBindPhone. They also return different types,
     * EmptyResponse here and BindPhoneResponse there.
     */
    @n(a = "auth/auth_bind_phone")
    rx.Observable<EmptyResponse> authBindPhone(@a JSONObject params);


    /**
     * 获取短信套餐
     */
    @retrofit2.a.f(a = "sms/{userId}/shortMessagePackage")
    rx.Observable<ShortMessagePackageResponse> getShortMessagePackage(@r(a = "userId") String userId);

    /**
     * 购买短信套餐 获取微信支付参数
     */
    @n(a = "sms/{packageId}/shortMessagePackage/weixin")
    rx.Observable<BmbWxPayResponse> payShortMessagePackageWeixin(@a JSONObject params, @r(a = "packageId") Integer packageId);

    /**
     * 获取短信次数
     */
    @retrofit2.a.f(a = "sms/allcounts")
    rx.Observable<ShortMessageCountResponse> getSmsAllCounts();

    /**
     * 获取短信流水详情
     */
    @retrofit2.a.f(a = "sms/shortMessageflows")
    rx.Observable<ShortMessageFlowDetailResponse> getShortMessageFlows(@s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取短信草稿箱信息
     */
    @retrofit2.a.f(a = "sms/{eventId}/shortMessageSend/temp/fetch")
    rx.Observable<ShortMessageSendResponse> fetchTempShortMessageSend(@r(a = "eventId") String eventId);

    /**
     * 获取短信发送详情
     */
    @retrofit2.a.f(a = "sms/{smsSendId}/shortMessageSend/detail/fetch")
    rx.Observable<ShortMessageSendResponse> fetchShortMessageSend(@r(a = "smsSendId") Integer smsSendId);


    /**
     * 获取身份认证套餐
     */
    @retrofit2.a.f(a = "vid/{userId}/validateIdPackage")
    rx.Observable<ValidateIdPackageResponse> getValidateIdPackage(@r(a = "userId") String userId);

    /**
     * 购买身份认证套餐 获取微信支付参数
     */
    @n(a = "vid/{packageId}/validateIdPackage/weixin")
    rx.Observable<BmbWxPayResponse> payValidateIdPackageWeixin(@a JSONObject params, @r(a = "packageId") Integer packageId);


    /**
     * 获取身份认证次数
     */
    @retrofit2.a.f(a = "vid/allcounts")
    rx.Observable<ValidateIdCountResponse> getValidateIdCounts();


    /**
     * 获取身份认证流水详情
     */
    @retrofit2.a.f(a = "vid/validateIdflows")
    rx.Observable<ValidateIdFlowDetailResponse> getValidateIdFlows(@s(a = "an") String anchorId, @s(a = "l") int limit);


    /**
     * 获取群聊成员
     */
    @n(a = "imchatgroupusers")
    rx.Observable<GroupDetailResponse> fetchChatGroupUsers(@a JSONObject params);

    /**
     * 获取优惠券详情
     */
    @retrofit2.a.f(a = "coupon/{couponId}")
    rx.Observable<CouponDetailResponse> getCouponDetail(@r(a = "couponId") String couponId);


    /**
     * 核销优惠券
     */
    @n(a = "coupon/{couponId}/use")
    rx.Observable<UseCouponResponse> useCoupon(@r(a = "couponId") String couponId);

    /**
     * 获取优惠券使用商家详情
     */
    @retrofit2.a.f(a = "coupon/{couponId}/sub-merchants")
    rx.Observable<ApplicableStoreResponse> getCouponSubMerchants(@r(a = "couponId") String couponId);

    /**
     * 获取个人数据信息
     */
    @retrofit2.a.f(a = "person/data_info")
    rx.Observable<DataInfoResponse> getPersonDataInfo();

    /**
     * 获取可用优惠券列表
     */
    @retrofit2.a.f(a = "available/coupons")
    rx.Observable<CouponListResponse> getAvailableCoupons(@s(a = "an") String an, @s(a = "l") int l);

    /**
     * 获取失效优惠券列表
     */
    @retrofit2.a.f(a = "invalid/coupons")
    rx.Observable<CouponListResponse> getInvalidCoupons(@s(a = "an") String an, @s(a = "l") int l);

    /**
     * 获取新标签数量
     */
    @retrofit2.a.f(a = "tag_count/new")
    rx.Observable<TagCountResponse> getNewTagCount();

    /**
     * 获取新标签
     */
    @retrofit2.a.f(a = "tags/new")
    rx.Observable<FavorLabelResponse> getNewTags();

    /**
     * 获取标签
     */
    @retrofit2.a.f(a = "tags")
    rx.Observable<FavorLabelResponse> getTags();

    /**
     * 提交标签
     */
    @n(a = "tags/post")
    rx.Observable<EmptyResponse> postTags(@a JSONObject params);

    /**
     * 提交新标签
     */
    @n(a = "tags/post/new")
    rx.Observable<EmptyResponse> postNewTag(@a JSONObject params);

    /**
     * 获取热门标签
     */
    @retrofit2.a.f(a = "search/tags")
    rx.Observable<HotTagsResponse> getHotTags();

    /**
     * 按标签搜索活动
     */
    @retrofit2.a.f(a = "search/tag")
    rx.Observable<HotTagsSearchEventResponse> searchEventsByTag(@s(a = "uid") int tagId,
                                                                @s(a = "an") String anchorId,
                                                                @s(a = "l") int limit);

    /**
     * 获取个人二维码
     */
    @retrofit2.a.f(a = "person/qrcode")
    rx.Observable<QrCodeResponse> getPersonQrCode();


    /**
     * 注册 手机号
     */
    @n(a = "reg_phone")
    rx.Observable<EmptyResponse> registerPhone(@a JSONObject params);

    /**
     * 注册 验证码
     */
    @n(a = "reg_code")
    rx.Observable<EmptyResponse> registerCode(@a JSONObject params);

    /**
     * 注册密码接口
     */
    @n(a = "reg_pwd")
    rx.Observable<EmptyResponse> registerPwd(@a JSONObject params);

    /**
     * 获取推荐封面
     */
    @retrofit2.a.f(a = "pictures")
    rx.Observable<RecommendCoverResponse> getPictures();

    /**
     * Takes no parameters. Compare getPaymentOrderRecords, which pages through the separate
     * "payment/orders" path.
     */
    @retrofit2.a.f(a = "payment_orders")
    rx.Observable<PaymentOrdersResponse> getPaymentOrders();

    /**
     * 获取场景自定义模板
     */
    @retrofit2.a.f(a = "{id}/scene_custom_template")
    rx.Observable<RecTemplateResponse> getSceneCustomTemplate(@r(a = "id") int id);

    /**
     * 获取启动图
     */
    @retrofit2.a.f(a = "app_start_picture")
    rx.Observable<StartPictureResponse> getAppStartPicture();

    /**
     * 获取场景列表
     */
    @retrofit2.a.f(a = "scenes_for_app")
    rx.Observable<ScenesResponse> getScenesForApp();

    /**
     * 获取轮播图数据接口
     */
    @retrofit2.a.f(a = "banners")
    rx.Observable<BannerResponse> getBanners();

    /**
     * 获取推荐组织者
     */
    @retrofit2.a.f(a = "organizers/recommend")
    rx.Observable<GuessOrganizerResponse> getRecommendOrganizers(@s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取推荐达人
     */
    @retrofit2.a.f(a = "talents/recommend")
    rx.Observable<EventExpertResponse> getRecommendTalents(@s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取商品列表
     */
    @retrofit2.a.f(a = "goods")
    rx.Observable<WholesaleEventsResponse> getGoods(@s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取推荐组织 城市参数
     */
    @retrofit2.a.f(a = "orgs/recommend")
    rx.Observable<RecGroupResponse> getRecommendOrgs(@s(a = "an") String anchorId, @s(a = "l") int limit, @s(a = "cc") String city);

    /**
     * 获取热门活动
     */
    @retrofit2.a.f(a = "events/hot")
    rx.Observable<EventsGenericResponse<HotEvtRecord>> getHotEvents(@s(a = "cc") String city, @s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取首页你喜欢的推荐
     */
    @retrofit2.a.f(a = "home/recommend/from_tags")
    rx.Observable<GuessLikeEventResponse> getRecommendFromTags(@s(a = "an") String anchorId, @s(a = "l") int limit, @s(a = "cc") String city);

    /**
     * 获取首页福利推荐
     */
    @retrofit2.a.f(a = "home/recommend/welfare")
    rx.Observable<WelfareEventsResponse> getRecommendWelfare(@s(a = "an") String anchorId, @s(a = "l") int limit, @s(a = "cc") String city);

    /**
     * 获取推荐活动
     */
    @retrofit2.a.f(a = "recommend/events")
    rx.Observable<EventsGenericResponse<ServiceRecommendEventItem>> getRecommendEvents(@s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取邀请我的活动
     */
    @retrofit2.a.f(a = "events/invited")
    rx.Observable<EventsGenericResponse<InvitedEventItem>> getInvitedEvents(@s(a = "an") String anchorId, @s(a = "l") int limit);


    /**
     * 登录
     */
    @n(a = "login")
    rx.Observable<LoginResponse> submitLogin(@a JSONObject params);


    /**
     * 获取个人页的活动列表
     */
    @retrofit2.a.f(a = "person/{id}/main/events")
    rx.Observable<EventsGenericResponse<HomepageEventModel>> getPersonMainEvents(@r(a = "id") String id, @s(a = "an") String anchorId, @s(a = "l") int limit);

    /**
     * 获取活动详情
     */
    @retrofit2.a.f(a = "event/{id}")
    rx.Observable<EventGenericResponse<EventDetailModel>> getEventDetail(@r(a = "id") String id, @s(a = "al") int al, @s(a = "from") String from);

    /**
     * 获取活动详情 同步调用
     */
    @retrofit2.a.f(a = "event/{id}")
    h<EventGenericResponse<EventDetailModel>> getEventDetailCall(@r(a = "id") String id, @s(a = "al") int al, @s(a = "from") String from);


    /**
     * 获取邀请卡信息
     */
    @retrofit2.a.f(a = "event/{eventId}/invitation/card")
    rx.Observable<InvitationCardResponse> getEventInvitationCard(@r(a = "eventId") String eventId);


    /**
     * 获取活动总结卡片信息
     */
    @retrofit2.a.f(a = "event/{eventId}/summary/card")
    rx.Observable<InvitationCardResponse> getEventSummaryCard(@r(a = "eventId") String eventId);

    /**
     * 获取群积分排行榜
     */
    @retrofit2.a.f(a = "group_point_rank/{eventId}")
    rx.Observable<GroupPointRankResponse> getGroupPointRank(@r(a = "eventId") String eventId);


    /**
     * 请求评论列表
     */
    @retrofit2.a.f(a = "event/{id}/comments")
    rx.Observable<CommentListResponse> getEventComments(@r(a = "id") String eventId,
                                                        @s(a = "li") long lastId,
                                                        @s(a = "l") int pageSize);

    /**
     * Comment ids are int throughout this interface, while event ids are String.
     */
    @n(a = "comment/{id}/remove")
    rx.Observable<EmptyResponse> removeComment(@r(a = "id") int eventCommentId);

    /**
     * The path uses "comments_change" with an underscore, while getCommentDetail uses "comments/"
     * with a slash. Both take the same int comment id.
     */
    @n(a = "event/comments_change/{commentId}")
    rx.Observable<EmptyResponse> changeComment(@r(a = "commentId") int eventCommentId);

    /**
     * 根据评论Id获取评论详情
     */
    @retrofit2.a.f(a = "event/comments/{commentId}")
    rx.Observable<CommentDetailResponse> getCommentDetail(@r(a = "commentId") int commentId);

    /**
     * 加载子评论
     */
    @retrofit2.a.f(a = "event/comments_load/{id}")
    rx.Observable<SubCommentsResponse> loadSubComments(@r(a = "id") int commentId,
                                                       @s(a = "an") String anchorId,
                                                       @s(a = "l") int pageSize);

    /**
     * 发表评论
     */
    @n(a = "event/{id}/comment")
    rx.Observable<EmptyResponse> postEventComment(@r(a = "id") String contentId,
                                                  @a CommentForm params);

    /**
     * 添加好友推荐
     */
    @n(a = "friend/add_recommend")
    rx.Observable<EmptyResponse> addFriendRecommend(@a JSONObject params);

    /**
     * 发表评论
     */
    @n(a = "event/{eventId}/comment")
    rx.Observable<CommentDetailResponse> requestEventCommentDetail(@r(a = "eventId") String contentId,
                                                                   @a JSONObject params);


    /**
     * 取消赞
     */
    @n(a = "event/{eventId}/unlike")
    rx.Observable<EmptyResponse> unlikeEvent(@r(a = "eventId") String eventId);

    /**
     * 赞
     */
    @n(a = "event/{eventId}/like")
    rx.Observable<EmptyResponse> likeEvent(@r(a = "eventId") String eventId);


    /**
     * Pages with "o" and "l" instead of the "an" and "l" pair used elsewhere. Both are boxed
     * Integer, so callers may pass null. It returns EventRewardListModel directly, not a response
     * wrapper.
     */
    @retrofit2.a.f(a = "event/{id}/detail_tips")
    rx.Observable<EventRewardListModel> getEventDetailTips(@r(a = "id") String eventId, @s(a = "o") Integer o, @s(a = "l") Integer l);

    /**
     * 取消活动
     */
    @n(a = "event/{eventId}/cancel")
    rx.Observable<EmptyResponse> cancelEvent(@a JSONObject params, @r(a = "eventId") String eventId);

    /**
     * Only the event id is sent. cancelEvent, by contrast, also sends a params body.
     */
    @n(a = "event/{eventId}/recall_cancel")
    rx.Observable<EmptyResponse> recallCancelEvent(@r(a = "eventId") String eventId);

    /**
     * imPin fills the "uid" key and registrationId fills the "code" key. The keys, not the Java
     * names, decide what the request carries.
     */
    @retrofit2.a.f(a = "event/signincode")
    rx.Observable<SignInKeyResponse> getSignInCode(@s(a = "uid") String imPin,
                                                   @s(a = "code") String registrationId);

    /**
     * Same path as getSignInCode. The two differ only in annotation and in sending a body, so
     * changing the path means changing both.
     */
    @n(a = "event/signincode")
    rx.Observable<EmptyResponse> submitSignInCode(@a JSONObject params);


    /**
     * 关注用户
     */
    @n(a = "follow/{id}")
    rx.Observable<EmptyResponse> followUser(@r(a = "id") String userId);

    /**
     * 获取好友
     */
    @retrofit2.a.f(a = "friends")
    rx.Observable<FriendsResponse> getFriends();

    /**
     * 取消关注
     */
    @n(a = "unfollow/{id}")
    rx.Observable<EmptyResponse> unfollowUser(@r(a = "id") String userId);

    /**
     * 活动签到
     */
    @n(a = "event/{id}/signin")
    rx.Observable<EmptyResponse> signInEvent(@r(a = "id") String eventId);


    /**
     * Shares the path "event/{id}/signin" with signInEvent but returns
     * EventGenericResponse<EventDetailModel>, the same wrapper as getEventDetail.
     */
    @retrofit2.a.f(a = "event/{id}/signin")
    rx.Observable<EventGenericResponse<EventDetailModel>> getEventSignin(@r(a = "id") String eventId);

    /**
     * 获取报名表单
     */
    @retrofit2.a.f(a = "event/{id}/signup")
    rx.Observable<SignUpForm> getSignUpForm(@r(a = "id") String eventId);

    /**
     * 提交报名
     */
    @n(a = "event/{id}/signup")
    rx.Observable<SignupResponse> signUpEvent(@r(a = "id") String eventId, @a List<SignUpForm.FormResult> results);

    /**
     * The placeholder is named "uid", and the event id fills it. The annotation name must stay
     * "uid" to match the path.
     */
    @n(a = "event/{uid}/finish_signup")
    rx.Observable<FinishPreSignUpResponse> finishPreSignUp(@r(a = "uid") String eventId);

    /**
     * Paged by "an" and "l". getStatusSignups adds a status filter on a separate path.
     */
    @retrofit2.a.f(a = "event/{id}/signups")
    rx.Observable<SignupListResponse> getEventSignups(@r(a = "id") String eventId,
                                                      @s(a = "an") String anchorId,
                                                      @s(a = "l") int limit);

    /**
     * status is a plain int, so a value is always sent. The result is ReviewContentModel, not a
     * response wrapper.
     */
    @retrofit2.a.f(a = "event/{id}/status_signups")
    rx.Observable<ReviewContentModel> getStatusSignups(@r(a = "id") String eventId,
                                                       @s(a = "an") String anchorId,
                                                       @s(a = "l") int limit,
                                                       @s(a = "status") int status);

    /**
     * 审核报名
     */
    @n(a = "event/{eventId}/signup/{signupId}/review")
    rx.Observable<EmptyResponse> reviewSignup(@r(a = "eventId") String eventId,
                                              @r(a = "signupId") int signupId,
                                              @a JSONObject params);

    /**
     * Body first, then eventId. The signups to remove are named inside the body.
     */
    @n(a = "event/{eventId}/remove_signup")
    rx.Observable<EmptyResponse> removeEventSignup(@a JSONObject params, @r(a = "eventId") String eventId);

    /**
     * Same "signup_check" suffix as checkSurveySignup, but under "messagestatic"; the two are not
     * interchangeable.
     */
    @n(a = "messagestatic/{eventId}/signup_check")
    rx.Observable<EmptyResponse> checkMessageStaticSignup(@r(a = "eventId") String eventId);

    /**
     * See checkMessageStaticSignup; only the first path segment differs.
     */
    @n(a = "survey/{eventId}/signup_check")
    rx.Observable<EmptyResponse> checkSurveySignup(@r(a = "eventId") String eventId);


    /**
     * 邀请好友参加活动
     */
    @n(a = "event/{id}/invite")
    rx.Observable<EmptyResponse> inviteToEvent(@r(a = "id") String eventId, @a JSONObject params);

    /**
     * One of three token endpoints that all return QiniuTokenResponse. Use the one that matches
     * the upload target; this one is for photos.
     */
    @retrofit2.a.f(a = "qiniu/photo_token")
    rx.Observable<QiniuTokenResponse> getQiniuPhotoToken();

    /**
     * 获取历史地址
     */
    @retrofit2.a.f(a = "addresses")
    rx.Observable<HistoryAddressResponse> getAddresses(@s(a = "an") String an, @s(a = "l") int l);

    /**
     * Avatar variant of the token endpoints; see getQiniuPhotoToken.
     */
    @retrofit2.a.f(a = "qiniu/avatar_token")
    rx.Observable<QiniuTokenResponse> getQiniuAvatarToken();

    /**
     * Photo wall variant of the token endpoints; see getQiniuPhotoToken.
     */
    @retrofit2.a.f(a = "qiniu/photowall_token")
    rx.Observable<QiniuTokenResponse> getQiniuPhotowallToken();

    /**
     * 检测app是否有更新
     */
    @n(a = "check_app_update")
    rx.Observable<CheckUpdateResponse> checkAppUpdate(@a JSONObject params);

    /**
     * The feedback content travels in the params object; the result is only EmptyResponse.
     */
    @n(a = "feedback")
    rx.Observable<EmptyResponse> postFeedback(@a JSONObject params);

    /**
     * 创建自定义名单
     */
    @n(a = "customusergroup/create")
    rx.Observable<EmptyResponse> createNameList(@a JSONObject params);

    /**
     * 删除自定义名单
     */
    @n(a = "customusergroup/remove")
    rx.Observable<EmptyResponse> removeNameLists(@a List<Integer> ids);

    /**
     * 获取活动短信页面
     */
    @retrofit2.a.f(a = "event/{key}/sms_page")
    rx.Observable<ClipboardResponse> getEventSmsPage(@r(a = "key") String key);


    /**
     * register, unbind and bind are three separate getui paths, each taking its own params object.
     */
    @n(a = "getui/register")
    rx.Observable<EmptyResponse> registerGetui(@a JSONObject params);

    /**
     * See registerGetui.
     */
    @n(a = "getui/unbind")
    rx.Observable<EmptyResponse> unbindGetui(@a JSONObject params);

    /**
     * See registerGetui.
     */
    @n(a = "getui/bind")
    rx.Observable<EmptyResponse> bindGetui(@a JSONObject params);

    /**
     * Shares "person/edit" with updatePersonInfo, which sends a UserInfo body. This one takes no
     * parameters and returns PersonDetailResponse.
     */
    @retrofit2.a.f(a = "person/edit")
    rx.Observable<PersonDetailResponse> getPersonEdit();

    /**
     * No parameters; the accounts returned are those of the current session.
     */
    @retrofit2.a.f(a = "person/accounts")
    rx.Observable<PersonAccountResponse> getPersonAccounts();

    /**
     * 活动统计
     */
    @retrofit2.a.f(a = "events/statistic")
    rx.Observable<EventsGenericResponse<StatisticRecord>> getEventsStatistic(@s(a = "an") String anchorId,
                                                                             @s(a = "l") int limit);

    /**
     * 获取名单列表
     */
    @retrofit2.a.f(a = "customusergroup/list")
    rx.Observable<FetchNameListResponse> getNameList(@s(a = "ct") String type,
                                                     @s(a = "l") int cursor);

    /**
     * 获取名单编辑详情
     */
    @retrofit2.a.f(a = "customusergroup/{id}/edit")
    rx.Observable<NameListDetailResponse> getNameListEdit(@r(a = "id") int id);

    /**
     * Returns EnterResult directly, not a response wrapper.
     */
    @retrofit2.a.f(a = "customusergroup/entrance")
    rx.Observable<EnterResult> getNameListEntrance();

    /**
     * 获取我组织的活动
     */
    @retrofit2.a.f(a = "customusergroup/self_activities")
    rx.Observable<EventsGenericResponse<EventModel>> getSelfActivities(@s(a = "ct") String type,
                                                                       @s(a = "l") int cursor,
                                                                       @s(a = "title") String title);

    /**
     * 获取我的消息
     */
    @retrofit2.a.f(a = "messagecenter/messages")
    rx.Observable<MessageCenterResponse> getMessageCenter(@s(a = "ct") String type,
                                                          @s(a = "l") int cursor,
                                                          @s(a = "nf") boolean noLoading);


    /**
     * 按类型获取我的消息
     */
    @retrofit2.a.f(a = "messagecenter/messages")
    rx.Observable<MessageCenterResponse> getMessageCenterByType(@s(a = "ct") String type,
                                                                @s(a = "l") int cursor,
                                                                @s(a = "type") int messageType);


    /**
     * 我的消息详情
     */
    @retrofit2.a.f(a = "messagecenter/message/{id}")
    rx.Observable<SingleMessageResponse> getMessageDetail(@r(a = "id") int messageId);


    /**
     * 获取活动消息
     */
    @retrofit2.a.f(a = "event/{id}/messages")
    rx.Observable<MessageListResponse> getEventMessages(@r(a = "id") String id);

    /**
     * 删除我的消息
     */
    @n(a = "messagecenter/message/{id}/remove")
    rx.Observable<EmptyResponse> removeMessage(@r(a = "id") int messageId);

    /**
     * 保存短信发送
     */
    @n(a = "sms/{eventId}/shortMessageSend/save")
    rx.Observable<EmptyResponse> saveEventShortMessageSend(@a JSONObject params,
                                                          @r(a = "eventId") String eventId);

    /**
     * 批量获取电话号码
     */
    @retrofit2.a.f(a = "event/{id}/getPhones")
    rx.Observable<BatchTextPhoneResponse> getEventPhones(@r(a = "id") String eventId);

    /**
     * 余额报名
     */
    @n(a = "event/{eventId}/balance/signup")
    rx.Observable<EmptyResponse> signupEventBalance(@r(a = "eventId") String eventId);

    /**
     * 余额打赏
     */
    @n(a = "event/{eventId}/balance/tip")
    rx.Observable<EmptyResponse> tipEventBalance(@a JSONObject params, @r(a = "eventId") String eventId);

    /**
     * 支付宝打赏
     */
    @n(a = "event/{eventId}/alipay/tip")
    rx.Observable<BmbAliPayResponse> tipEventAlipay(@a JSONObject params,
                                                    @r(a = "eventId") String eventId);

    /**
     * Only the event id is sent. The Alipay tip and refund calls, by contrast, also send a params
     * body.
     */
    @n(a = "event/{eventId}/alipay_gen_order")
    rx.Observable<BmbAliPayResponse> generateEventAlipayOrder(@r(a = "eventId") String eventId);


    /**
     * 获取拉票详情
     */
    @retrofit2.a.f(a = "event/{eventId}/canvassing")
    rx.Observable<CanvassDetailResponse> getCanvassingDetail(@r(a = "eventId") String eventId,
                                                             @s(a = "uid") String pin,
                                                             @s(a = "oid") int optionId);

    /**
     * 获取拉票排名
     */
    @retrofit2.a.f(a = "event/{eventId}/canvassing/ranking")
    rx.Observable<CanvassDetailRankInfoResponse> getCanvassingRanking(@r(a = "eventId") String eventId,
                                                                      @s(a = "oid") int optionId);

    /**
     * 按场景创建活动
     */
    @retrofit2.a.f(a = "event/create")
    rx.Observable<EventGenericResponse<EventEditModel>> createEventScene(@s(a = "scene") int sceneId);

    /**
     * 按分类创建活动
     */
    @retrofit2.a.f(a = "event/create")
    rx.Observable<EventGenericResponse<EventEditModel>> createEventByCategory(@s(a = "actCat") int category);

    /**
     * 按分类和场景创建活动
     */
    @retrofit2.a.f(a = "event/create")
    rx.Observable<EventGenericResponse<EventEditModel>> createEventByCategoryAndScene(@s(a = "actCat") Integer category,
                                                                                      @s(a = "scene") Integer sceneId);

    /**
     * 获取投票报名选项
     */
    @retrofit2.a.f(a = "event/{eventId}/vote")
    rx.Observable<BallotSignupOptionsResponse> getEventVote(@r(a = "eventId") String eventId);

    /**
     * 获取投票选项
     */
    @retrofit2.a.f(a = "event/{eventId}/vote/options")
    rx.Observable<CanvassOptionsResponse> getEventVoteOptions(@r(a = "eventId") String eventId);

    /**
     * 投票活动提交表单
     */
    @n(a = "event/{eventId}/vote")
    rx.Observable<EmptyResponse> voteEvent(@a JSONObject params, @r(a = "eventId") String eventId);

    /**
     * 添加组织会员
     */
    @n(a = "orgvip/add")
    rx.Observable<EmptyResponse> addOrgVip(@a JSONObject params);

    /**
     * 获取活动二维码
     */
    @retrofit2.a.f(a = "event/{id}/qrcode")
    rx.Observable<QrCodeResponse> getEventQrCode(@r(a = "id") String eventId);

    /**
     * 删除模板
     */
    @retrofit2.a.f(a = "template/{id}/remove")
    rx.Observable<EmptyResponse> removeTemplate(@r(a = "id") int id);

    /**
     * 发布活动
     */
    @n(a = "event/create")
    rx.Observable<PublishEventResponse> publishEvent(@a EventEditModel eventEditModel);

    /**
     * 编辑活动
     */
    @n(a = "event/{id}/edit")
    rx.Observable<PublishEventResponse> editEvent(@r(a = "id") String id, @a EventEditModel eventEditModel);

    /**
     * goodId is a String placed in the path, the same id used by getGoodDetailCall under "uid".
     */
    @n(a = "good/{goodId}/weixin")
    rx.Observable<BmbWxPayResponse> payGoodWeixin(@a JSONObject params, @r(a = "goodId") String goodId);

    /**
     * 获取个人主页
     */
    @retrofit2.a.f(a = "person/{id}/main")
    rx.Observable<HomePageProfileResponse> getPersonMain(@r(a = "id") String id);

    /**
     * 添加个人简介
     */
    @n(a = "person/main/addUserIntro")
    rx.Observable<EmptyResponse> addUserIntro(@a JSONObject params);

    /**
     * 获取个人统计数据
     */
    @retrofit2.a.f(a = "person/main/statistics")
    rx.Observable<UserStatisticResponse> getUserStatistics();

    /**
     * 获取身份信息
     */
    @retrofit2.a.f(a = "person/org_info")
    rx.Observable<SelectIdentityResponse> getPersonOrgInfo();

    /**
     * The organisation to switch to is given in the params object.
     */
    @n(a = "person/update/org")
    rx.Observable<EmptyResponse> updatePersonOrg(@a JSONObject params);

    /**
     * 设置短信开关
     */
    @n(a = "person/sms/{status}")
    rx.Observable<EmptyResponse> setPersonSmsStatus(@r(a = "status") String status);

    /**
     * 获取个人信息
     */
    @retrofit2.a.f(a = "person")
    rx.Observable<PersonInfoResponse> getPerson();

    /**
     * 微信解绑
     */
    @n(a = "unbind/wechat")
    rx.Observable<EmptyResponse> unbindWechat();

    /**
     * 更新用户信息
     */
    @n(a = "person/edit")
    rx.Observable<EmptyResponse> updatePersonInfo(@a UserInfo params);

    /**
     * 微信绑定
     */
    @n(a = "bind/wechat")
    rx.Observable<EmptyResponse> bindWechat(@a JSONObject params);

    /**
     * 获取视频信息
     */
    @n(a = "videoinfo")
    rx.Observable<VideoInfoResponse> fetchVideoInfo(@a JSONObject params);

    /**
     * Follow lists are keyed by user id in the path. pageSize is sent under "l".
     */
    @retrofit2.a.f(a = "person/follow/orgs/{id}")
    rx.Observable<OrgListGenericResponse<FollowedOrgModel>> getPersonFollowOrgs(@r(a = "id") String userId,
                                                                                @s(a = "an") String anchorId,
                                                                                @s(a = "l") int pageSize);

    /**
     * Same shape as getPersonFollowOrgs, but the list comes back as FigureListResponse.
     */
    @retrofit2.a.f(a = "person/follow/users/{id}")
    rx.Observable<FigureListResponse> getPersonFollowUsers(@r(a = "id") String userId,
                                                           @s(a = "an") String anchorId,
                                                           @s(a = "l") int pageSize);

    /**
     * 粉丝列表
     */
    @retrofit2.a.f(a = "person/fans/{id}")
    rx.Observable<FigureListResponse> getPersonFanList(@r(a = "id") String personId,
                                                       @s(a = "an") String anchorId,
                                                       @s(a = "l") int cursor);

    /**
     * 修改备注
     */
    @n(a = "person/update_remark")
    rx.Observable<SetRemarkResponse> updateRemark(@a JSONObject params);

    /**
     * 粉丝列表 按名称和类型筛选
     */
    @retrofit2.a.f(a = "person/fans/{id}")
    rx.Observable<FansListResponse> getPersonFans(@r(a = "id") String personId,
                                                  @s(a = "an") String anchorId,
                                                  @s(a = "l") int cursor, @s(a = "name") String name, @s(a = "s") int persontype);


    /**
     * 更新名单
     */
    @n(a = "customusergroup/update")
    rx.Observable<NameListResponse> updateNameList(@a NameListUpdateForm param);

    /**
     * 搜索页面 --- 搜索活动
     */
    @retrofit2.a.f(a = "activity/search")
    rx.Observable<MultiSearchEventResponse> searchActivities(@s(a = "name") String query,
                                                             @s(a = "l") int l);

    /**
     * 搜索页面 --- 搜索组织
     */
    @retrofit2.a.f(a = "organisation/search")
    rx.Observable<MutiSearchOrgResponse> searchOrganisations(@s(a = "name") String query,
                                                             @s(a = "l") int l);

    /**
     * 获取支付流水
     */
    @retrofit2.a.f(a = "payment/order/{orderId}")
    rx.Observable<BmbPaymentFlowResponse> getPaymentOrderFlow(@r(a = "orderId") int orderId,
                                                              @s(a = "t") int type);

    /**
     * 搜索页面 --- 按类型搜索活动
     */
    @retrofit2.a.f(a = "activity/search/{type}")
    rx.Observable<SearchEventResponse> searchActivity(@r(a = "type") String type,
                                                      @s(a = "name") String query,
                                                      @s(a = "an") String an,
                                                      @s(a = "l") int l);

    /**
     * 绑定手机号
     */
    @n(a = "bind_phone")
    rx.Observable<BindPhoneResponse> bindPhone(@a JSONObject params);

    /**
     * 认证绑定手机号
     */
    @n(a = "auth/bind_phone")
    rx.Observable<BindPhoneResponse> bindAuthPhone(@a JSONObject params);

    /**
     * 认证绑定验证码
     */
    @n(a = "auth/bind_code")
    rx.Observable<EmptyResponse> bindAuthCode(@a JSONObject params);

    /**
     * 绑定验证码
     */
    @n(a = "bind_code")
    rx.Observable<EmptyResponse> bindCode(@a JSONObject params);

    /**
     * 绑定组织
     */
    @n(a = "org/{id}/bind")
    rx.Observable<EmptyResponse> bindOrg(@r(a = "id") String code);

    /**
     * 获取组织数据
     */
    @retrofit2.a.f(a = "org/{orgid}/home")
    rx.Observable<OrgProfileResponse> getOrgHome(@r(a = "orgid") String orgId,
                                                 @s(a = "ml") int ml,
                                                 @s(a = "el") int el);

    /**
     * 获取模板
     */
    @retrofit2.a.f(a = "events/publish_templates")
    rx.Observable<TemplateResponse> getPublishTemplates(@s(a = "an") String anchorId,
                                                        @s(a = "l") int pageSize);

    /**
     * 活动发布添加模板
     */
    @n(a = "event/{id}/create_template")
    rx.Observable<EmptyResponse> createEventTemplate(@a JSONObject params,
                                                     @r(a = "id") String eventId);

    /**
     * 创建内容发布
     */
    @retrofit2.a.f(a = "event/create")
    rx.Observable<EventEditResponse> createEventForScene(@s(a = "scene") int sceneId);

    /**
     * 获取活动编辑信息
     */
    @retrofit2.a.f(a = "event/{id}/edit")
    rx.Observable<EventEditResponse> getEventEdit(@r(a = "id") String id);

    /**
     * The path segment is "export_List" with a capital L and must be kept exactly as written. The
     * result type is the same as queryOrgVip's.
     */
    @n(a = "orgvip/export_List")
    rx.Observable<JoinOrgVipResponse> exportOrgVipList(@a JSONObject params);

    /**
     * 组织会员绑定手机号
     */
    @n(a = "join/orgvip_bind_phone")
    rx.Observable<EmptyResponse> bindOrgVipPhone(@a JSONObject params);

    /**
     * 组织会员审核
     */
    @n(a = "orgvip/review")
    rx.Observable<EmptyResponse> reviewOrgVip(@a JSONObject params);

    /**
     * 查询组织会员
     */
    @retrofit2.a.f(a = "orgvip/query")
    rx.Observable<JoinOrgVipResponse> queryOrgVip(@s(a = "tId") String orgId,
                                                  @s(a = "orgId") String targetOrgId,
                                                  @s(a = "orgSelf") String orgVip);


    /**
     * 微信 取消活动
     */
    @n(a = "event/{eventId}/weixin/act_cancel")
    rx.Observable<BmbWxPayResponse> cancelEventWeixinAct(@a JSONObject params,
                                                         @r(a = "eventId") String eventId);


    /**
     * 余额 取消活动
     */
    @n(a = "event/{eventId}/balance/act_cancel")
    rx.Observable<EmptyResponse> cancelEventBalanceAct(@r(a = "eventId") String eventId);

    /**
     * 支付宝 取消活动
     */
    @n(a = "event/{eventId}/alipay/act_cancel")
    rx.Observable<BmbAliPayResponse> cancelEventAlipayAct(@r(a = "eventId") String eventId);

    /**
     * 微信处理退款
     */
    @n(a = "event/{eventId}/weixin/refund")
    rx.Observable<BmbWxPayResponse> refundEventWeixin(@a JSONObject params,
                                                      @r(a = "eventId") String eventId);

    /**
     * 微信拒绝退款
     */
    @n(a = "event/{eventId}/weixin/reject")
    rx.Observable<BmbWxPayResponse> rejectEventWeixin(@a JSONObject params,
                                                      @r(a = "eventId") String eventId);

    /**
     * 余额处理退款
     */
    @n(a = "event/{eventId}/balance/refund")
    rx.Observable<EmptyResponse> refundEventBalance(@a JSONObject params,
                                                    @r(a = "eventId") String eventId);

    /**
     * 余额拒绝退款
     */
    @n(a = "event/{eventId}/balance/reject")
    rx.Observable<EmptyResponse> rejectEventBalance(@a JSONObject params,
                                                    @r(a = "eventId") String eventId);

    /**
     * 支付宝处理退款
     */
    @n(a = "event/{eventId}/alipay/refund")
    rx.Observable<BmbAliPayResponse> refundEventAlipay(@a JSONObject params,
                                                       @r(a = "eventId") String eventId);

    /**
     * 支付宝拒绝退款
     */
    @n(a = "event/{eventId}/alipay/reject")
    rx.Observable<BmbAliPayResponse> rejectEventAlipay(@a JSONObject params,
                                                       @r(a = "eventId") String eventId);

    /**
     * Same path as submitOrgMemberApplication. This one fetches the form that the other one
     * answers.
     */
    @retrofit2.a.f(a = "org/member/application/{orgUid}")
    rx.Observable<OrgApplicationFormResponse> getOrgMemberApplication(@r(a = "orgUid") String orgId);

    /**
     * The body is the list of answers, and it comes before orgId in the parameter list. This is
     * the same path as getOrgMemberApplication.
     */
    @n(a = "org/member/application/{orgUid}")
    rx.Observable<EmptyResponse> submitOrgMemberApplication(@a List<OrgApplicationFormResponse.FormResult> results, @r(a = "orgUid") String orgId);

    /**
     * 重置密码 phone
     */
    @n(a = "reset_pwd_phone")
    rx.Observable<EmptyResponse> resetPwdByPhone(@a JSONObject params);

    /**
     * 重置密码 code
     */
    @n(a = "reset_pwd_code")
    rx.Observable<EmptyResponse> resetPwdByCode(@a JSONObject params);

    /**
     * 重置密码 pwd
     */
    @n(a = "reset_pwd_pwd")
    rx.Observable<EmptyResponse> resetPwdByPassword(@a JSONObject params);

    /**
     * 获取管理的活动
     */
    @retrofit2.a.f(a = "events/manage")
    rx.Observable<EventsGenericResponse<EventItem>> getManageEvents(@s(a = "an") String anchorId,
                                                                    @s(a = "l") int limit,
                                                                    @s(a = "obm") int obm,
                                                                    @s(a = "ts") long ts,
                                                                    @s(a = "q") String query,
                                                                    @s(a = "r") int rank);


    /**
     * Same path and keys as getManageEvents, but "obm" and "ts" are boxed here, so callers may
     * pass null. The order also differs: "r" comes before "q". Callers moving between the two must
     * reorder their arguments.
     */
    @retrofit2.a.f(a = "events/manage")
    rx.Observable<EventsGenericResponse<EventItem>> getManageEventsPaged(@s(a = "an") String anchorId,
                                                                         @s(a = "l") int limit,
                                                                         @s(a = "obm") Integer orderBy,
                                                                         @s(a = "ts") Long timestamp,
                                                                         @s(a = "r") int rank,
                                                                         @s(a = "q") String query);

    /**
     * The "dt" value is passed on as given; see getGoodsOrderCalendar.
     */
    @retrofit2.a.f(a = "events/calendar")
    rx.Observable<CalendarResponse> getEventsCalendar(@s(a = "dt") String dt);

    /**
     * 获取组织的文章
     */
    @retrofit2.a.f(a = "org/{id}/articles")
    rx.Observable<EventsGenericResponse<OrgEventModel>> getOrgArticles(@r(a = "id") String orgId,
                                                                       @s(a = "l") int limit,
                                                                       @s(a = "an") String anchorId);

    /**
     * 我关注的活动
     */
    @retrofit2.a.f(a = "events/follow")
    rx.Observable<EventsGenericResponse<FlEvtRecord>> getFollowedEvents(@s(a = "an") String anchorId,
                                                                        @s(a = "l") int limit);

    /**
     * 活动案例
     */
    @retrofit2.a.f(a = "events/case")
    rx.Observable<EventsGenericResponse<PhotoEventRecord>> getEventCases(@s(a = "an") String anchorId,
                                                                         @s(a = "l") int limit);


    /**
     * Returns PhotoEventRecord items, the same element type as getEventCases and getEventPhotos.
     */
    @retrofit2.a.f(a = "events/wholesale")
    rx.Observable<EventsGenericResponse<PhotoEventRecord>> getWholesaleEvents(@s(a = "an") String anchorId,
                                                                              @s(a = "l") int limit);


    /**
     * 活动照片
     */
    @retrofit2.a.f(a = "events/photo")
    rx.Observable<EventsGenericResponse<PhotoEventRecord>> getEventPhotos(@s(a = "an") String anchorId,
                                                                          @s(a = "l") int limit);

    /**
     * 标记为已读
     */
    @n(a = "event/{id}/general_read")
    rx.Observable<EmptyResponse> markEventGeneralRead(@r(a = "id") String eventId, @a JSONObject params);

    /**
     * 标记明细为已读
     */
    @n(a = "event/{id}/detail_read")
    rx.Observable<EmptyResponse> markEventDetailRead(@r(a = "id") String eventId, @a JSONObject params);

    /**
     * 组织的活动
     */
    @retrofit2.a.f(a = "org/{id}/events")
    rx.Observable<EventsGenericResponse<OrgEventModel>> getOrgEvents(@r(a = "id") String orgId,
                                                                     @s(a = "l") int limit,
                                                                     @s(a = "an") String anchorId);

    /**
     * 获取导航图标
     */
    @retrofit2.a.f(a = "navigator/icons")
    rx.Observable<DetectNavigatorIconResponse> getNavigatorIcons();


    /**
     * 验证电子凭证
     */
    @retrofit2.a.f(a = "evoucher/{id}/validate")
    rx.Observable<ValidateCertResponse> validateEvoucher(@r(a = "id") String id);

    /**
     * 获取电子凭证
     */
    @retrofit2.a.f(a = "evouchers/{id}")
    rx.Observable<GetCertificationResponse> getEvoucher(@r(a = "id") String id);

    /**
     * 获取组织成员列表
     */
    @retrofit2.a.f(a = "org/{id}/member_list")
    rx.Observable<FigureListResponse> getOrgMemberList(@r(a = "id") String orgId,
                                                       @s(a = "an") String anchorId,
                                                       @s(a = "l") int limit);

    /**
     * 共同参加的活动
     */
    @retrofit2.a.f(a = "person/{id}/common_activity")
    rx.Observable<EventsGenericResponse<EventIntroModel>> getPersonCommonActivity(@r(a = "id") String personId,
                                                                                  @s(a = "an") String anchorId,
                                                                                  @s(a = "l") int limit);

    /**
     * 开启粉丝消息推送
     */
    @retrofit2.a.f(a = "person/fan/add/inform/on")
    rx.Observable<EmptyResponse> enableFanInform();

    /**
     * 取消粉丝消息推送
     */
    @retrofit2.a.f(a = "person/fan/add/inform/off")
    rx.Observable<EmptyResponse> disableFanInform();

    /**
     * 读取引导流程
     */
    @retrofit2.a.f(a = "person/guide")
    rx.Observable<PersonGuideResponse> getPersonGuide();

    /**
     * Unlike getPersonGuide, which only reads, this sends a params object and returns
     * ManualResponse.
     */
    @n(a = "guidance")
    rx.Observable<ManualResponse> postGuidance(@a JSONObject params);

    /**
     * 删除个人照片墙照片
     */
    @n(a = "user/{userId}/photowall/remove")
    rx.Observable<EmptyResponse> removeUserPhotos(@a JSONArray params,
                                                  @r(a = "userId") String userId);

    /**
     * 删除活动照片墙照片
     */
    @n(a = "event/{eventId}/photowall/remove")
    rx.Observable<EmptyResponse> removeEventPhotos(@a JSONArray params,
                                                   @r(a = "eventId") String eventId);

    /**
     * 获取活动照片墙
     */
    @retrofit2.a.f(a = "event/{eventId}/photowall")
    rx.Observable<EventGalleryResponse> getEventPhotowall(@r(a = "eventId") String eventId,
                                                          @s(a = "an") int an,
                                                          @s(a = "l") int l);


    /**
     * 获取个人照片墙
     */
    @retrofit2.a.f(a = "user/{userId}/photowall")
    rx.Observable<EventGalleryResponse> getUserPhotowall(@r(a = "userId") String userId,
                                                         @s(a = "an") int an,
                                                         @s(a = "l") int l);

    /**
     * 上传活动照片墙照片
     */
    @n(a = "event/{eventId}/photowall/upload")
    rx.Observable<EventGalleryUploadPhotosResponse> uploadEventPhotos(@a JSONArray params,
                                                                      @r(a = "eventId") String eventId);

    /**
     * 上传个人照片墙照片
     */
    @n(a = "user/{userId}/photowall/upload")
    rx.Observable<EventGalleryUploadPhotosResponse> uploadUserPhotos(@a JSONArray params,
                                                                     @r(a = "userId") String userId);

    /**
     * 修改背景
     */
    @n(a = "person/main/cover")
    rx.Observable<ChangeCoverResponse> changePersonCover(@a JSONObject params);

    /**
     * 按类型搜索组织
     */
    @retrofit2.a.f(a = "organisation/search/{type}")
    rx.Observable<SearchOrganizationResponse> searchOrganisation(@r(a = "type") String searchType,
                                                                 @s(a = "name") String params,
                                                                 @s(a = "an") String anchorId,
                                                                 @s(a = "l") int limit);

    /**
     * 搜索用户
     */
    @retrofit2.a.f(a = "person/search")
    rx.Observable<SearchPersonResponse> searchPersons(@s(a = "name") String params,
                                                      @s(a = "an") String anchorId,
                                                      @s(a = "l") int limit);

    /**
     * 关注组织
     */
    @n(a = "org/follow/{orgId}")
    rx.Observable<EmptyResponse> followOrg(@r(a = "orgId") String orgId);

    /**
     * 取消关注组织
     */
    @n(a = "org/unfollow/{orgId}")
    rx.Observable<EmptyResponse> unfollowOrg(@r(a = "orgId") String orgId);

    /**
     * 获取活动管理信息
     */
    @retrofit2.a.f(a = "event/manage/{id}")
    h<EventGenericResponse<EventManageModel>> getEventManage(@r(a = "id") String id);

    /**
     * No parameters. Its only result is EmptyResponse.
     */
    @retrofit2.a.f(a = "logout")
    rx.Observable<EmptyResponse> logout();

    /**
     * 检测版本是否支持
     */
    @retrofit2.a.f(a = "is_version_supported")
    rx.Observable<CheckVersionResponse> checkVersionSupported();

    /**
     * 获取新功能介绍
     */
    @n(a = "newfeatures")
    rx.Observable<ReleaseNoteResponse> fetchReleaseNotes(@a JSONObject params);

    /**
     * 获取活动简要信息
     */
    @retrofit2.a.f(a = "event/{id}/brief")
    rx.Observable<EventGenericResponse<EventItem>> getEventBrief(@r(a = "id") String id);

    /**
     * 隐藏活动
     */
    @n(a = "event/{id}/hidden")
    rx.Observable<EmptyResponse> hideEvent(@r(a = "id") String id);

    /**
     * 屏蔽活动
     */
    @n(a = "event/{id}/block")
    rx.Observable<EmptyResponse> blockEvent(@r(a = "id") String id);

    /**
     * 取消屏蔽活动
     */
    @n(a = "event/{id}/unblock")
    rx.Observable<EmptyResponse> unblockEvent(@r(a = "id") String id);

    /**
     * 设置活动 allowResign
     */
    @n(a = "event/{id}/{allowResign}")
    rx.Observable<EmptyResponse> setEventResign(@r(a = "id") int id, @r(a = "allowResign") int allowResign);

    /**
     * 删除活动的接口
     */
    @n(a = "event/{eventId}/remove")
    rx.Observable<EmptyResponse> removeEvent(@r(a = "eventId") String eventId);

    /**
     * Sends only the fields in params. editEvent, by contrast, sends a whole EventEditModel.
     */
    @n(a = "event/{id}/quick_edit")
    rx.Observable<EmptyResponse> quickEditEvent(@r(a = "id") String id, @a JSONObject params);

    /**
     * 保存定期活动设置
     */
    @n(a = "event/{id}/save_cycle_setting")
    rx.Observable<EmptyResponse> saveCycleSetting(@r(a = "id") String id, @a JSONObject params);

    /**
     * 创建定期活动
     */
    @n(a = "event/{id}/create_cycle_event")
    rx.Observable<EventGenericResponse<EventEditModel>> createCycleEvent(@r(a = "id") String id, @a JSONObject params);

    /**
     * 照片点赞
     */
    @n(a = "event/photowall/{photoId}/like")
    rx.Observable<EmptyResponse> like(@r(a = "photoId") int photoId);

    /**
     * 照片取消赞
     */
    @n(a = "event/photowall/{photoId}/unlike")
    rx.Observable<EmptyResponse> unlike(@r(a = "photoId") int photoId);

    /**
     * "mes_voteList" mixes an underscore with camel case, so the path must stay exactly as
     * written.
     */
    @n(a = "event/{id}/mes_voteList")
    rx.Observable<EmptyResponse> submitMesVoteList(@r(a = "id") String eventId);

    /**
     * Same "mes_" prefix as submitMesVoteList. Only the event id is sent.
     */
    @n(a = "event/{id}/mes_signups")
    rx.Observable<EmptyResponse> submitMesSignups(@r(a = "id") String eventId);

    /**
     * 投票列表
     */
    @retrofit2.a.f(a = "event/vote/{id}/vote_list")
    rx.Observable<EventsGenericResponse<BallotItem>> getEventVoteList(@r(a = "id") String eventId,
                                                                      @s(a = "an") String anchorId,
                                                                      @s(a = "l") int pageSize);

    /**
     * 举报活动
     */
    @n(a = "event/{id}/report")
    rx.Observable<EmptyResponse> reportEvent(@r(a = "id") String id, @a ReportAbuseForm params);

    /**
     * 获取投票结果
     *
     * @param eventId 投票活动Id
     */
    @retrofit2.a.f(a = "event/{id}/vote/result")
    rx.Observable<BallotResultResponse> getEventVoteResult(@r(a = "id") String eventId);

}
