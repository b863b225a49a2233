/*
 * Holds a user's permission level and numeric limits on paying, tipping, fee range and sign-up
 * counts. It can be passed through an Android Parcel or Java serialisation. The four static type
 * constants give names to the values of userPermissionType. Instances carry data only; nothing
 * here enforces the limits.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserPermission implements Parcelable,Serializable {
    /**
    * 用户的权限
    * */


    //用户权限 0,默认 1,验证用户 2,认证用户 3,vip用户
    int userPermissionType;
    //是否允许进行支付
    int payLimit;
    //是否允许打赏
    int tipLimit;
    //支持报名的收费上限
    int upperLimit;
    //支持报名的收费下限
    int lowerLimit;
    //报名活动数量上限
    int countLimit;
    //报名名额
    int userNumLimit;

    /**
     * Fixed so Java deserialisation keeps accepting streams written by this class as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 6980906758330321600L;
    /**
     * These constants hold the four values listed for userPermissionType; this class itself never
     * compares against them.
     */
    public static final int type_user_auth = 2;
    public static final int type_user_default = 0;
    public static final int type_user_verify = 1;
    public static final int type_user_vip = 3;


    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setPayLimit(int payLimit) {
        this.payLimit = payLimit;
    }

    public void setTipLimit(int tipLimit) {
        this.tipLimit = tipLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setUserNumLimit(int userNumLimit) {
        this.userNumLimit = userNumLimit;
    }

    public void setUserPermissionType(int userPermissionType) {
        this.userPermissionType = userPermissionType;
    }


    /**
     * Stores the seven values as given. Nothing checks that lowerLimit is at most upperLimit or
     * that the type is one of the constants.
     */
    public UserPermission(int userPermissionType, int payLimit, int tipLimit, int upperLimit, int lowerLimit, int countLimit, int userNumLimit) {
        this.userPermissionType = userPermissionType;
        this.payLimit = payLimit;
        this.tipLimit = tipLimit;
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        this.countLimit = countLimit;
        this.userNumLimit = userNumLimit;
    }

    /**
     * All fields start at 0, so a fresh instance has permission type type_user_default.
     */
    public UserPermission() {
    }

    public int getUserPermissionType() {
        return userPermissionType;
    }

    public int getPayLimit() {
        return payLimit;
    }

    public int getTipLimit() {
        return tipLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public int getUserNumLimit() {
        return userNumLimit;
    }
    /**
     * Reads seven ints in the same order writeToParcel writes them; reordering either side swaps
     * the limits silently.
     */
    protected UserPermission(Parcel in) {
        this.userPermissionType = in.readInt();
        this.payLimit = in.readInt();
        this.tipLimit = in.readInt();
        this.upperLimit = in.readInt();
        this.lowerLimit = in.readInt();
        this.countLimit = in.readInt();
        this.userNumLimit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userPermissionType);
        dest.writeInt(this.payLimit);
        dest.writeInt(this.tipLimit);
        dest.writeInt(this.upperLimit);
        dest.writeInt(this.lowerLimit);
        dest.writeInt(this.countLimit);
        dest.writeInt(this.userNumLimit);
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserPermission> CREATOR = new Parcelable.Creator<UserPermission>() {
        @Override
        public UserPermission createFromParcel(Parcel source) {
            return new UserPermission(source);
        }

        @Override
        public UserPermission[] newArray(int size) {
            return new UserPermission[size];
        }
    };
}
