package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GoodsAttributeModel;

/**
 * Caches one row's title and content views, so a recycled row is not searched again.
 */
class GoodsAttrWidget$GoodsAttrAdapter$ViewHolder {
  final GoodsAttrWidget$GoodsAttrAdapter adapter;
  @Bind(R.id.title) TextView title;
  @Bind(R.id.content) TextView content;

  public GoodsAttrWidget$GoodsAttrAdapter$ViewHolder(final GoodsAttrWidget$GoodsAttrAdapter adapter, View itemView) {
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }

  /**
   * Copies the attribute name and value into the row; model must be non-null.
   */
  public void bindAttribute(GoodsAttributeModel model) {
    title.setText(model.getAttrName());
    content.setText(model.getAttrValue());
  }
}
