package com.jaltelin.baomingba.core.publish.addCover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.RecommendCoverModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;

/**
 * selectedCount counts covers with the selected flag. maxSelect is the number of photos the event
 * had when opened. removedPhotos collects picPaths deselected in this session.
 * PhotoSelectClickListener reads and changes these fields directly.
 */
public class CoverPhotoAdapter extends BaseAdapter {
    List<RecommendCoverModel> covers;
    List<String> removedPhotos;
    OnSelectionChangedListener pickListener;
    Context context;
    int selectedCount;
    int maxSelect;

    public CoverPhotoAdapter(Context context) {
        this.context = context;
        covers = new ArrayList<>();
        removedPhotos = new ArrayList<>();
    }

    public void setPickListener(OnSelectionChangedListener listener) {
        this.pickListener = listener;

    }

    public void setCovers(List<RecommendCoverModel> covers) {
        // The list is kept, not copied, so flag changes here are seen by its owner. selectedCount
        // grows by the number of selected covers in it.
        this.covers = covers;
        for (RecommendCoverModel cover: this.covers) {
            if (cover.isSelected())
                selectedCount++;
        }
        notifyDataSetChanged();
    }

    public void setMaxSelect(int max) {
        maxSelect = max;
    }

    public List<String> getRemovedPhotos() {
        // Returns the live list, not a copy.
        return removedPhotos;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return covers.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return covers.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across setCovers.
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters using layoutParams
     * attribute of the View that can be supplied through the XML parameter.
     *
     * @param position The position of the item within the adapter's data set of the item whose view
     *                 we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible to convert
     *                    this view to display the correct data, this method can create a new view.
     *                    Heterogeneous lists can specify their number of view types, so that this View is
     *                    always of the right type (see {@link #getViewTypeCount()} and
     *                    {@link #getItemViewType(int)}).
     * @param parent The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            holder = new PhotoViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_add_cover_photos,parent,false);
            holder.photoImage = (ImageView) convertView.findViewById(R.id.photos_img);
            holder.tagWrapper = (RelativeLayout) convertView.findViewById(R.id.photos_tag_wrapper);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        bindItem(holder,position);
        return convertView;
    }

    private void bindItem(final PhotoViewHolder holder, final int position) {
        // Both branches are needed because a recycled row keeps the previous item's tag
        // visibility.
        if (covers.get(position).isSelected()) {
            holder.tagWrapper.setVisibility(View.VISIBLE);
        }
        else {
            holder.tagWrapper.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams photoParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        (int) (SharedState.firstValue * 0.4f));
        photoParams.setMargins(8,0,8,0);
        holder.photoImage.setLayoutParams(photoParams);
        String url =  covers.get(position).getPicPathURL();
        ImageHelper.getInstance().display(url,holder.photoImage, ImageUtils.bannerOptions());
        // A new listener on each bind captures the current position and holder, since recycled
        // views change position.
        holder.photoImage.setOnClickListener(new PhotoSelectClickListener(this,position,holder));


    }
}
