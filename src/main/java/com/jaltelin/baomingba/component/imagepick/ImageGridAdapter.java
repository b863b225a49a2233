package com.jaltelin.baomingba.component.imagepick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;

/**
 * Grid of image paths for one folder.
 */
public class ImageGridAdapter extends BaseListAdapter<String> {
    private final int spanCount;
    private final int columnWidth;

    public ImageGridAdapter(Context activity, int layoutId, ImageFolder data, int columnWidth, int spanCount, int columnSpace) {
        super(activity, data.getImages(), layoutId);
        this.columnWidth = columnWidth;
        this.spanCount = spanCount;
    }

    /**
     * Shows the images of the given folder.
     */
    public void updateData(ImageFolder data) {
        // This shares the folder's list, so clearData afterwards empties that folder's own images.
        items = data.getImages();
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(AdapterViewHolder baseAdapterHelper, String item, int position) {
        // Views are recycled, so the placeholder and unselected marker are reset before loading
        // this item.
        baseAdapterHelper.setImageResource(R.id.id_item_image, R.mipmap.loading);
        baseAdapterHelper.setImageResource(R.id.id_item_select, R.mipmap.image_picker_unselected);

        baseAdapterHelper.setImagePath(R.id.id_item_image, items.get(position));

        final ImageView mImageView = (ImageView) baseAdapterHelper.findView(R.id.id_item_image);
        final ImageView mSelect = (ImageView) baseAdapterHelper.findView(R.id.id_item_select);
        View selectLayout = baseAdapterHelper.findView(R.id.id_item_select_wrapper);

        // the select marker sits in the top right corner, a seventh of the column wide
        RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(columnWidth / 7, columnWidth / 7);
        selectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        selectParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        selectLayout.setLayoutParams(selectParams);

        final String filePath = items.get(position);

        // Clears any dimming left from the previous item bound to this view.
        mImageView.setColorFilter(null);

        mImageView.setOnClickListener(new ImageItemClickListener(this, position));

        selectLayout.setOnClickListener(new SelectClickListener(this, filePath, mSelect, mImageView));

        // selectionCallback must be set before any cell is bound.
        if (selectionCallback.isImageSelected(filePath)) {
            mSelect.setImageResource(R.mipmap.image_picker_selected);
            // Black at alpha 0x77 dims selected images.
            mImageView.setColorFilter(Color.parseColor("#77000000"));
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }
}
