/*
 * Represents one person who signed up, carrying ids, a name, time strings, a photo URL and an
 * anchor. It exposes those through getters, through the IdentityItem view and through Android
 * Parcel and Java serialisation. writeToParcel and the Parcel constructor must stay in lockstep
 * for the CREATOR to rebuild instances. ReviewParams is a separate holder that groups several
 * sign-up ids with one review outcome.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.core.event.signup.IdentityItem;

import java.io.Serializable;
import java.util.List;

public class SignupModel implements Parcelable, IdentityItem ,Serializable{
    int id;
    int userId;
    String enUserId;
    String userName;
    String createTime;
    String createTimePassed;
    /**
     * fastjson reads and writes this field under the JSON key "headPhoto", not "headPhotoUrl".
     */
    @JSONField(name = "headPhoto")
    String headPhotoUrl;
    String anchor;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimePassed(String createTimePassed) {
        this.createTimePassed = createTimePassed;
    }

    public void setEnUserId(String enUserId) {
        this.enUserId = enUserId;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SignupModel(int id, int userId, String enUserId, String userName, String createTime, String createTimePassed, String headPhotoUrl, String anchor) {
        this.id = id;
        this.userId = userId;
        this.enUserId = enUserId;
        this.userName = userName;
        this.createTime = createTime;
        this.createTimePassed = createTimePassed;
        this.headPhotoUrl = headPhotoUrl;
        this.anchor = anchor;
    }

    public SignupModel() {
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getEnUserId() {
        return enUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimePassed() {
        return createTimePassed;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public String getAnchor() {
        return anchor;
    }

    /**
     * The IdentityItem identity is the string enUserId, not the int id or userId.
     */
    @Override
    public String getIdentityId() {
        return enUserId;
    }

    @Override
    public String getName() {
        return userName;
    }

    @Override
    public String getImageUrl() {
        return headPhotoUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * Writes two ints and then six strings. The Parcel constructor below must read them in exactly
     * this order, or every later field is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.enUserId);
        dest.writeString(this.userName);
        dest.writeString(this.createTime);
        dest.writeString(this.createTimePassed);
        dest.writeString(this.headPhotoUrl);
        dest.writeString(this.anchor);
    }

    /**
     * Mirror of writeToParcel: the same eight fields in the same order. Strings written as null
     * come back as null.
     */
    protected SignupModel(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.enUserId = in.readString();
        this.userName = in.readString();
        this.createTime = in.readString();
        this.createTimePassed = in.readString();
        this.headPhotoUrl = in.readString();
        this.anchor = in.readString();
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<SignupModel> CREATOR = new Creator<SignupModel>() {
        @Override
        public SignupModel createFromParcel(Parcel source) {
            return new SignupModel(source);
        }

        @Override
        public SignupModel[] newArray(int size) {
            return new SignupModel[size];
        }
    };

    /**
     * Groups one review decision for several sign-ups: the ids it applies to, a status code, an
     * optional reject reason and a review time string. It has no link to the parcel code above.
     */
    public static class ReviewParams {
        String reviewTime;
        List<Integer> ids;
        int status;
        String rejectReason;

        public void setIds(List<Integer> ids) {
            this.ids = ids;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ReviewParams(String reviewTime, List<Integer> ids, int status, String rejectReason) {
            this.reviewTime = reviewTime;
            this.ids = ids;
            this.status = status;
            this.rejectReason = rejectReason;
        }

        public ReviewParams() {
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public List<Integer> getIds() {
            return ids;
        }

        public int getStatus() {
            return status;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
