/*
 * Describes one organization in three forms at once: an ActiveAndroid row in the OrganizationModel
 * table, a fastjson-bound object whose JSON keys differ from some field names, and an Android
 * Parcelable. Only the five @Column fields reach the table. getNamePinyin fills the pinyin lazily
 * from the name and caches it. equals and hashCode rest on orgId alone.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.core.contacts.HasNamePinyin;
import com.jaltelin.baomingba.utils.PinyinUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.Serializable;

@Table(name = "OrganizationModel")
public class OrganizationModel extends Model implements Parcelable, HasNamePinyin, Serializable {
    /**
     * Android looks up this static CREATOR by name when unparcelling; it hands the Parcel to the
     * protected constructor below.
     */
    public static final Creator<OrganizationModel> CREATOR = new OrganizationModelCreator();

    @Column(name = "orgId")
    @JSONField(name = "id")
    String orgId;
    @Column(name = "name")
    @JSONField(name = "name")
    String orgName;
    @Column(name = "cover")
    @JSONField(name = "coverURL")
    String cover;
    @Column(name = "pinyin")
    @JSONField(name = "py")
    String pinyin;
    @Column(name = "isFollow")
    @JSONField(name = "isFollow")
    boolean follow;
    boolean authenticate;
    boolean isSynced = false;
    boolean checked = true;

    public OrganizationModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: four strings (orgId, orgName, cover,
     * pinyin), then three bytes (follow, isSynced, checked). A new field must go at the same
     * position in both.
     */
    protected OrganizationModel(Parcel in) {
        orgId = in.readString();
        orgName = in.readString();
        cover = in.readString();
        pinyin = in.readString();
        follow = in.readByte() != 0;
        isSynced = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(cover);
        dest.writeString(pinyin);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeByte((byte) (isSynced ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCover() {
        return cover;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(boolean authenticate) {
        this.authenticate = authenticate;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        // Returns "" instead of null, so toString and getNamePinyin always get a String.
        return getOrgName() == null ? "" : getOrgName();
    }

    @Override
    public String getNamePinyin() {
        // When StringUtil.isBlank reports the stored pinyin blank, it is computed from getName()
        // and kept in the field, so later calls return the cached value even if setOrgName changes
        // the name afterwards.
        if (StringUtil.isBlank(pinyin)) {
            pinyin = PinyinUtil.getPinyin(getName());
        }
        return pinyin;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof OrganizationModel)) return false;
        return orgId.equals(((OrganizationModel)o).getOrgId());
    }

    @Override
    public int hashCode() {
        // Uses orgId only, matching equals; a null orgId hashes to 0.
        return orgId == null ? 0 : orgId.hashCode();
    }
}
