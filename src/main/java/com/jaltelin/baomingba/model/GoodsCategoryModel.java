/*
 * Holds a goods category record (ids, names, a child flag and two timestamps) and implements
 * Parcelable so it can be written to and rebuilt from an Android Parcel. writeToParcel and the
 * Parcel constructor handle the fields in one fixed order, and CREATOR hands construction to
 * GoodsCategoryModelCreator.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCategoryModel implements Parcelable {
    String id;
    String name;
    String pId;
    String pPname;
    boolean isChild;
    long createTime;
    long updateTime;

    public void setChild(boolean child) {
        isChild = child;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setPPname(String pPname) {
        this.pPname = pPname;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPId() {
        return pId;
    }

    public String getPPname() {
        return pPname;
    }

    public boolean isChild() {
        return isChild;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public GoodsCategoryModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later read.
     */
    protected GoodsCategoryModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        pId = in.readString();
        pPname = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isChild = in.readByte() != 0;
        createTime = in.readLong();
        updateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(pId);
        dest.writeString(pPname);
        dest.writeByte((byte) (isChild ? 1 : 0));
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<GoodsCategoryModel> CREATOR = new GoodsCategoryModelCreator();
}
