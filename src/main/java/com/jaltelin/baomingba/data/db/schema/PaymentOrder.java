/*
 * Holds one payment order as an ActiveAndroid row in the PaymentOrder table, filled from JSON
 * through fastjson, which maps the key id onto orderId. The same object can cross Android
 * components as a Parcelable: writeToParcel and the Parcel constructor move the same sixteen
 * fields in one fixed order, and CREATOR is the field Android looks up to rebuild it. The
 * class-wide tradeStatusMap turns the numeric tradeStatus into a display label through
 * getDisplayTradeStatus.
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Table(name = "PaymentOrder")
public class PaymentOrder extends Model implements Parcelable {
    /**
     * Integer code sets grouped by prefix: FLOW_TYPE_*, PAYMENT_METHOD_*, PAYMENT_ORDER_* and
     * TRADE_STATUS_*. The TRADE_STATUS_* values 0 to 7 are the keys of tradeStatusMap.
     */
    public static final int FLOW_TYPE_EXPEND = 2;
    public static final int FLOW_TYPE_INCOME = 1;
    public static final int PAYMENT_METHOD_ALIPAY = 1;
    public static final int PAYMENT_METHOD_BALANCE = 3;
    public static final int PAYMENT_METHOD_WXPAY = 2;
    public static final int PAYMENT_ORDER_PAY = 1;
    public static final int PAYMENT_ORDER_RECEIVE = 3;
    public static final int PAYMENT_ORDER_REFUND = 4;
    public static final int PAYMENT_ORDER_TIP_IN = 6;
    public static final int PAYMENT_ORDER_TIP_OUT = 5;
    public static final int PAYMENT_ORDER_WITHDRAW = 2;
    public static final int TRADE_STATUS_DEFAULT = 0;
    public static final int TRADE_STATUS_TRADE_CLOSED = 2;
    public static final int TRADE_STATUS_TRADE_FINISHED = 4;
    public static final int TRADE_STATUS_TRADE_SUCCESS = 3;
    public static final int TRADE_STATUS_WAIT_TO_PAY = 1;
    public static final int TRADE_STATUS_WITHDRAW_FAILURE = 7;
    public static final int TRADE_STATUS_WITHDRAW_REVIEW = 5;
    public static final int TRADE_STATUS_WITHDRAW_SUCCESS = 6;
    /**
     * Shared by every instance and only read after class setup. The static block further down
     * fills it, and static initializers run in source order, so the map already exists when that
     * block runs.
     */
    static Map<Integer, String> tradeStatusMap = new HashMap();
    @Column(name = "amount")
    long amount;
    @Column(name = "anchor")
    String anchor;
    @Column(name = "avatarURL")
    String avatarURL;
    @Column(name = "coverURL")
    String coverURL;
    @Column(name = "createTime")
    Date createTime;
    @Column(name = "eventId")
    String eventId;
    @Column(name = "flowType")
    int flowType;
    @Column(name = "name")
    String name;
    /**
     * fastjson writes the JSON key id here, so that value sits in its own unique orderId column,
     * separate from the row id that the Model base class keeps.
     */
    @JSONField(name = "id")
    @Column(name = "orderId", unique = true)
    int orderId;
    @Column(name = "orderNo")
    String orderNo;
    @Column(name = "orderType")
    int orderType;
    @Column(name = "paymentMethod")
    int paymentMethod;
    @Column(name = "shortName")
    String shortName;
    @Column(name = "title")
    String title;
    @Column(name = "tradeStatus")
    int tradeStatus;
    @Column(name = "userName")
    String userName;

    /**
     * Takes the fields in the order writeToParcel writes them, not in declaration order;
     * tradestatus sets tradeStatus and postTime sets createTime.
     */
    public PaymentOrder(int orderId2, int orderType2, String userName2, String title2, String orderNo2, String avatarURL2, String coverURL2, int tradestatus, int paymentMethod2, long amount2, Date postTime, String shortName2, String name2, int flowType2, String eventId2, String anchor2) {
        this.orderId = orderId2;
        this.orderType = orderType2;
        this.userName = userName2;
        this.title = title2;
        this.orderNo = orderNo2;
        this.avatarURL = avatarURL2;
        this.coverURL = coverURL2;
        this.tradeStatus = tradestatus;
        this.paymentMethod = paymentMethod2;
        this.amount = amount2;
        this.createTime = postTime;
        this.shortName = shortName2;
        this.name = name2;
        this.flowType = flowType2;
        this.eventId = eventId2;
        this.anchor = anchor2;
    }

    static {
        // Each TRADE_STATUS_* code from 0 to 7 is put exactly once, so every one of those values
        // has a label.
        tradeStatusMap.put(TRADE_STATUS_DEFAULT, "默认");
        tradeStatusMap.put(TRADE_STATUS_WAIT_TO_PAY, "等待支付");
        tradeStatusMap.put(TRADE_STATUS_TRADE_CLOSED, "交易关闭");
        tradeStatusMap.put(TRADE_STATUS_TRADE_SUCCESS, "交易成功");
        tradeStatusMap.put(TRADE_STATUS_TRADE_FINISHED, "交易完成");
        tradeStatusMap.put(TRADE_STATUS_WITHDRAW_REVIEW, "提现中");
        tradeStatusMap.put(TRADE_STATUS_WITHDRAW_SUCCESS, "提现成功");
        tradeStatusMap.put(TRADE_STATUS_WITHDRAW_FAILURE, "提现失败");
    }

    public void setAmount(long amount2) {
        this.amount = amount2;
    }

    public void setAnchor(String anchor2) {
        this.anchor = anchor2;
    }

    public void setAvatarURL(String avatarURL2) {
        this.avatarURL = avatarURL2;
    }

    public void setCoverURL(String coverURL2) {
        this.coverURL = coverURL2;
    }

    public void setCreateTime(Date createTime2) {
        this.createTime = createTime2;
    }

    public void setEventId(String eventId2) {
        this.eventId = eventId2;
    }

    public void setFlowType(int flowType2) {
        this.flowType = flowType2;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setOrderId(int orderId2) {
        this.orderId = orderId2;
    }

    public void setOrderNo(String orderNo2) {
        this.orderNo = orderNo2;
    }

    public void setOrderType(int orderType2) {
        this.orderType = orderType2;
    }

    public void setPaymentMethod(int paymentMethod2) {
        this.paymentMethod = paymentMethod2;
    }

    public void setShortName(String shortName2) {
        this.shortName = shortName2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setTradeStatus(int tradeStatus2) {
        this.tradeStatus = tradeStatus2;
    }

    public void setUserName(String userName2) {
        this.userName = userName2;
    }

    /**
     * ActiveAndroid builds objects with this no-argument constructor when it loads rows, then sets
     * the fields from the columns.
     */
    public PaymentOrder() {
    }

    public int getOrderId() {
        return this.orderId;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getAvatarURL() {
        return this.avatarURL;
    }

    public String getCoverURL() {
        return this.coverURL;
    }

    public int getTradeStatus() {
        return this.tradeStatus;
    }

    public int getPaymentMethod() {
        return this.paymentMethod;
    }

    public long getAmount() {
        return this.amount;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getName() {
        return this.name;
    }

    public int getFlowType() {
        return this.flowType;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getAnchor() {
        return this.anchor;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. Adding, removing or moving
     * a field on one side without the other shifts every later read onto the wrong value.
     * createTime goes through writeSerializable because Date is Serializable. Only these sixteen
     * fields travel, so the Model's row id is not part of the parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderType);
        dest.writeString(this.userName);
        dest.writeString(this.title);
        dest.writeString(this.orderNo);
        dest.writeString(this.avatarURL);
        dest.writeString(this.coverURL);
        dest.writeInt(this.tradeStatus);
        dest.writeInt(this.paymentMethod);
        dest.writeLong(this.amount);
        dest.writeSerializable(this.createTime);
        dest.writeString(this.shortName);
        dest.writeString(this.name);
        dest.writeInt(this.flowType);
        dest.writeString(this.eventId);
        dest.writeString(this.anchor);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, casting the readSerializable result
     * back to Date.
     */
    protected PaymentOrder(Parcel in) {
        this.orderId = in.readInt();
        this.orderType = in.readInt();
        this.userName = in.readString();
        this.title = in.readString();
        this.orderNo = in.readString();
        this.avatarURL = in.readString();
        this.coverURL = in.readString();
        this.tradeStatus = in.readInt();
        this.paymentMethod = in.readInt();
        this.amount = in.readLong();
        this.createTime = (Date) in.readSerializable();
        this.shortName = in.readString();
        this.name = in.readString();
        this.flowType = in.readInt();
        this.eventId = in.readString();
        this.anchor = in.readString();
    }

    /**
     * Android finds this field by name when it turns a parcel back into a PaymentOrder.
     */
    public static final Creator<PaymentOrder> CREATOR = new PaymentOrderCreator();

    /**
     * Looks the current tradeStatus up in tradeStatusMap. For example, 5 gives the label stored
     * for TRADE_STATUS_WITHDRAW_REVIEW, while a code outside 0 to 7 has no entry and the method
     * returns null.
     */
    public String getDisplayTradeStatus() {
        return tradeStatusMap.get(Integer.valueOf(this.tradeStatus));
    }
}
