/*
 * Parcelable.Creator for CommentModel, kept package-private so that only CommentModel.CREATOR
 * exposes it. Nested replies are also rebuilt through it.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentModelCreator implements Parcelable.Creator<CommentModel> {

    @Override
    public CommentModel createFromParcel(Parcel source) {
        return new CommentModel(source);
    }

    @Override
    public CommentModel[] newArray(int size) {
        return new CommentModel[size];
    }
}
