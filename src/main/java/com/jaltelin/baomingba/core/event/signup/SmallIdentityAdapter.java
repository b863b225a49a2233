/*
 * Shows a capped number of identity entries, each as an avatar and name read from IdentityItem.
 * The count is the smaller of the list size and maxCount, so items beyond the cap stay in the list
 * but are not shown. The list is held by reference: setItems swaps it without notifying,
 * insertItem adds in place and notifies, and getItems returns that same list.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBCircleImageView;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class SmallIdentityAdapter<T extends IdentityItem> extends BaseAdapter {

    private Context context;

    private List<T> items;

    private int maxCount;

    public SmallIdentityAdapter(Context context, List<T> items, int maxCount) {
        this.context = context;
        this.items = items;
        this.maxCount = maxCount;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // For example, 8 items with maxCount 5 give 5 rows, and 3 items give 3 rows.
        return Math.min(items.size(), maxCount);
    }

    @Override
    public T getItem(int position) {
        return getItemAt(position);
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmallIdentityViewHolder holder = null;
        IdentityItem model = items.get(position);
        if (convertView == null) {
            holder = new SmallIdentityViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_signup_small, parent, false);
            holder.headView = (BMBCircleImageView) convertView.findViewById(R.id.signup_head_small);
            holder.nameView = (TextView) convertView.findViewById(R.id.signup_name_small);
            convertView.setTag(holder);
        } else {
            holder = (SmallIdentityViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(model.getImageUrl(), holder.headView, ImageUtils.headOptions());

        holder.nameView.setText(model.getName());

        return convertView;
    }

    public void insertItem(T item, int index) {
        // An index greater than the size is ignored, and an index equal to the size appends. Items
        // inserted at or beyond maxCount stay hidden.
        if (index <= items.size()) {
            items.add(index, item);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }
}
