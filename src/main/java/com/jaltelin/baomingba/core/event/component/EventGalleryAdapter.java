/*
 * List adapter that shows gallery photos as thumbnails, capped at maxCount, and loads each image
 * with Universal Image Loader. The image URL comes from the photo model, built from the shared
 * base URL. Rows are inflated once and then reused through a view holder kept in the view's tag.
 * setPhotos swaps the backing list.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class EventGalleryAdapter extends BaseAdapter {
    private Context context;
    private List<EventGalleryPhotoModel> photos;
    private final String baseUrl;
    /**
     * Cap on displayed items: with 12 photos and maxCount 6, getCount returns 6 and only the first
     * six are shown.
     */
    private int maxCount;

    public EventGalleryAdapter(Context context, List<EventGalleryPhotoModel> photos, String baseUrl, int maxCount) {
        this.context = context;
        this.photos = photos;
        this.maxCount = maxCount;
        this.baseUrl = baseUrl;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged for the
     * list to update.
     */
    public void setPhotos(List<EventGalleryPhotoModel> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return Math.min(this.photos.size(), maxCount);
    }

    @Override
    public Object getItem(int i) {
        // Indexes photos directly; positions below getCount are under both the cap and the size,
        // so they stay in range.
        return photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        EventGalleryPhotoModel model = photos.get(position);
        EventGalleryViewHolder holder;
        // A null view means no recycled row is available, so a new row and holder are made and the
        // holder is stored in the tag for reuse.
        if (view == null) {
            holder = new EventGalleryViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.item_photos_wall_small, parent, false);
            holder.photoView = (ImageView) view.findViewById(R.id.photos_wall_img);
            view.setTag(holder);
        } else {
            holder = (EventGalleryViewHolder) view.getTag();
        }
        // Also runs for reused rows, so a recycled image view is pointed at the current position's
        // photo.
        ImageLoader.getInstance().displayImage(model.getUrl(baseUrl), holder.photoView, ImageUtils.bannerOptions());
        return view;
    }
}
