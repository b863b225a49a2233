/*
 * Applies the view-holder pattern for list and grid adapters. obtain either inflates a new row and
 * tags it with its holder, or recovers the holder from a recycled row. findView caches child
 * lookups by id, and the setters chain to fill in text, drawables or local image files through
 * Universal Image Loader.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AdapterViewHolder {

    private final SparseArray<View> views;
    private View convertView;
    private int position;

    private AdapterViewHolder(Context context, ViewGroup parent, int layoutId, int position) {

        this.position = position;
        this.views = new SparseArray<>();

        // The row is inflated without being attached to the parent. The tag is what lets obtain
        // recover this holder when the row is recycled.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static AdapterViewHolder obtain(Context context,
                                           View convertView, ViewGroup parent, int layoutId, int position) {

        AdapterViewHolder holder;

        if (convertView == null) {

            holder = new AdapterViewHolder(context, parent, layoutId, position);
        } else {

            // A recycled convertView must have been created by this class, or the cast of its tag
            // fails. Only the position is updated, and the cached child views are reused.
            holder = (AdapterViewHolder) convertView.getTag();
            holder.position = position;
        }

        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T findView(int viewId) {

        View view = views.get(viewId);

        if (view == null) {

            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: the caller's target type must match the actual view, or a
        // ClassCastException is thrown at the assignment.
        return (T) view;
    }

    public AdapterViewHolder setText(int viewId, String text) {

        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public AdapterViewHolder setImageResource(int viewId, int resId) {

        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public AdapterViewHolder setImagePath(int viewId, String path) {

        // Images are cached on disk only and decoded as 16-bit RGB_565 to save memory. The path is
        // a plain filesystem path, turned into a file URI below.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        ImageView iv = findView(viewId);
        ImageLoader.getInstance().displayImage("file://" + path, iv, displayOptions);

        return this;
    }

}
