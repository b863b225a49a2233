/*
 * RecyclerView holder that only stores the item view and adds no fields or behaviour of its own.
 */
package com.jaltelin.baomingba.component.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WaterfallViewHolder extends RecyclerView.ViewHolder {

  public WaterfallViewHolder(View itemView) {
    super(itemView);
  }
}
