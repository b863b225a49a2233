/*
 * Draws the cells of an image condition's grid, using the item list and view types from
 * ImageGridAdapter. Cells of view type 0 hold a stored image path, which is loaded as a file URL
 * through Universal Image Loader and center-cropped. Every other cell shows the add-photo icon,
 * centered inside a bordered background. Row views are reused through convertView, so each branch
 * sets its own scale type and image.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.utils.UrlUtils.SrcType;

import java.util.List;

public class ConditionImageAdapter extends com.jaltelin.baomingba.component.ImageGridAdapter {
    private Context context;

    public ConditionImageAdapter(Context context, List<String> store) {
        super(context, store);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DebugLog.logDebug("Robin", "image widget get view for image type");
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_condition_image_grid,parent,false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        // view type 0 is a picked image, anything else the "add photo" cell
        if (getItemViewType(position) == 0) {
            String itemValue = (String) getItem(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The item is a path; addScheme tags it as a file source so that ImageLoader can
            // resolve it.
            String url = UrlUtils.addScheme(SrcType.FILE, itemValue);
            ImageLoader.getInstance().displayImage(url, imageView);
        } else {
            imageView.setImageResource(R.mipmap.add_photo);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setBackground(ContextCompat
                    .getDrawable(context, R.drawable.image_add_border));
        }
        return convertView;
    }
}
