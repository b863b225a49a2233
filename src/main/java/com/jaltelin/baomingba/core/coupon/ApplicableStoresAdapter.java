/*
 * Backs the applicable-store list. The activity hands it a list of store models, an avatar url, a
 * distance flag and a listener. getView inflates or recycles a row, fills it through
 * ViewHolder.bind and attaches phone and address click listeners for that row's store. Each row
 * keeps its ViewHolder in the view tag.
 */
package com.jaltelin.baomingba.core.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.ApplicableStoreModel;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicableStoresAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before data arrives. setStores replaces it with the caller's
     * list, which must not be null because getCount calls size on it.
     */
    private List<ApplicableStoreModel> stores = new ArrayList<>();
    private Context context;
    private boolean showDistance;
    private String avatarUrl2;
    ApplicableStoresListener listener;

    public ApplicableStoresAdapter(Context context) {
        this.context = context;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl2 = avatarUrl;
    }

    public void setListener(ApplicableStoresListener listener) {
        this.listener = listener;
    }

    public void setStores(List<ApplicableStoreModel> stores) {
        this.stores = stores;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty list or an out-of-range position gives null instead of throwing; getView skips
        // binding when it gets null.
        if (CollectionUtils.isCollectionEmpty(stores) || position < 0
                || position >= stores.size()) {
            return null;
        } else {
            return stores.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the store.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // With no row to recycle, a new one is inflated without attaching to parent, since
        // ListView adds it itself. The new holder is stored in the tag; otherwise the tag's holder
        // is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_applicable_store_list, parent, false);
            // The holder copies showDistance and the avatar url at the moment the row is created.
            holder = new ViewHolder(convertView, showDistance, avatarUrl2,
                    context);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApplicableStoreModel store = (ApplicableStoreModel) getItem(position);
        if (store != null) {
            holder.bind(store);
            // New listeners are set on every bind, replacing those of the row's previous store, so
            // taps act on the store now shown.
            holder.phoneWrapper.setOnClickListener(new TelephoneClickListener(
                    this, store));
            holder.addressWrapper.setOnClickListener(new StoreClickListener(
                    this, store));
        }
        return convertView;
    }

    /**
     * Caches one row's views; ButterKnife fills the annotated fields in the constructor.
     */
    public static class ViewHolder {

        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.name)
        TextView  name;
        @Bind(R.id.distance)
        TextView  distance;
        @Bind(R.id.address)
        TextView  address;

        @Bind(R.id.phone_wrapper)
        View      phoneWrapper;
        @Bind(R.id.address_wrapper)
        View      addressWrapper;

        private boolean showDistance;
        private Context context;
        private String  avatarUrl;

        public ViewHolder(View view, boolean showDistance,
                String avatarUrl, Context context) {
            ButterKnife.bind(this, view);
            this.showDistance = showDistance;
            this.avatarUrl = avatarUrl;
            this.context = context;
        }

        /**
         * Every row shows the same avatar image. The distance text is filled only when
         * showDistance was true; otherwise the view is GONE and takes no space.
         */
        public void bind(ApplicableStoreModel store) {
            ImageHelper.getInstance().display(avatarUrl, avatar,
                    ImageUtils.couponAvatarOptions());
            name.setText(store.getName());
            if (showDistance) {
                distance.setVisibility(View.VISIBLE);
                distance.setText(store.getDistanceString(context));
            } else {
                distance.setVisibility(View.GONE);
            }
            address.setText(store.getShortAddress());
        }
    }
}
