/*
 * Grid adapter for local photo files. Each item is a JSON string, parsed into a PhotoModel whose
 * name is joined to a base directory and loaded through the shared ImageLoader.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.ImageGridAdapter;
import com.jaltelin.baomingba.component.customView.BMBSquareLayout;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.List;

public class PhotoGridAdapter extends ImageGridAdapter {

    private final String fileBasePath;
    private Context context;

    public PhotoGridAdapter(final Context context, final String fileBasePath, final List<String> items) {
        super(context, items);
        this.fileBasePath = fileBasePath;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception.
        return items != null ? items.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new square cell is inflated on every call; convertView is not reused.
        BMBSquareLayout view = (BMBSquareLayout) LayoutInflater.from(context).inflate(
                R.layout.item_condition_image_grid, parent, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.image);

        int type = getItemViewType(position);

        // Only view type 0 gets an image; any other type returns the empty cell.
        switch (type) {
            case 0:
                PhotoModel model = JSON.parseObject(String.valueOf(getItem(position)), PhotoModel.class);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Base path /a/b/ and name c.jpg are joined as /a/b/c.jpg before the file scheme
                // is added; no separator is inserted, so the base path must end with one.
                String imagePath = UrlUtils.addScheme(UrlUtils.SrcType.FILE, fileBasePath + model.getName());
                ImageLoader.getInstance().displayImage(imagePath, imageView);

                break;
        }

        return view;
    }

}
