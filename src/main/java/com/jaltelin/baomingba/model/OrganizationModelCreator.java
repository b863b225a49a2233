/*
 * Supplies the Parcelable.Creator for OrganizationModel: createFromParcel rebuilds through the
 * Parcel constructor, and newArray allocates an array of nulls.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrganizationModelCreator implements Parcelable.Creator<OrganizationModel> {

    @Override
    public OrganizationModel createFromParcel(Parcel source) {
        return new OrganizationModel(source);
    }

    @Override
    public OrganizationModel[] newArray(int size) {
        return new OrganizationModel[size];
    }
}
