/*
 * Creator callbacks handed to ParcelableCompat for TabSwitcher.SavedState: reading builds a state
 * from the parcel with the given class loader, and newArray returns an empty array of the
 * requested size.
 */
package com.jaltelin.baomingba.component.TabSwitcher;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreatorCallbacks implements ParcelableCompatCreatorCallbacks<TabSwitcher.SavedState> {

    @Override
    public TabSwitcher.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return createSavedState(in, loader);
    }

    @Override
    public TabSwitcher.SavedState[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public TabSwitcher.SavedState createSavedState(Parcel in, ClassLoader loader) {
        // The parcel constructor replaces a null loader with its own class's loader.
        return new TabSwitcher.SavedState(in, loader);
    }

    public TabSwitcher.SavedState[] newSavedStateArray(int size) {
        return new TabSwitcher.SavedState[size];
    }

}
