/*
 * Describes a withdrawal account as read from JSON through fastjson, where field annotations fix
 * the key names, and as passed between Android components through Parcelable. The parcel path
 * carries nine of the twelve fields. createTime, updateTime and lastAccessTime are never written,
 * so a copy rebuilt from a parcel has them null. getShowName builds the account label from
 * accountName and realName.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.Date;

public class CashAccountModel implements Parcelable {

    /**
     * The JSON key id fills accountId and account fills accountName, so the Java names differ from
     * the wire names.
     */
    @JSONField(name = "id")
    String accountId;
    @JSONField(name = "account")
    String accountName;
    @JSONField(name = "accountType")
    int accountType;
    @JSONField(name = "status")
    int status;
    @JSONField(name = "userId")
    String userId;
    @JSONField(name = "createTime")
    Date createTime;
    @JSONField(name = "updateTime")
    Date updateTime;
    @JSONField(name = "idCard")
    String idCard;
    /**
     * The JSON key name fills realName, not nickname. nickname, lastAccessTime and anchor carry no
     * annotation and take their field names as keys.
     */
    @JSONField(name = "name")
    String realName;
    String nickname;
    Date lastAccessTime;
    String anchor;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLastAccessTime(Date lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Sets all twelve fields, including the three dates that the parcel path drops.
     */
    public CashAccountModel(String accountId, String accountName, int accountType, int status, String userId, Date createTime, Date updateTime, String idCard, String realName, String nickname, Date lastAccessTime, String anchor) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.accountType = accountType;
        this.status = status;
        this.userId = userId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.idCard = idCard;
        this.realName = realName;
        this.nickname = nickname;
        this.lastAccessTime = lastAccessTime;
        this.anchor = anchor;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickname() {
        return nickname;
    }

    public Date getLastAccessTime() {
        return lastAccessTime;
    }

    public String getAnchor() {
        return anchor;
    }

    public CashAccountModel() {
    }


    /**
     * Reads values in the exact order writeToParcel writes them. Parcel values have no keys, so
     * adding or moving a field in only one of the two methods shifts every later value. Fields not
     * read here stay null or zero.
     */
    protected CashAccountModel(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        accountType = in.readInt();
        status = in.readInt();
        userId = in.readString();
        realName = in.readString();
        nickname = in.readString();
        anchor = in.readString();
        idCard = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // accountType and status go in as ints between the strings; the matching reads in the
        // Parcel constructor must use readInt at the same positions.
        dest.writeString(accountId);
        dest.writeString(accountName);
        dest.writeInt(accountType);
        dest.writeInt(status);
        dest.writeString(userId);
        dest.writeString(realName);
        dest.writeString(nickname);
        dest.writeString(anchor);
        dest.writeString(idCard);
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * parcel and to allocate typed arrays.
     */
    public static final Creator<CashAccountModel> CREATOR = new Creator<CashAccountModel>() {
        @Override
        public CashAccountModel createFromParcel(Parcel in) {
            return new CashAccountModel(in);
        }

        @Override
        public CashAccountModel[] newArray(int size) {
            return new CashAccountModel[size];
        }
    };

    /**
     * Returns accountName alone when realName is blank, and otherwise appends realName in
     * parentheses. For example, accountName acct01 with realName Li gives acct01(Li). A null
     * accountName with a non-blank realName is concatenated as the text null.
     */
    public String getShowName() {
        return StringUtil.isBlank(realName) ? accountName
                : accountName + "(" + realName + ")";
    }

}
