/*
 * Shows a goods model's attributes as name and value rows inside an event component. The model can
 * arrive before or after the view exists: setGoodsModel stores it and calls initIfCreated,
 * createView builds the list and its adapter, and onViewCreated then loads the model's attributes
 * into that adapter. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.GoodsAttributeModel;
import com.jaltelin.baomingba.model.GoodsModel;

public class GoodsAttrWidget extends EventComponent {

    private GoodsModel goodsModel;

    @Bind(R.id.goods_attr_list)
    ListView mListView;

    private GoodsAttrAdapter adapter;

    public static GoodsAttrWidget newInstance(GoodsModel model) {
        GoodsAttrWidget fragment = new GoodsAttrWidget();
        fragment.setGoodsModel(model);

        return fragment;
    }

    /**
     * Can be called again later to replace the attributes on screen.
     */
    public void setGoodsModel(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        refreshAdapter();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_goods_attr, container, false);
        ButterKnife.bind(this, view);
        adapter = new GoodsAttrAdapter(getContext());
        mListView.setAdapter(adapter);
        // A transparent selector hides the pressed highlight, since rows have no click handling
        // here.
        mListView.setSelector(android.R.color.transparent);
        return view;
    }

    private void refreshAdapter() {
        // adapter stays null until createView runs, so a model set before the view exists is only
        // stored, and the list is filled later from onViewCreated.
        if (adapter != null) {
            adapter.resetData(goodsModel.getAttibutes());
            adapter.notifyDataSetChanged();
        }
    }

    static class GoodsAttrAdapter extends DataListAdapter<GoodsAttributeModel> {

      public GoodsAttrAdapter(Context mContext) {
        super(mContext);
      }

      @Override
      public String getLastAnchor() {
        return null;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag; otherwise the tag already holds the holder built for that row.
        if (view == null) {
          view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_attr, parent, false);
          holder = new ViewHolder(this, view);
          view.setTag(holder);
        } else {
          holder = (ViewHolder) view.getTag();
        }

        holder.bindAttribute(getItem(position));

        return view;
      }

      static class ViewHolder {
        final GoodsAttrAdapter adapter;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.content) TextView content;

        public ViewHolder(final GoodsAttrAdapter adapter, View itemView) {
          this.adapter = adapter;
          ButterKnife.bind(this, itemView);
        }

        public void bindAttribute(GoodsAttributeModel model) {
          title.setText(model.getAttrName());
          content.setText(model.getAttrValue());
        }
      }
    }
}
