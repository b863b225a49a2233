/*
 * Adapter for the wholesale list, showing at most five rows built from two data sets. These are
 * one banner row, one goods row holding the whole goods list, a divider after each, and a closing
 * spacer. getCount decides which rows exist and records each position's view type in viewTypes,
 * which getItemViewType, getItem, getItemId and getView then read. setBanners, setGoods and
 * appendGoods replace or grow the data and notify the list, and goods taps come back through
 * onGoodsClick to the GoodsClickListener.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

public class WholesaleEventAdapter extends BaseAdapter implements GoodsEventListener{
    private Context context;
    private boolean moreAvailable;
    /**
     * Filled as a side effect of getCount. A position it does not hold reads as 0, the banner
     * type, because SparseIntArray.get returns 0 by default.
     */
    private SparseIntArray viewTypes;

    private List<BannerModel> banners;
    private List<GoodsModel> goods;
    private GoodsClickListener listener;

    public WholesaleEventAdapter(Context context, boolean moreAvailable) {
        this.context = context;
        this.moreAvailable = moreAvailable;
        // Maps list position to view type: 0 banner, 1 goods, 2 spacer, 3 divider
        viewTypes = new SparseIntArray(6);
    }

    public void setMoreAvailable(boolean moreAvailable) {
        // Notifies only on a real change, so repeated login events cause no extra redraw.
        if (moreAvailable != this.moreAvailable) {
            this.moreAvailable = moreAvailable;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Example: with banners and goods both non-empty, positions 0 to 4 become banner, divider,
        // goods, divider, spacer, and the count is 5. With only goods they are goods, divider,
        // spacer, and the count is 3. With neither, the count is 0 and no spacer is added.
        int count = 0;
        if (banners != null && banners.size() > 0) {
            // Banner and divider after it
            count = 2;
            // Entries left from an earlier, larger count are never removed, but the list asks only
            // for positions below the returned count.
            viewTypes.put(count - 2, 0);
            viewTypes.put(count - 1, 3);
        }
        if (goods != null && goods.size() > 0) {
            count++;
            viewTypes.put(count - 1, 1);
            count++;
            viewTypes.put(count - 1, 3);
        }
        if (count>0) {
            count++;
            viewTypes.put(count - 1, 2);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Banner and goods rows return their whole list, since one row shows all of it. Dividers
        // and spacers return null.
        Object object = null;
        switch (getItemViewType(position)) {
            case 0:
                object = banners;
                break;

            case 1:
                object = goods;
                break;

            case 2:
                break;

            case 3:
                break;
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the view type, so both dividers share id 3.
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover types 0 to 3. The list recycles a view only within its own type, so each
        // builder can reuse convertView as it is.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                view = getBannerView(position, convertView, parent);
                break;

            case 1:
                view = getGoodsListView(position, convertView, parent);
                break;

            case 2:
                view = getSpacerView(convertView, parent);
                break;

            case 3:
                view = getSeparatorView(convertView, parent);
                break;

            default:
                view = getSeparatorView(convertView, parent);
                break;
        }

        return view;
    }

    private View getSeparatorView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Built in code, not inflated. A recycled view of this type is returned unchanged.
            convertView = new View(context);
            convertView.setContentDescription(context.getResources().getString(
                    R.string.content_desc_separator));
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    context.getResources()
                            .getDimensionPixelOffset(R.dimen.discover_item_divier_height)));
            convertView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.background_color));
        }

        return convertView;
    }

    private View getSpacerView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new View(context);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(context, 22.0F)));
            convertView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.background_color));
        }
        return convertView;
    }

    private View getBannerView(int position, View convertView, ViewGroup parent) {
        BannerHolder holder;
        if (convertView == null) {
            // The holder is created once per inflated row and stored in the tag. Recycled rows
            // reuse it and only rebind the banners.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
            holder = new BannerHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BannerHolder) convertView.getTag();
        }

        holder.updateBanners(banners);

        return convertView;
    }

    private View getGoodsListView(int position, View convertView, ViewGroup parent) {
        GoodsListView goodsListView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_goods_list, parent, false);
            goodsListView = new GoodsListView(context, convertView);
            convertView.setTag(goodsListView);
        } else {
            goodsListView = (GoodsListView) convertView.getTag();
        }

        goodsListView.bindGoods(goods);
        // The listener is set again on each bind, so taps on a recycled row still reach this
        // adapter.
        goodsListView.setListener(this);
        return convertView;
    }
    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setGoods(List<GoodsModel> events) {
        this.goods = events;
        notifyDataSetChanged();
    }

    public void appendGoods(List<GoodsModel> events) {
        // When events is non-empty, goods must already be set by setGoods. An empty or null batch
        // still triggers a redraw.
        if (events != null && events.size() > 0) this.goods.addAll(events);
        notifyDataSetChanged();
    }


    @Override
    public void onGoodsClick(GoodsModel event) {
        // Taps are dropped until setOnGoodsClickListener has been called.
        if (listener != null) listener.onGoodsClick(event);
    }


    public String getLastAnchor() {
        String anchor = "";
        // Returns the last goods item's anchor, which WholesaleEventFragment.doLoadMore uses to
        // start the next page. Returns an empty string when there are no goods.
        anchor = (goods != null && goods.size() > 0) ? goods.get(goods.size() - 1).getAnchor() : "";
        return anchor;
    }

    public void setOnGoodsClickListener(GoodsClickListener listener){
        this.listener= listener;
    }



}
