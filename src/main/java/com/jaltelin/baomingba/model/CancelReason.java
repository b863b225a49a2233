/*
 * Pairs a cancellation reason text with its creation time. Both are filled by setters and read
 * back unchanged, and the Date is kept by reference.
 */
package com.jaltelin.baomingba.model;

import java.util.Date;

public class CancelReason {
    Date createTime;
    String reason;

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public Date getCreateTime() {

        return createTime;
    }
}
