/*
 * Long-press handler for a pager page. It notifies the adapter's listener, then opens an action
 * menu whose items depend on whether the photo can be removed.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;

class PhotoLongClickListener implements View.OnLongClickListener {
    final EventGalleryManagePagerAdapter.ViewHolder holder;
    final int position;
    final EventGalleryPhotoModel model;

    PhotoLongClickListener(EventGalleryManagePagerAdapter.ViewHolder holder,
                           int position,
                           EventGalleryPhotoModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {

        // The photo passed to the listener is read from the adapter's list at the stored position,
        // while the menu choice below uses the model stored at construction.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onPhotoClick(holder.adapter.photos.get(position));
        }

        // Any menu still open is dismissed first, so at most one share dialog is showing.
        if (holder.adapter.shareDialog != null && holder.adapter.shareDialog.isShowing()) {
            holder.adapter.shareDialog.dismiss();
        }

        holder.adapter.shareDialog = new SmartDialogBuilder(holder.adapter.activity)
                .setItems(model.isRemovePrivilege() ? holder.adapter.ownMenuItems : holder.adapter.otherMenuItems)
                .setOnSelectionListener(new PhotoMenuSelectionListener(this))
                .show();

        return false;
    }

}
