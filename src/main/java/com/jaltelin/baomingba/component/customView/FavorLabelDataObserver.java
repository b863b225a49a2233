/*
 * Data-set observer that re-lays out the favor label view's labels after the base handling
 * whenever its data is changed or invalidated.
 */
package com.jaltelin.baomingba.component.customView;

import android.database.DataSetObserver;

class FavorLabelDataObserver extends DataSetObserver {
    final BMBFavorLabelView favorView;

    FavorLabelDataObserver(BMBFavorLabelView view) {
        this.favorView = view;
    }

    public void onInvalidated() {
        super.onInvalidated();
        this.favorView.layoutLabels();
    }

    public void onChanged() {
        super.onChanged();
        this.favorView.layoutLabels();
    }
}
