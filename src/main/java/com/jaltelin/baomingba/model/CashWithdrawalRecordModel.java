/*
 * Describes one cash withdrawal request as read from JSON through fastjson and passed between
 * Android components through Parcelable. Three constants name the withdrawStatus codes 5, 6 and 7.
 * A parcel carries seven of the eleven fields. The three Date fields and paymentMethod are not
 * written, so a rebuilt copy has the dates null and paymentMethod zero. getShowName formats the
 * target account with the holder's name for display.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.Date;

public class CashWithdrawalRecordModel implements Parcelable {

    /**
     * Compared against withdrawStatus; a code outside 5 to 7 matches none of these three
     * constants.
     */
    public static final int STATUS_WAITING_FOR_REVIEW = 5;     //等待中
    public static final int STATUS_WITHDRAW_SUCCESS = 6;       //完成
    public static final int STATUS_WITHDRAW_FAILED = 7;        //失败

    /**
     * The JSON key id fills withdrawalId, so the wire name and the Java name differ.
     */
    @JSONField(name = "id")
    String withdrawalId;
    @JSONField(name = "withdrawStatus")
    int withdrawStatus;
    /**
     * A whole-number amount held as a long; this class does no unit conversion or formatting of
     * it.
     */
    @JSONField(name = "cashNum")
    long cashNum; // 提现金额
    @JSONField(name = "cashAccount")
    String cashAccount; //提现账户
    @JSONField(name = "applyTime")
    Date applyTime;    // 申请提现时间
    @JSONField(name = "reviewTime")
    Date reviewTime;   // 待审核时间
    @JSONField(name = "finishTime")
    Date finishTime; //完成时间
    @JSONField(name = "failureReason")
    String failureReason; // 失败原因
    @JSONField(name = "tradeNo")
    String tradeNo;//交易号
    /**
     * The JSON key cashAccountName, not name, fills realName, which getShowName appends in
     * parentheses.
     */
    @JSONField(name = "cashAccountName")
    String realName;//真实姓名
    /**
     * Has no annotation, so its JSON key is paymentMethod. It is also left out of the parcel, so
     * it reads as zero after unparceling.
     */
    int paymentMethod;//支付方式


    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }

    public void setCashNum(long cashNum) {
        this.cashNum = cashNum;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReviewTime(Date reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public void setWithdrawalId(String withdrawalId) {
        this.withdrawalId = withdrawalId;
    }

    /**
     * Sets all eleven fields, including the dates and paymentMethod that the parcel path does not
     * carry.
     */
    public CashWithdrawalRecordModel(String withdrawalId, int withdrawStatus, long cashNum, String cashAccount, Date applyTime, Date reviewTime, Date finishTime, String failureReason, String tradeNo, String realName, int paymentMethod) {
        this.withdrawalId = withdrawalId;
        this.withdrawStatus = withdrawStatus;
        this.cashNum = cashNum;
        this.cashAccount = cashAccount;
        this.applyTime = applyTime;
        this.reviewTime = reviewTime;
        this.finishTime = finishTime;
        this.failureReason = failureReason;
        this.tradeNo = tradeNo;
        this.realName = realName;
        this.paymentMethod = paymentMethod;
    }

    public String getWithdrawalId() {
        return withdrawalId;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public long getCashNum() {
        return cashNum;
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public Date getReviewTime() {
        return reviewTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getRealName() {
        return realName;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Package-private, unlike the all-arguments constructor, so code outside this package cannot
     * create an empty record through it.
     */
    CashWithdrawalRecordModel() {
    }


    /**
     * Reads values in the same order writeToParcel writes them: id, status, amount, account,
     * failure reason, trade number and real name. A mismatch in type or position would shift every
     * value after it.
     */
    protected CashWithdrawalRecordModel(Parcel in) {
        this.withdrawalId = in.readString();
        this.withdrawStatus = in.readInt();
        this.cashNum = in.readLong();
        this.cashAccount = in.readString();
        this.failureReason = in.readString();
        this.tradeNo = in.readString();
        this.realName = in.readString();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(withdrawalId);
        dest.writeInt(withdrawStatus);
        // cashNum is written as a long, and the constructor must read it with readLong; an int
        // here would misalign the strings that follow.
        dest.writeLong(cashNum);
        dest.writeString(cashAccount);
        dest.writeString(failureReason);
        dest.writeString(tradeNo);
        dest.writeString(realName);
    }

    /**
     * Android uses this public static final CREATOR to rebuild records from a parcel and to size
     * typed arrays.
     */
    public static final Parcelable.Creator<CashWithdrawalRecordModel> CREATOR = new Parcelable.Creator<CashWithdrawalRecordModel>() {
        public CashWithdrawalRecordModel createFromParcel(Parcel source) {
            return new CashWithdrawalRecordModel(source);
        }

        public CashWithdrawalRecordModel[] newArray(int size) {
            return new CashWithdrawalRecordModel[size];
        }
    };


    /**
     * Returns cashAccount alone when realName is blank, and otherwise appends realName in
     * parentheses. For example, cashAccount acct01 and realName Li give acct01(Li).
     */
    public String getShowName() {
        return StringUtil.isBlank(realName) ? cashAccount
                : cashAccount + "(" + realName + ")";
    }
}
