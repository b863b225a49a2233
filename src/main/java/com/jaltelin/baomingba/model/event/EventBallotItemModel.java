/*
 * Bundles a ballot's options with voteNum so the whole ballot can be passed as a Parcelable or
 * serialized. The options list is parceled through BallotOptionModel.CREATOR, so each option is
 * written by its own writeToParcel.
 */
package com.jaltelin.baomingba.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class EventBallotItemModel  implements Parcelable, Serializable {
    List<BallotOptionModel> options;
    /**
     * The stored value is kept as given; nothing checks it against the size of options.
     */
    int voteNum;

    public void setOptions(List<BallotOptionModel> options) {
        this.options = options;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public List<BallotOptionModel> getOptions() {
        return options;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public EventBallotItemModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before voteNum and the constructor reads them back in that order. A
        // null list is written as -1 and comes back as null.
        dest.writeTypedList(this.options);
        dest.writeInt(this.voteNum);
    }

    protected EventBallotItemModel(Parcel in) {
        // The options are rebuilt into a new ArrayList, so the receiver gets fresh option objects
        // rather than the sender's.
        this.options = in.createTypedArrayList(BallotOptionModel.CREATOR);
        this.voteNum = in.readInt();
    }

    public static final Creator<EventBallotItemModel> CREATOR = new Creator<EventBallotItemModel>() {
        @Override
        public EventBallotItemModel createFromParcel(Parcel source) {
            return new EventBallotItemModel(source);
        }

        @Override
        public EventBallotItemModel[] newArray(int size) {
            return new EventBallotItemModel[size];
        }
    };
}
