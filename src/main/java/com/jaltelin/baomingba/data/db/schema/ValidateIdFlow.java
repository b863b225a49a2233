/*
 * Stores one flow record as an ActiveAndroid row in the ValidateIdFlow table, with fastjson
 * mapping the JSON key id onto the unique flowId column. The same object can be handed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share one fixed
 * order of nine fields, and createTime travels as epoch milliseconds with -1 standing for null.
 * The FLOW_TYPE_* values match those of ShortMessageFlow, 1 and 2.
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

@Table(name = "ValidateIdFlow")
public class ValidateIdFlow extends Model implements Parcelable {
    public static final Creator<ValidateIdFlow> CREATOR = new ValidateIdFlowCreator();
    public static final int FLOW_TYPE_BUY = 1;
    public static final int FLOW_TYPE_CONSUME = 2;
    @Column(name = "activityId")
    int activityId;
    @Column(name = "anchor")
    String anchor;
    @Column(name = "countNum")
    long countNum;
    @Column(name = "createTime")
    Date createTime;
    @Column(name = "description")
    String description;
    /**
     * The JSON id goes to flowId, a unique column separate from the row id the Model base class
     * keeps. Only flowId, not that row id, is carried through a parcel.
     */
    @JSONField(name = "id")
    @Column(name = "flowId", unique = true)
    int flowId;
    @Column(name = "flowType")
    int flowType;
    @Column(name = "title")
    String title;
    @Column(name = "userId")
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

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setUserId(int userId2) {
        this.userId = userId2;
    }

    /**
     * The parameter order differs from the parcel order: createTime comes before anchor here,
     * while the parcel carries anchor first.
     */
    public ValidateIdFlow(int flowId2, int flowType2, int userId2, String title2, int activityId2, long countNum2, String description2, Date createTime2, String anchor2) {
        this.flowId = flowId2;
        this.flowType = flowType2;
        this.userId = userId2;
        this.title = title2;
        this.activityId = activityId2;
        this.countNum = countNum2;
        this.description = description2;
        this.createTime = createTime2;
        this.anchor = anchor2;
    }

    /**
     * ActiveAndroid builds objects with this no-argument constructor when it loads rows, then sets
     * the fields from the columns.
     */
    public ValidateIdFlow() {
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

    /**
     * Reads int, int, int, String, int, long, String, String, long, in the same order
     * writeToParcel writes them.
     */
    protected ValidateIdFlow(Parcel in) {
        this.flowId = in.readInt();
        this.flowType = in.readInt();
        this.userId = in.readInt();
        this.title = in.readString();
        this.activityId = in.readInt();
        this.countNum = in.readLong();
        this.description = in.readString();
        this.anchor = in.readString();
        // -1 is the null marker from writeToParcel, so a date exactly 1 ms before the epoch would
        // come back as null.
        long createTimeMillis = in.readLong();
        this.createTime = createTimeMillis == -1 ? null : new Date(createTimeMillis);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order must be matched in the Parcel constructor, or later reads pick up
     * the wrong values. The Model row id is not written, so an unparcelled object carries no link
     * to its database row.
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
    }
}
