/*
 * Keeps up to nine local image paths for a grid and shows a trailing add cell while there is room.
 * setItems and addItems both go through the same nine-item cap, and removeItems drops entries by
 * position. getCount, getItemViewType and getView all work out the add cell from items.size(), so
 * after changing the pictures the caller only needs notifyDataSetChanged.
 */
package com.jaltelin.baomingba.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.UrlUtils;

/**
 * 图片网格：已选图片（本地路径）加末尾一个“添加图片”格，最多 9 张。
 * View type 0 is a picture, type 1 the add cell, which disappears once 9 pictures are in.
 */
public class ImageGridAdapter extends BaseAdapter {
    static final int MAX_IMAGES = 9;

    private final Context context;
    protected List items;

    public ImageGridAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<String>();
    }

    /**
     * Replaces the pictures (at most 9 are kept).
     */
    public void setItems(List<String> paths) {
        // The copy is taken first so the input survives when the caller passes this adapter's own
        // list, which clear would otherwise empty.
        List<String> copy = new ArrayList<String>(paths);
        items.clear();
        addItems(copy);
    }

    /**
     * With 6 pictures this gives 3; the max keeps it at 0 rather than negative.
     */
    public int getRemainingSlots() {
        return Math.max(0, MAX_IMAGES - items.size());
    }

    @SuppressWarnings("unchecked")
    public void addItems(List<String> paths) {
        // Paths past the cap are dropped silently: with 7 held, adding 4 keeps only the first 2.
        for (String path : paths) {
            if (items.size() < MAX_IMAGES) {
                items.add(path);
            }
        }
    }

    /**
     * Takes out the pictures deleted in ImageManageActivity, which reports them by their positions
     * in the list it was shown (INTENT_REMOVED_ITEMS holds Integers, whatever the caller's cast).
     */
    public void removeItems(ArrayList<String> paths) {
        List<?> positions = paths;
        // Walking backwards stops the lower positions still to be checked from shifting when one
        // is removed; contains(i) compares boxed Integers, so the list must hold positions.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (positions.contains(i)) {
                items.remove(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getItems() {
        return new ArrayList<String>(items);
    }

    @Override
    public int getCount() {
        // 5 pictures give 6 cells, the last being the add cell; 9 give exactly 9 and no add cell.
        return items.size() < MAX_IMAGES ? items.size() + 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both view types inflate the same layout, so a recycled view may come from either type
        // and each branch below resets scale type and background.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_image_grid, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        if (getItemViewType(position) == 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackground(null);
            // Paths are stored without a scheme, so the file scheme is added before the loader
            // sees them.
            ImageLoader.getInstance().displayImage(UrlUtils.addScheme(UrlUtils.SrcType.FILE, (String) items.get(position)), imageView);
        } else {
            imageView.setImageResource(R.mipmap.add_photo);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.image_add_border));
        }
        return convertView;
    }
}
