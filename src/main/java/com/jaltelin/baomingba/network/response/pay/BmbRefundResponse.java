/*
 * Holds refund information for an activity: its id and name, the refund id, a user id, the
 * applicant count, two double amounts and a balance string. Values are stored as sent. Nothing
 * here derives applicantTotal from applicantCharge and applicantCount, or checks that they agree.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 获取退款的信息.
 */
public class BmbRefundResponse {

    /**
     * 活动id
     */
    String activityId;
    /**
     *
     * 金额
     */
    double applicantCharge;
    /**
     * 报名人数
     */
    int applicantCount;
    /**
     *
     * 金额
     */
    double applicantTotal;
    /**
     * 余额
     */
    String balance;
    /**
     * 活动的名字
     */
    String name;
    /**
     * 退款id
     */
    String refundId;
    /**
     * Kept as a String like activityId and refundId, so these ids compare as text, not as numbers.
     */
    String userId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * The amounts are doubles while balance is a String, so arithmetic across them needs a
     * conversion first.
     */
    public void setApplicantCharge(double applicantCharge) {
        this.applicantCharge = applicantCharge;
    }

    public void setApplicantCount(int applicantCount) {
        this.applicantCount = applicantCount;
    }

    public void setApplicantTotal(double applicantTotal) {
        this.applicantTotal = applicantTotal;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getBalance() {
        return balance;
    }

    public String getUserId() {
        return userId;
    }

    public String getRefundId() {
        return refundId;
    }

    public int getApplicantCount() {
        return applicantCount;
    }

    public String getName() {
        return name;
    }

    public double getApplicantTotal() {
        return applicantTotal;
    }

    public double getApplicantCharge() {
        return applicantCharge;
    }
}
