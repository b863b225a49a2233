/*
 * Represents one voting option: id, name, image, vote share and count mapped from JSON by
 * fastjson, plus local display flags. It can be handed between Android components as a Parcelable,
 * Java-serialized, or cloned. Equality and hashing rest on optionName alone, so in hash-based
 * collections two options with the same name count as one, whatever their ids or counts. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * always be changed together.
 */
package com.jaltelin.baomingba.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BallotOptionModel implements Parcelable, Serializable, Cloneable {

    /**
     * The JSON keys differ from the field names: for example, "voteRate" fills percentage and
     * "voteCount" fills count.
     */
    @JSONField(name = "id")
    int id;
    @JSONField(name = "name")
    String optionName;
    @JSONField(name = "img")
    String imageURL;
    @JSONField(name = "voteRate")
    double percentage;
    @JSONField(name = "voteCount")
    int count;

    /**
     * These flags carry no JSONField name. They are set in code, for example by loadDefaultOption,
     * and are carried through the parcel.
     */
    boolean isCancelable;
    boolean isHasCover;
    boolean isHasContent;
    boolean isFromRemote;

    boolean isChecked;


    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromRemote(boolean fromRemote) {
        isFromRemote = fromRemote;
    }

    public void setHasContent(boolean hasContent) {
        isHasContent = hasContent;
    }

    public void setHasCover(boolean hasCover) {
        isHasCover = hasCover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getCount() {
        return count;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public boolean isHasCover() {
        return isHasCover;
    }

    public boolean isHasContent() {
        return isHasContent;
    }

    public boolean isFromRemote() {
        return isFromRemote;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Android uses this to rebuild options from a Parcel; createFromParcel hands the work to the
     * protected Parcel constructor.
     */
    public static final Creator<BallotOptionModel> CREATOR = new Creator<BallotOptionModel>() {
        @Override
        public BallotOptionModel createFromParcel(Parcel in) {
            return new BallotOptionModel(in);
        }

        @Override
        public BallotOptionModel[] newArray(int size) {
            return new BallotOptionModel[size];
        }
    };

    public BallotOptionModel(){

    }

    /**
     * Only the name and image are set here; the numbers and flags keep their zero or false
     * defaults.
     */
    public BallotOptionModel(String optionName, String imageURL) {
        this.optionName = optionName;
        this.imageURL = imageURL;
    }

    /**
     * 将方案string类型数组转换成对象类型数组，方便界面显示
     *
     * @param optionNames 投票选项名称
     * @param imageURLs 投票选项图片，可能为空，为空时返回null
     */
    public static List<BallotOptionModel> patchFromKeys(List<String> optionNames, List<String> imageURLs) {
        // The loop runs over imageURLs, so optionNames needs at least that many entries or get
        // throws IndexOutOfBoundsException, and any extra names are dropped. For example, names
        // [A, B, C] with URLs [x, y] give two options, A/x and B/y. A null imageURLs returns null
        // even when names are present.
        List<BallotOptionModel> options;
        if (imageURLs == null)
            options = null;
        else {
            options = new ArrayList<>();
            for (int i = 0; i < imageURLs.size(); i++) {
                options.add(new BallotOptionModel(optionNames.get(i), imageURLs.get(i)));
            }
        }
        return options;
    }

    /**
     * 加载缺省的option的方法
     *
     * @param neutralOption true if load a neutral option, false otherwise.
     */
    public static BallotOptionModel loadDefaultOption(boolean neutralOption) {
        // Every value starts at zero, an empty string or false; only the cancelable flag depends
        // on the argument.
        BallotOptionModel optionModel = new BallotOptionModel();
        optionModel.setId(0);
        optionModel.setOptionName("");
        optionModel.setImageURL("");
        optionModel.setPercentage(0);
        optionModel.setCount(0);
        if (neutralOption)
            optionModel.setCancelable(true);
        else
            optionModel.setCancelable(false);
        optionModel.setHasCover(false);
        optionModel.setHasContent(false);
        optionModel.setFromRemote(false);

        return optionModel;
    }

    @Override
    public Object clone() {
        try {
            // This makes a field-by-field copy. All fields are primitives or immutable Strings, so
            // the copy and the original change independently.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // 这种情况不应该发生，因为本对象实现了Cloneable接口
            throw new InternalError(e.toString());
        }
    }

    @Override
    public int hashCode() {
        // The hash comes from optionName only, which keeps it consistent with equals. An option
        // built with the empty constructor and never named throws NullPointerException here.
        return optionName.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The result is true for the same reference, or for another BallotOptionModel with an
        // equal name. Id, image, counts and flags are ignored, and a null optionName on this side
        // throws.
        boolean equal = this == o
                || (o != null && o instanceof BallotOptionModel
                && this.optionName.equals(((BallotOptionModel) o).optionName));

        return equal;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, image, percentage and count, then five booleans each written as
        // byte 1 or 0. The protected constructor must read them back in this same order.
        dest.writeInt(this.id);
        dest.writeString(this.optionName);
        dest.writeString(this.imageURL);
        dest.writeDouble(this.percentage);
        dest.writeInt(this.count);
        dest.writeByte(this.isCancelable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasCover ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromRemote ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected BallotOptionModel(Parcel in) {
        this.id = in.readInt();
        this.optionName = in.readString();
        this.imageURL = in.readString();
        this.percentage = in.readDouble();
        this.count = in.readInt();
        // Any nonzero byte reads back as true.
        this.isCancelable = in.readByte() != 0;
        this.isHasCover = in.readByte() != 0;
        this.isHasContent = in.readByte() != 0;
        this.isFromRemote = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
    }
}
