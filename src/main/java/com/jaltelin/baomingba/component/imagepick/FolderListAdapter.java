/*
 * Binds each folder row of the popup list. It shows the folder name, a thumbnail, the image count
 * with a "张" suffix, and a checkbox icon that follows the folder's checked flag, which the item
 * click listener keeps to a single folder.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.content.Context;

import com.jaltelin.baomingba.R;

import java.util.List;

class FolderListAdapter extends BaseListAdapter<ImageFolder> {
    final FolderPopupWindow popupWindow;

    @SuppressWarnings("unchecked")
    FolderListAdapter(FolderPopupWindow popupWindow, Context context, List items, int itemLayoutId) {
        super(context, items, itemLayoutId);
        this.popupWindow = popupWindow;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder baseAdapterHelper, ImageFolder item, int position) {

        baseAdapterHelper.setText(R.id.id_dir_item_name, item.getDirName());
        // The thumbnail uses the folder's name field, which the media scan sets to the path of the
        // first image it met in that folder.
        baseAdapterHelper.setImagePath(R.id.id_dir_item_image, item.getName());
        baseAdapterHelper.setText(R.id.id_dir_item_count, item.getCount() + "张");
        // Both branches set the icon, so a reused row view never keeps the previous folder's
        // checkbox state.
        if(item.isChecked()){

            baseAdapterHelper.setImageResource(R.id.checkbox, R.mipmap.review_checkbox_checked);
        }else{

            baseAdapterHelper.setImageResource(R.id.checkbox, R.mipmap.review_checkbox_uncheck);
        }
    }

}
