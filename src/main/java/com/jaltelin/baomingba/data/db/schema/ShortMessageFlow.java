/*
 * Carries one short-message flow record as a plain object filled by fastjson, whose JSONField
 * names give each JSON key and map id onto flowId. Unlike the classes beside it, it does not
 * extend Model, so it is not an ActiveAndroid table. It moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor agree on one fixed field order and encode
 * createTime as epoch milliseconds, with -1 for null.
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class ShortMessageFlow implements Parcelable {
    public static final Creator<ShortMessageFlow> CREATOR = new ShortMessageFlowCreator();
    /**
     * Two code sets, FLOW_TYPE_* and STATUS_*. The STATUS_* values leave gaps at 1 and 3.
     */
    public static final int FLOW_TYPE_BUY = 1;
    public static final int FLOW_TYPE_CONSUME = 2;
    public static final int STATUS_BUY = 0;
    public static final int STATUS_REVIEWING = 2;
    public static final int STATUS_REVIEW_FAIL = 4;
    public static final int STATUS_REVIEW_SUCC = 5;
    public static final int STATUS_SEND_FAIL = 7;
    public static final int STATUS_SEND_SUCC = 6;
    @JSONField(name = "activityId")
    int activityId;
    @JSONField(name = "anchor")
    String anchor;
    @JSONField(name = "countNum")
    long countNum;
    @JSONField(name = "createTime")
    Date createTime;
    @JSONField(name = "description")
    String description;
    @JSONField(name = "id")
    int flowId;
    @JSONField(name = "flowType")
    int flowType;
    @JSONField(name = "smsSendId")
    int smsSendId;
    @JSONField(name = "status")
    int status;
    @JSONField(name = "title")
    String title;
    @JSONField(name = "userId")
    int userId;

    public void setActivityId(int activityId2) {
        this.activityId = activityId2;
    }

    public void setAnchor(String anchor2) {
        this.anchor = anchor2;
    }

    public void setCountNum(long countNum2) {
        this.countNum = countNum2;
    }

    public void setCreateTime(Date createTime2) {
        this.createTime = createTime2;
    }

    public void setDescription(String description2) {
        this.description = description2;
    }

    public void setFlowId(int flowId2) {
        this.flowId = flowId2;
    }

    public void setFlowType(int flowType2) {
        this.flowType = flowType2;
    }

    public void setSmsSendId(int smsSendId2) {
        this.smsSendId = smsSendId2;
    }

    public void setStatus(int status2) {
        this.status = status2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setUserId(int userId2) {
        this.userId = userId2;
    }

    /**
     * The parameter order differs from the parcel order: here createTime precedes anchor, while
     * the parcel writes anchor first.
     */
    public ShortMessageFlow(int flowId2, int flowType2, int userId2, String title2, int activityId2, long countNum2, String description2, Date createTime2, String anchor2, int smsSendId2, int status2) {
        this.flowId = flowId2;
        this.flowType = flowType2;
        this.userId = userId2;
        this.title = title2;
        this.activityId = activityId2;
        this.countNum = countNum2;
        this.description = description2;
        this.createTime = createTime2;
        this.anchor = anchor2;
        this.smsSendId = smsSendId2;
        this.status = status2;
    }

    public int getFlowId() {
        return this.flowId;
    }

    public int getFlowType() {
        return this.flowType;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getActivityId() {
        return this.activityId;
    }

    public long getCountNum() {
        return this.countNum;
    }

    public String getDescription() {
        return this.description;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getAnchor() {
        return this.anchor;
    }

    public int getSmsSendId() {
        return this.smsSendId;
    }

    public int getStatus() {
        return this.status;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * createTime is written as milliseconds, with -1 standing for null. The Parcel constructor
     * reads the fields back in this exact order, so both sides must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flowId);
        dest.writeInt(this.flowType);
        dest.writeInt(this.userId);
        dest.writeString(this.title);
        dest.writeInt(this.activityId);
        dest.writeLong(this.countNum);
        dest.writeString(this.description);
        dest.writeString(this.anchor);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeInt(this.smsSendId);
        dest.writeInt(this.status);
    }

    /**
     * Package-private, so only code in this package can create an empty instance and fill it
     * through the setters.
     */
    ShortMessageFlow() {
    }

    protected ShortMessageFlow(Parcel in) {
        this.flowId = in.readInt();
        this.flowType = in.readInt();
        this.userId = in.readInt();
        this.title = in.readString();
        this.activityId = in.readInt();
        this.countNum = in.readLong();
        this.description = in.readString();
        this.anchor = in.readString();
        // Maps -1 back to null, so a createTime exactly 1 ms before the epoch would come back as
        // null rather than as that date.
        long createTimeMillis = in.readLong();
        this.createTime = createTimeMillis == -1 ? null : new Date(createTimeMillis);
        this.smsSendId = in.readInt();
        this.status = in.readInt();
    }
}
