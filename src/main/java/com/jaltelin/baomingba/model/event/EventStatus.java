/*
 * Carries six independent boolean flags about an event: whether sign-up is visible, whether
 * sign-up can be cancelled, whether the event can be cancelled, whether payment is needed, whether
 * the event has ended, and whether a refund was applied for. It can be built with the six-argument
 * constructor, or with the empty constructor followed by setters. No code ties the flags together;
 * for example, setting eventEnded true leaves signUpCancellable untouched. For parceling, the
 * flags travel as six bytes in a fixed order.
 */
package com.jaltelin.baomingba.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EventStatus implements Parcelable, Serializable {
    /**
     * Every flag starts false unless a constructor or setter changes it.
     */
    boolean signUpVisible;
    boolean signUpCancellable;
    boolean eventCancellable;
    boolean needPay;
    boolean eventEnded;
    boolean signUpRefundApplied;

    public void setEventCancellable(boolean eventCancellable) {
        this.eventCancellable = eventCancellable;
    }

    public void setEventEnded(boolean eventEnded) {
        this.eventEnded = eventEnded;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setSignUpCancellable(boolean signUpCancellable) {
        this.signUpCancellable = signUpCancellable;
    }

    public void setSignUpRefundApplied(boolean signUpRefundApplied) {
        this.signUpRefundApplied = signUpRefundApplied;
    }

    public void setSignUpVisible(boolean signUpVisible) {
        this.signUpVisible = signUpVisible;
    }

    /**
     * The arguments follow the same order as the fields and the parcel. Swapping two neighbouring
     * booleans still compiles, so the order at call sites has to be checked by eye.
     */
    public EventStatus(boolean signUpVisible, boolean signUpCancellable, boolean eventCancellable, boolean needPay, boolean eventEnded, boolean signUpRefundApplied) {
        this.signUpVisible = signUpVisible;
        this.signUpCancellable = signUpCancellable;
        this.eventCancellable = eventCancellable;
        this.needPay = needPay;
        this.eventEnded = eventEnded;
        this.signUpRefundApplied = signUpRefundApplied;
    }

    /**
     * This constructor leaves all six flags false, which a later setter must change where needed.
     */
    public EventStatus() {
    }

    public boolean isSignUpVisible() {
        return signUpVisible;
    }

    public boolean isSignUpCancellable() {
        return signUpCancellable;
    }

    public boolean isEventCancellable() {
        return eventCancellable;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isEventEnded() {
        return eventEnded;
    }

    public boolean isSignUpRefundApplied() {
        return signUpRefundApplied;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 or 0. The sequence must stay identical to the reads
        // in the Parcel constructor.
        dest.writeByte(this.signUpVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpCancellable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.eventCancellable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.eventEnded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpRefundApplied ? (byte) 1 : (byte) 0);
    }

    protected EventStatus(Parcel in) {
        // Reads the flags in the order writeToParcel wrote them; any nonzero byte counts as true.
        this.signUpVisible = in.readByte() != 0;
        this.signUpCancellable = in.readByte() != 0;
        this.eventCancellable = in.readByte() != 0;
        this.needPay = in.readByte() != 0;
        this.eventEnded = in.readByte() != 0;
        this.signUpRefundApplied = in.readByte() != 0;
    }

    /**
     * Android uses this to recreate EventStatus objects from a Parcel by way of the protected
     * constructor.
     */
    public static final Creator<EventStatus> CREATOR = new Creator<EventStatus>() {
        @Override
        public EventStatus createFromParcel(Parcel source) {
            return new EventStatus(source);
        }

        @Override
        public EventStatus[] newArray(int size) {
            return new EventStatus[size];
        }
    };
}
