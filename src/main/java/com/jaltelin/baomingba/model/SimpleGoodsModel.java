/*
 * Describes a goods item with its ids, times, status, count, fee, a nested spec and category, and
 * three comma- or text-valued package strings. It can be sent through an Android Parcel, with
 * nested models parcelled in turn. Two helpers build display data: a photo list from a
 * comma-separated string, and a "¥"-prefixed price string that gets a "起" suffix when the goods
 * are not fixed-price.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SimpleGoodsModel implements Parcelable {

    String id;
    String name;
    long createTime;
    long updateTime;
    int status;
    int count;
    double fee;
    GoodsSpecsModel spec;
    GoodsCategoryModel goodsCategoryVO;

    String packageList;
    String packageMain;
    String detailList;

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetailList(String detailList) {
        this.detailList = detailList;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setGoodsCategoryVO(GoodsCategoryModel goodsCategoryVO) {
        this.goodsCategoryVO = goodsCategoryVO;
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

    public void setSpec(GoodsSpecsModel spec) {
        this.spec = spec;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getCount() {
        return count;
    }

    public double getFee() {
        return fee;
    }

    public GoodsSpecsModel getSpec() {
        return spec;
    }

    public GoodsCategoryModel getGoodsCategoryVO() {
        return goodsCategoryVO;
    }

    public SimpleGoodsModel() {
    }

    /**
     * Reads five strings, two longs, two ints, a double and then the two nested parcelables. This
     * order must match writeToParcel exactly. Each nested model is loaded with its own class's
     * loader.
     */
    protected SimpleGoodsModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.packageList = in.readString();
        this.packageMain = in.readString();
        this.detailList = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = in.readInt();
        this.count = in.readInt();
        this.fee = in.readDouble();
        this.spec = in.readParcelable(GoodsSpecsModel.class.getClassLoader());
        this.goodsCategoryVO = in.readParcelable(GoodsCategoryModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The nested spec and category
     * are written with the same flags, and a null one comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.packageList);
        dest.writeString(this.packageMain);
        dest.writeString(this.detailList);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.status);
        dest.writeInt(this.count);
        dest.writeDouble(this.fee);
        dest.writeParcelable(this.spec, flags);
        dest.writeParcelable(this.goodsCategoryVO, flags);
    }

    public static final Parcelable.Creator<SimpleGoodsModel> CREATOR = new Parcelable.Creator<SimpleGoodsModel>() {
        @Override
        public SimpleGoodsModel createFromParcel(Parcel source) {
            return new SimpleGoodsModel(source);
        }

        @Override
        public SimpleGoodsModel[] newArray(int size) {
            return new SimpleGoodsModel[size];
        }
    };

    /**
     * Uses the argument, not the packageMain field. Blank input returns null rather than an empty
     * list. Otherwise each comma-separated piece becomes one PhotoModel whose name is the piece
     * as-is, untrimmed. For example, "a.jpg,b.jpg" gives two models; split drops trailing empty
     * pieces, so "a,,b," gives three, the middle one named "".
     */
    public List<PhotoModel> getPhotoModelList(String packageMain) {
        List<PhotoModel> photoModelList = null;
        if (!StringUtil.isBlank(packageMain)) {
            String photos[] = packageMain.split(",");
            photoModelList = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setName(photos[i]);
                // Inserting at index i is an append, since the list size equals i on each pass.
                photoModelList.add(i, photoModel);
            }
        }
        return photoModelList;
    }

    /**
     * Parses str as a double and rounds it to the nearest long before passing it to
     * MoneyUtil.centsToYuanGrouped; "1234.6" becomes 1235. If parsing or formatting throws, as
     * with null or non-numeric text, the trace is printed and value stays "", giving "¥" or "¥起".
     */
    public String getPriceStr(String str, boolean isFixedPriceGoods) {
        String value = "";
        try {
            value = MoneyUtil.centsToYuanGrouped(Math.round(Double.parseDouble(str)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = "¥" + value;
        // Fixed-price goods show the bare price; others get "起" appended after it.
        return isFixedPriceGoods ? value : value + "起";
    }

    /**
     * Same as the String overload but skips parsing. Math.round gives 0 for NaN, so NaN formats
     * like a zero amount.
     */
    public String getPriceStr(double dou, boolean isFixedPriceGoods) {
        String value = "";
        try {
            value = MoneyUtil.centsToYuanGrouped(Math.round(dou));
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = "¥" + value;
        return isFixedPriceGoods ? value : value + "起";
    }
}
