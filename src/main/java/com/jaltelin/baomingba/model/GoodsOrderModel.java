/*
 * Holds one goods order (the goods item, fees, trade, payment, refund and logistics status and
 * times, receiver details) and lets it travel between Android components as a Parcel. The Parcel
 * constructor and writeToParcel handle the same fields in one fixed order, so a field added,
 * removed or moved must change in both places in step. Two helpers turn an int status code into a
 * Chinese display label. A third joins the comma-separated pieces of an address. Setters and
 * getters read and write the package-private fields directly, with no checks.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltelin.baomingba.utils.StringUtil;

public class GoodsOrderModel implements Parcelable {

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }
    public void setBody(String body) {
        this.body = body;
    }
    public void setCount(long count) {
        this.count = count;
    }
    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setFrienght_id(int frienght_id) {
        this.frienght_id = frienght_id;
    }
    public void setGood(SimpleGoodsModel good) {
        this.good = good;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }
    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
    public void setLogistiscRemark(String logistiscRemark) {
        this.logistiscRemark = logistiscRemark;
    }
    public void setLogistiscStatus(int logistiscStatus) {
        this.logistiscStatus = logistiscStatus;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }
    public void setPayCompleteTime(long payCompleteTime) {
        this.payCompleteTime = payCompleteTime;
    }
    public void setPayCreateTime(long payCreateTime) {
        this.payCreateTime = payCreateTime;
    }
    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
    public void setRefundCompleteTime(long refundCompleteTime) {
        this.refundCompleteTime = refundCompleteTime;
    }
    public void setRefundCreateTime(long refundCreateTime) {
        this.refundCreateTime = refundCreateTime;
    }
    public void setRefundFee(long refundFee) {
        this.refundFee = refundFee;
    }
    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    /**
     * Declared apart from the other fields, but it is still the first value written to and read
     * from the Parcel.
     */
    String id;
    public String getId() {
        return id;
    }
    public SimpleGoodsModel getGood() {
        return good;
    }
    public int getFrienght_id() {
        return frienght_id;
    }
    public int getCoupon_id() {
        return coupon_id;
    }
    public long getCount() {
        return count;
    }
    public long getTotalFee() {
        return totalFee;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getTradeNo() {
        return tradeNo;
    }
    public int getTradeStatus() {
        return tradeStatus;
    }
    public long getPayCreateTime() {
        return payCreateTime;
    }
    public long getPayCompleteTime() {
        return payCompleteTime;
    }
    public String getRefundNo() {
        return refundNo;
    }
    public long getRefundCreateTime() {
        return refundCreateTime;
    }
    public long getRefundCompleteTime() {
        return refundCompleteTime;
    }
    public long getRefundFee() {
        return refundFee;
    }
    public String getOrderRemark() {
        return orderRemark;
    }
    public String getSubject() {
        return subject;
    }
    public String getBody() {
        return body;
    }
    public String getReceiverName() {
        return receiverName;
    }
    public String getReceiverPhone() {
        return receiverPhone;
    }
    public String getReceiverAddress() {
        return receiverAddress;
    }
    public String getLogisticsCompany() {
        return logisticsCompany;
    }
    public String getLogisticsNo() {
        return logisticsNo;
    }
    public int getLogistiscStatus() {
        return logistiscStatus;
    }
    public String getLogistiscRemark() {
        return logistiscRemark;
    }
    public long getCreateTime() {
        return createTime;
    }
    public long getUpdateTime() {
        return updateTime;
    }
    public String getAnchor() {
        return anchor;
    }
    /**
     * Nested Parcelable, written with writeParcelable and read back with SimpleGoodsModel's class
     * loader.
     */
    SimpleGoodsModel good;
    int frienght_id;int coupon_id;
    long count,totalFee;
    String orderNo,tradeNo;
    int tradeStatus;
    long payCreateTime;
    long payCompleteTime;
    String refundNo;
    long refundCreateTime;
    long refundCompleteTime;
    long refundFee;
    String orderRemark,subject,body,receiverName,receiverPhone,receiverAddress,logisticsCompany,logisticsNo;
    int logistiscStatus;
    String logistiscRemark;
    long createTime,updateTime;
    String anchor;
    /**
     * Leaves every field at its Java default (null, 0 or 0L) until the setters fill it.
     */
    public GoodsOrderModel() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: id, good, the two int ids, and
     * so on down to anchor. Parcel data carries no field names, so one read out of place shifts
     * every later value. It can then land a long in an int slot or a string in the wrong field.
     */
    protected GoodsOrderModel(Parcel in) {
        id = in.readString();
        // The class loader lets the Parcel rebuild the nested SimpleGoodsModel object.
        good = in.readParcelable(SimpleGoodsModel.class.getClassLoader());
        frienght_id = in.readInt();
        coupon_id = in.readInt();
        count = in.readLong();
        totalFee = in.readLong();
        orderNo = in.readString();
        tradeNo = in.readString();
        tradeStatus = in.readInt();
        payCreateTime = in.readLong();
        payCompleteTime = in.readLong();
        refundNo = in.readString();
        refundCreateTime = in.readLong();
        refundCompleteTime = in.readLong();
        refundFee = in.readLong();
        orderRemark = in.readString();
        subject = in.readString();
        body = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        receiverAddress = in.readString();
        logisticsCompany = in.readString();
        logisticsNo = in.readString();
        logistiscStatus = in.readInt();
        logistiscRemark = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        anchor = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild orders from a Parcel; newArray returns
     * an array of the given size with every slot null.
     */
    public static final Creator<GoodsOrderModel> CREATOR = new Creator<GoodsOrderModel>() {
        @Override
        public GoodsOrderModel createFromParcel(Parcel in) {
            return new GoodsOrderModel(in);
        }

        @Override
        public GoodsOrderModel[] newArray(int size) {
            return new GoodsOrderModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The caller's flags are passed on to the nested goods object's own writeToParcel.
        dest.writeParcelable(good, flags);
        dest.writeInt(frienght_id);
        dest.writeInt(coupon_id);
        dest.writeLong(count);
        dest.writeLong(totalFee);
        dest.writeString(orderNo);
        dest.writeString(tradeNo);
        dest.writeInt(tradeStatus);
        dest.writeLong(payCreateTime);
        dest.writeLong(payCompleteTime);
        dest.writeString(refundNo);
        dest.writeLong(refundCreateTime);
        dest.writeLong(refundCompleteTime);
        dest.writeLong(refundFee);
        dest.writeString(orderRemark);
        dest.writeString(subject);
        dest.writeString(body);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(receiverAddress);
        dest.writeString(logisticsCompany);
        dest.writeString(logisticsNo);
        dest.writeInt(logistiscStatus);
        dest.writeString(logistiscRemark);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(anchor);
    }

    /**
     * Codes for logistiscStatus. They start at 0 like the trade codes below, so the same number
     * means different things: 1 is WAIT_TO_SEND here but PAYED as a trade code. Which field a
     * value came from decides its meaning.
     */
    public static final int LOGISTICS_DEFAULT = 0;//物流状态：默认
    public static final int WAIT_TO_SEND       =1;//待发货
    public static final int SEND_SUCCESS =2;//已发货
    public static final int WAIT_TO_RECEIVE = 3;//待收货
    public static final int RECEIVE_SUCCESS =4;//已收货
    public static final int RETURN_WAIT_TO_SEND=5;//退货待发货
    public static final int RETURN_ON_ROAD =6;//退货运输中
    public static final int RETURN_SUCCESS = 7;//退货完成

    /**
     * 100 lies outside both the 0..7 logistics range and the 0..4 trade range; of the two label
     * methods, only getOrderTradeStatusDesc has a case for it.
     */
    public static final int PAYMENT_WAIT_SUCCESS_CALLBACK=100;

    /**
     * Codes for tradeStatus, labelled by getOrderTradeStatusDesc.
     */
    public static final int TRADE_DEFAULT = 0;//交易状态：默认
    public static final int PAYED =1;//已支付
    public static final int REFUNDED =2;//已退款
    public static final int COMPLETED =3;//交易完成
    public static final int DELETE = 4;//订单删除

    /**
     * Takes the status as an argument rather than reading logistiscStatus, so callers pass the
     * field in themselves. The cases use bare numbers, so changing a constant above does not
     * change its label. Any code without a case returns the default label.
     */
    public String getOrderLogisticsStatusDesc(int logisticsStatus){
        // Any code without a case keeps this "unknown status" label. Examples are -1, 8, or 100,
        // which only the trade method knows.
        String desc="未知状态";
        switch (logisticsStatus){
            case 0:
                desc="未付款";
                break;
            case 1:
                desc="准备发货";
                break;
            case 2:
                desc="已发货";
                break;
            case 3:
                desc="待收货";
                break;
            case 4:
                desc="已收货";
                break;
            case 5:
                desc="退回待发货";
                break;
            case 6:
                desc="退回运输中";
                break;
            case 7:
                desc="退回完成";
                break;
            default:
                break;
        }
        return desc;
    }

    /**
     * Works like getOrderLogisticsStatusDesc, but over the trade codes 0..4 plus 100, taking the
     * status as an argument. Example: getOrderTradeStatusDesc(100) returns "支付等待确认" (payment
     * awaiting confirmation), while getOrderLogisticsStatusDesc(100) falls to "未知状态".
     */
    public String getOrderTradeStatusDesc(int tadeStatus){
        String desc="未知状态";
        switch (tadeStatus){
            case 0:
                desc="未付款";
                break;
            case 100:
                desc="支付等待确认";
                break;
            case 1:
                desc="已付款";
                break;
            case 2:
                desc="已退款";
                break;
            case 3:
                desc="交易完成";
                break;
            case 4:
                desc="订单删除";
                break;
            default:
                break;
        }
        return desc;
    }

    /**
     * Removes every comma by splitting on "," and concatenating the pieces with nothing between
     * them. For example, "A,B,C" becomes "ABC". It works on the argument, not on receiverAddress,
     * so callers pass the address in.
     */
    public String getCorrectAddress(String address){
        String correctAddress="";
        // Input that StringUtil.isBlank reports as blank skips the split and returns the empty
        // string.
        if(!StringUtil.isBlank(address)) {
            // split takes a regular expression, and "," matches a literal comma. Empty pieces add
            // nothing to the result, so "A,,B," also yields "AB".
            String[] tmp = address.split(",");
            for(String str:tmp){
                correctAddress+=str;
            }
        }
        return correctAddress;
    }
}
