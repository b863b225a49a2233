/*
 * Holds one agenda entry with start and end times and text, and it travels between Android
 * components as a Parcelable. Dates are flattened to epoch milliseconds, with a sentinel for null.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 活动日程
 */
public class EventAgendaModel implements Parcelable {

    Date startTime;
    Date endTime;
    String content;

    public EventAgendaModel() {
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null Date. A null startTime writes -1, while a Date of 1000 ms writes
        // 1000. A Date whose getTime() is exactly -1 is therefore read back as null.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeString(this.content);
    }

    protected EventAgendaModel(Parcel in) {
        long tmpStartTime = in.readLong();
        // Reverses the sentinel: -1 becomes null, and any other value becomes a new Date with
        // those milliseconds, read in the same start-then-end order.
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.content = in.readString();
    }

    public static final Parcelable.Creator<EventAgendaModel> CREATOR = new Parcelable.Creator<EventAgendaModel>() {
        @Override
        public EventAgendaModel createFromParcel(Parcel source) {
            return new EventAgendaModel(source);
        }

        @Override
        public EventAgendaModel[] newArray(int size) {
            return new EventAgendaModel[size];
        }
    };
}
