package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.GoodsAttributeModel;

/**
 * Backs GoodsAttrWidget's list. Rows are replaced as a whole through resetData.
 */
class GoodsAttrWidget$GoodsAttrAdapter extends DataListAdapter<GoodsAttributeModel> {

  public GoodsAttrWidget$GoodsAttrAdapter(Context mContext) {
    super(mContext);
  }

  @Override
  public String getLastAnchor() {
    // No anchor is given; rows come only from resetData.
    return null;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    GoodsAttrWidget$GoodsAttrAdapter$ViewHolder holder;
    View view = convertView;
    // Only newly inflated rows get a holder. Recycled rows reuse the holder in their tag, so every
    // row returned here carries one.
    if (view == null) {
      view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_attr, parent, false);
      holder = new GoodsAttrWidget$GoodsAttrAdapter$ViewHolder(this, view);
      view.setTag(holder);
    } else {
      holder = (GoodsAttrWidget$GoodsAttrAdapter$ViewHolder) view.getTag();
    }

    holder.bindAttribute(getItem(position));

    return view;
  }
}
