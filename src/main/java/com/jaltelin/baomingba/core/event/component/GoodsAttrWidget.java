package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GoodsModel;

/**
 * Shows the goods model's attributes as a list of rows, one row per attribute.
 */
public class GoodsAttrWidget extends EventComponent {

    private GoodsModel goodsModel;

    @Bind(R.id.goods_attr_list)
    ListView mListView;

    private GoodsAttrWidget$GoodsAttrAdapter adapter;

    public static GoodsAttrWidget newInstance(GoodsModel model) {
        GoodsAttrWidget fragment = new GoodsAttrWidget();
        fragment.setGoodsModel(model);

        return fragment;
    }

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
        // The adapter exists only after createView, so refreshAdapter is a no-op before then.
        adapter = new GoodsAttrWidget$GoodsAttrAdapter(getContext());
        mListView.setAdapter(adapter);
        mListView.setSelector(android.R.color.transparent);
        return view;
    }

    private void refreshAdapter() {
        // With no adapter the view is not built yet and there is nothing to fill.
        if (adapter != null) {
            // goodsModel must be set by this point; a null model throws here.
            adapter.resetData(goodsModel.getAttibutes());
            adapter.notifyDataSetChanged();
        }
    }
}
