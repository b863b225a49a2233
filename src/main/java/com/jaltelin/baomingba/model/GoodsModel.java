/*
 * Holds a goods item (text fields, status, sales count, two fee strings, a category and lists of
 * attributes and specs) and implements Parcelable, writing and reading fields in one matching
 * order while the nested category and list elements use their own Parcelable code. It also offers
 * helpers that split a comma-separated picture list into PhotoModel objects, format an amount as a
 * price string with a currency sign, and look up a spec name by id.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsModel implements Parcelable {
    String id;
    String name;
    String packageList;
    String packageMain;
    String detailList;
    long createTime;
    long updateTime;


    int status;
    int hassaleNum;
    String fee;
    String vipFee;
    String anchor;
    GoodsCategoryModel goodsCategoryVO;
    /**
     * Both lists travel through writeTypedList and createTypedArrayList, so GoodsAttributeModel
     * and GoodsSpecsModel must supply CREATOR fields; a null list is written as null and read back
     * as null.
     */
    List<GoodsAttributeModel> attibutes;
    List<GoodsSpecsModel> specs;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setAttibutes(List<GoodsAttributeModel> attibutes) {
        this.attibutes = attibutes;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetailList(String detailList) {
        this.detailList = detailList;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGoodsCategoryVO(GoodsCategoryModel goodsCategoryVO) {
        this.goodsCategoryVO = goodsCategoryVO;
    }

    public void setHassaleNum(int hassaleNum) {
        this.hassaleNum = hassaleNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageList(String packageList) {
        this.packageList = packageList;
    }

    public void setPackageMain(String packageMain) {
        this.packageMain = packageMain;
    }

    public void setSpecs(List<GoodsSpecsModel> specs) {
        this.specs = specs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVipFee(String vipFee) {
        this.vipFee = vipFee;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageList() {
        return packageList;
    }

    public String getPackageMain() {
        return packageMain;
    }

    public String getDetailList() {
        return detailList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    public int getHassaleNum() {
        return hassaleNum;
    }

    public String getFee() {
        return fee;
    }

    public String getVipFee() {
        return vipFee;
    }

    public String getAnchor() {
        return anchor;
    }

    public GoodsCategoryModel getGoodsCategoryVO() {
        return goodsCategoryVO;
    }

    public List<GoodsAttributeModel> getAttibutes() {
        return attibutes;
    }

    public List<GoodsSpecsModel> getSpecs() {
        return specs;
    }

    public GoodsModel() {
    }

    /**
     * Must read in the same order writeToParcel writes; the category is read with
     * GoodsCategoryModel's class loader so that its CREATOR can be found.
     */
    protected GoodsModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        packageList = in.readString();
        packageMain = in.readString();
        detailList = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        status = in.readInt();
        hassaleNum = in.readInt();
        fee = in.readString();
        vipFee = in.readString();
        anchor = in.readString();
        goodsCategoryVO = in.readParcelable(GoodsCategoryModel.class.getClassLoader());
        attibutes = in.createTypedArrayList(GoodsAttributeModel.CREATOR);
        specs = in.createTypedArrayList(GoodsSpecsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(packageList);
        dest.writeString(packageMain);
        dest.writeString(detailList);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeInt(status);
        dest.writeInt(hassaleNum);
        dest.writeString(fee);
        dest.writeString(vipFee);
        dest.writeString(anchor);
        dest.writeParcelable(goodsCategoryVO, flags);
        dest.writeTypedList(attibutes);
        dest.writeTypedList(specs);
    }

    public static final Creator<GoodsModel> CREATOR = new GoodsModelCreator();

    /**
     * Uses only its argument, not this model's fields, and returns null rather than an empty list
     * when StringUtil.isBlank reports picList blank. "a.jpg,b.jpg" yields two PhotoModels named
     * "a.jpg" and "b.jpg"; split drops trailing empty pieces, so "a,b," also yields two, while
     * "a,,b" yields three with an empty middle name.
     */
    public List<PhotoModel> getPhotoModelList(String picList) {
        List<PhotoModel> photoModelList = null;
        if (!StringUtil.isBlank(picList)) {
            String[] photoStrList = picList.split(",");
            photoModelList = new ArrayList<>();
            for (int i = 0; i < photoStrList.length; i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setName(photoStrList[i]);
                // At this point i always equals the list's current size, so add(i, ...) appends.
                photoModelList.add(i, photoModel);
            }
        }
        return photoModelList;
    }

    /**
     * Parses price as a double, rounds it to a long with Math.round and formats that through
     * MoneyUtil.centsToYuanGrouped; "1250.5" becomes 1251 before formatting. A null or unparseable
     * price throws inside the try, the trace is printed and the amount part stays empty, so the
     * result holds only the currency sign.
     */
    public String getPriceStr(String price, boolean isExact) {
        double d = 0;
        String priceStr = "";
        try {
            d = Double.parseDouble(price);
            priceStr = MoneyUtil.centsToYuanGrouped(Math.round(d));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sign U+00A5 always leads the result, even when formatting failed.
        priceStr = "\u00a5" + priceStr;
        // When isExact is false, one fixed suffix character is appended after the amount.
        return isExact ? priceStr : priceStr + "\u8d77";
    }

    /**
     * Same as the String overload without the parsing step, so only an exception from MoneyUtil
     * leaves the amount empty.
     */
    public String getPriceStr(double d, boolean isExact) {
        String priceStr = "";
        try {
            priceStr = MoneyUtil.centsToYuanGrouped(Math.round(d));
        } catch (Exception e) {
            e.printStackTrace();
        }
        priceStr = "\u00a5" + priceStr;
        return isExact ? priceStr : priceStr + "\u8d77";
    }

    /**
     * Linear search that returns the name of the first spec whose getId() equals id; returns ""
     * when specs is null, empty or has no match.
     */
    public String getSpecsName(String id){
        if(specs != null && specs.size() > 0){
            for(GoodsSpecsModel specsModel : specs){
                if(specsModel.getId().equals(id)){
                    return specsModel.getName();
                }
            }
        }
        return "";
    }
}
