/*
 * Describes one specification option of a goods item, with a name, a regular and a VIP price, and
 * timestamps. It also carries an isChecked selection flag, and it is passed between Android
 * components as a Parcel. The Parcel constructor and writeToParcel share a single field order,
 * which must be kept in step when fields change.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSpecsModel implements Parcelable {
    String id,goodsId,name;
    /**
     * Prices are doubles here, while the fees in GoodsOrderModel are longs.
     */
    double fee,vipFee;
    long createTime,updateTime;
    /**
     * Starts unchecked. It is parcelled along with the data, so a selection made on one screen
     * survives being passed to another.
     */
    boolean isChecked=false;
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setFee(double fee) {
        this.fee = fee;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public void setVipFee(double vipFee) {
        this.vipFee = vipFee;
    }
    public String getId() {
        return id;
    }
    public String getGoodsId() {
        return goodsId;
    }
    public String getName() {
        return name;
    }
    public double getFee() {
        return fee;
    }
    public double getVipFee() {
        return vipFee;
    }
    public long getCreateTime() {
        return createTime;
    }
    public long getUpdateTime() {
        return updateTime;
    }
    public boolean isChecked() {
        return isChecked;
    }
    public GoodsSpecsModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: three strings, two doubles, two longs, then
     * the flag byte.
     */
    protected GoodsSpecsModel(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        name = in.readString();
        fee = in.readDouble();
        vipFee = in.readDouble();
        createTime = in.readLong();
        updateTime = in.readLong();
        // Parcel has no boolean slot, so the flag travels as one byte; any non-zero byte reads
        // back as true.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<GoodsSpecsModel> CREATOR = new Creator<GoodsSpecsModel>() {
        @Override
        public GoodsSpecsModel createFromParcel(Parcel in) {
            return new GoodsSpecsModel(in);
        }

        @Override
        public GoodsSpecsModel[] newArray(int size) {
            return new GoodsSpecsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(name);
        dest.writeDouble(fee);
        dest.writeDouble(vipFee);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        // Writes 1 for checked and 0 for unchecked, matching the read in the Parcel constructor.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
