/*
 * Models one charge option with a price, a capacity count and two signup counts. It can travel in
 * Android parcels, through Java serialization and as a clone. clone builds a fresh object field by
 * field. equals compares every field, with a special rule for description. getRemainCountNum
 * derives the places left from the three counts.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltelin.baomingba.utils.StringUtil;

import java.io.Serializable;

public class ChargeRationModel implements Parcelable, Serializable, Cloneable {
    int id;
    String description;
    /**
     * Starts at -1 rather than 0 for a default-constructed object; the parcel constructor replaces
     * it with the written value.
     */
    double charge = -1;
    int countNum;
    int appNum;
    int appToPayNum;
    boolean isChecked = false;
    /**
     * New objects start unchecked and removable.
     */
    boolean removable = true;

    /**
     * Reads in the order writeToParcel writes, where appToPayNum comes before appNum and countNum,
     * the reverse of the field declarations. The two booleans arrive as bytes, and any nonzero
     * byte reads as true.
     */
    protected ChargeRationModel(Parcel in) {
        id = in.readInt();
        description = in.readString();
        charge = in.readDouble();
        appToPayNum = in.readInt();
        appNum = in.readInt();
        countNum = in.readInt();
        isChecked = in.readByte() != 0;
        removable = in.readByte() != 0;
    }

    public ChargeRationModel() {
    }

    public static final Creator<ChargeRationModel> CREATOR = new Creator<ChargeRationModel>() {
        @Override
        public ChargeRationModel createFromParcel(Parcel in) {
            return new ChargeRationModel(in);
        }

        @Override
        public ChargeRationModel[] newArray(int size) {
            return new ChargeRationModel[size];
        }
    };

    public void setAppNum(int appNum) {
        this.appNum = appNum;
    }

    public void setAppToPayNum(int appToPayNum) {
        this.appToPayNum = appToPayNum;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public int getId() {

        return id;
    }

    public String getDescription() {
        return description;
    }

    public double getCharge() {
        return charge;
    }

    public int getAppToPayNum() {
        return appToPayNum;
    }

    public int getAppNum() {
        return appNum;
    }

    public int getCountNum() {
        return countNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isRemovable() {
        return removable;
    }

    /**
     * Does not call super.clone, so each field is copied by hand. A field added later must be
     * listed here, or the copy keeps its default. description is copied into a distinct String
     * object.
     */
    @Override
    public ChargeRationModel clone() {
        ChargeRationModel result = new ChargeRationModel();
        result.id = id;
        result.description = description == null ? null : new String(description);
        result.charge = charge;
        result.countNum = countNum;
        result.appNum = appNum;
        result.appToPayNum = appToPayNum;
        result.isChecked = isChecked;
        result.removable = removable;
        return result;
    }

    /**
     * Only both-null descriptions or equal non-blank ones match. For example, two objects with the
     * same numbers and descriptions "" and "" compare unequal. Charges are compared with ==, so
     * they must hold the exact same double.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof ChargeRationModel) {
            ChargeRationModel other = (ChargeRationModel) o;
            if (other.id == id && other.charge == charge && other.countNum == countNum && other.appNum == appNum
                    && other.appToPayNum == appToPayNum && other.isChecked == isChecked && other.removable == removable) {
                // descriptions match when both are null or both are non-blank and equal
                if (other.description == null && description == null) {
                    result = true;
                } else if (!StringUtil.isBlank(other.description) && !StringUtil.isBlank(description) && other.description.equals(description)) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Subtracts appNum and appToPayNum from countNum. For example, countNum 50, appNum 30 and
     * appToPayNum 5 give 15. The result goes negative when the two counts exceed countNum, since
     * it is not clamped.
     */
    public int getRemainCountNum() {
        return countNum - (appToPayNum + appNum);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values. A null description is allowed by writeString and comes back as null
        // from readString.
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeDouble(charge);
        dest.writeInt(appToPayNum);
        dest.writeInt(appNum);
        dest.writeInt(countNum);
        // Booleans are encoded as 1 or 0 bytes so the constructor can decode them with a nonzero
        // test.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (removable ? 1 : 0));
    }
}
