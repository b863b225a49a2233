/*
 * A view holder with no bound data, so the footer view passed in is shown exactly as it was built.
 */
package com.jaltelin.baomingba.component.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The "loading more" row under the gallery grid.
 */
class LoadingFooterViewHolder extends RecyclerView.ViewHolder {

    LoadingFooterViewHolder(View itemView) {
        super(itemView);
    }
}
