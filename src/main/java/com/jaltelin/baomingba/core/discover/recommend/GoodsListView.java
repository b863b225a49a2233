/*
 * Renders goods as item views inside the goods_list_wrapper LinearLayout of a given root view. It
 * reuses existing children and adds or removes children so their count matches the data. bindGoods
 * resizes first and then binds each model to the holder kept in the matching child's tag, so
 * binding relies on the resize having run. Item holders report taps back here, and each tap is
 * passed on to the listener set with setListener.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

public class GoodsListView  implements GoodsItemClickListener{

    View rootView;
    LinearLayout wrapper;
    private final Context context;
    private GoodsEventListener listener;
    public GoodsListView(Context context,View rootView) {
        this.context = context;
        this.rootView = rootView;

        // Looked up once, and every later method works on it, so the root view must contain this
        // wrapper.
        wrapper = (LinearLayout) rootView.findViewById(R.id.goods_list_wrapper);
    }


    public void bindGoods(List<GoodsModel> goods) {
        resizeItemList(goods.size());
        bindGoodsHolders(goods);
    }

    /**
     * Pairs the i-th model with the i-th child, and skips a child whose tag holds no holder.
     */
    private void bindGoodsHolders(List<GoodsModel> goods) {
        for (int i = 0; i < goods.size(); i++) {
            View goodsView = wrapper.getChildAt(i);
            GoodsItemViewHolder holder = (GoodsItemViewHolder) goodsView.getTag();
            if (holder != null) {
                holder.bindGoods(goods.get(i));
            }
        }
    }

    /**
     * Brings the child count to dataCount and keeps an 8dp bottom gap under every item except the
     * last. With 2 children and 4 goods, child 1 gains the gap, child 2 is added with a gap and
     * child 3 without one. With 4 children and 1 good, children 3 to 1 are removed and child 0
     * loses its gap.
     */
    private void resizeItemList(int dataCount) {
        int childN = wrapper.getChildCount();
        if (childN > dataCount) {
            // remove surplus children from the end so no index is skipped
            for (int start = wrapper.getChildCount() - 1; start >= dataCount; start--) {
                View child = wrapper.getChildAt(start);
                if (child != null) {
                    wrapper.removeView(child);
                }
            }

            // With no goods every child is removed, so getChildAt returns null and this step is
            // skipped.
            View lastChild = wrapper.getChildAt(wrapper.getChildCount() - 1);
            if (lastChild != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lastChild.getLayoutParams();
                lp.bottomMargin = 0;
                lastChild.setLayoutParams(lp);
            }
        } else if (childN < dataCount) {
            //last item
            View lastChild = wrapper.getChildAt(wrapper.getChildCount() - 1);
            if (lastChild != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lastChild.getLayoutParams();
                lp.bottomMargin = DensityUtils.dpToPx(context, 8.0F);
                lastChild.setLayoutParams(lp);
            }

            //add new
            int start = childN;
            for (; start < dataCount; start++) {
                //bind goods item
                View eventView = LayoutInflater.from(context).inflate(R.layout.item_home_goods_list_item, wrapper, false);
                // Keeping the holder as the tag is what lets bindGoodsHolders find it later.
                GoodsItemViewHolder holder = new GoodsItemViewHolder(context, eventView);
                holder.setListener(this);
                eventView.setTag(holder);

                if (start != dataCount - 1) {
                    // Inflating with the wrapper as parent gives margin-capable layout params,
                    // which this cast and the later casts on the last child rely on.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) eventView.getLayoutParams();
                    lp.bottomMargin = DensityUtils.dpToPx(context, 8.0F);
                }

                wrapper.addView(eventView);
            }
        }
    }


    @Override
    public void onGoodsClick(GoodsModel goodsModel) {
        // Taps that arrive before a listener is set are dropped.
        if(listener!=null) {
            listener.onGoodsClick(goodsModel);
        }
    }

    public void setListener(GoodsEventListener listener) {
        this.listener = listener;
    }
}
