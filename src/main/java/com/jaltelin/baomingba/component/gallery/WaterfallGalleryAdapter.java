/*
 * Feeds a staggered-grid RecyclerView with event photos followed by one full-span loading footer.
 * setPhotos supplies the list and tells the LoadingStateListener whether it is empty; addPhotos
 * grows it. Each photo cell starts an ImageLoader request and sizes its image from imageSizes,
 * keyed by photo id. Manage mode hides like counts and opens ManageClickListener instead of
 * PhotoClickListener. setHasMore toggles the footer and posts an AdapterNotifyTask.
 */
package com.jaltelin.baomingba.component.gallery;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;

public class WaterfallGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Last footer holder bound while hasMore was true. It is kept so setHasMore can show or hide
     * the footer without waiting for a rebind.
     */
    private LoadingFooterViewHolder loadMoreHolder;

    /**
     * TYPE_EMPTY is only reported when there are no photos. getItemCount is then 0, so
     * onCreateViewHolder never has to build a holder for it.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_PHOTO = 1;
    private final int TYPE_FOOTER = 2;

    /**
     * The first constructor sets only eventId and the second only eventKey. So eventId serves
     * PhotoClickListener outside manage mode, and eventKey serves ManageClickListener, which needs
     * the second constructor.
     */
    String eventId;
    String eventKey;
    int coverWidth;
    String urlSuffix;
    private boolean hasMore = true;
    private boolean manageMode = false;
    Activity activity;
    private Handler handler;

    ArrayList<EventGalleryPhotoModel> photos;
    SparseArray<ImageSize> imageSizes;
    private LoadingStateListener stateListener;

    public WaterfallGalleryAdapter(Activity activity, String eventId) {
        coverWidth = 0;
        urlSuffix = null;
        this.eventId = eventId;
        this.activity = activity;
        imageSizes = new SparseArray<>();
        this.handler = new Handler();
    }

    public WaterfallGalleryAdapter(Activity activity, String eventId, boolean manageMode) {
        coverWidth = 0;
        urlSuffix = null;
        this.eventKey = eventId;
        this.activity = activity;
        this.manageMode = manageMode;
        imageSizes = new SparseArray<>();
        this.handler = new Handler();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_PHOTO) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_event_gallery, parent, false);
            viewHolder = new WaterfallViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(activity).inflate(R.layout.listview_loading_footer, parent, false);
            viewHolder = new LoadingFooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WaterfallViewHolder) {
            final EventGalleryPhotoModel item = photos.get(position);
            final WaterfallViewHolder photoHolder = (WaterfallViewHolder) holder;
            if (!manageMode) {
                if (item.getLikeCount() <= 0) {
                    photoHolder.mLikeCnt.setText("0");
                } else {
                    photoHolder.mLikeCnt.setText(item.getLikeCount() + "");
                }
                bindPhoto(item, photoHolder, position);
                photoHolder.itemView.setOnClickListener(new PhotoClickListener(this, position));
                photoHolder.itemView.requestLayout();
            } else {
                // manageMode is only set in the constructor, so a hidden like wrapper is never
                // shown again by this adapter.
                photoHolder.mLikeWrapper.setVisibility(View.GONE);
                bindPhoto(item, photoHolder, position);
                photoHolder.itemView.setOnClickListener(new ManageClickListener(this, position));
                photoHolder.itemView.requestLayout();
            }
        } else if (holder instanceof LoadingFooterViewHolder) {
            if (hasMore) {
                loadMoreHolder = (LoadingFooterViewHolder) holder;
                // The cast expects a StaggeredGridLayoutManager. Full span makes the footer cross
                // every column below the photos.
                final StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                lp.setFullSpan(true);
                holder.itemView.setLayoutParams(lp);
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    private void bindPhoto(final EventGalleryPhotoModel item, final WaterfallViewHolder photoHolder, final int position) {
        coverWidth = photoHolder.mCover.getWidth();
        ImageLoader.getInstance().displayImage(
                item.getUrl(urlSuffix),
                photoHolder.mImage,
                ImageUtils.bannerGrayOptions(),
                new PhotoLoadListener(this, item)
        );
        ImageSize size = imageSizes.get(item.getId());
        // An image view not yet measured reports width 0, so the cover's width stands in. If both
        // are 0, the wrap-content branch is taken.
        int width = photoHolder.mImage.getWidth() == 0 ? coverWidth : photoHolder.mImage.getWidth();
        // Without a cached size, adjustViewBounds keeps the image's own aspect. Its height is
        // bounded by the minimum-height dimension and SharedState.firstValue * 5 / 4; a firstValue
        // of 800 gives a cap of 1000 px.
        if (size == null || width == 0) {
            photoHolder.mImage.setAdjustViewBounds(true);
            ViewGroup.LayoutParams params = photoHolder.mImage.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            photoHolder.mImage.setLayoutParams(params);
            photoHolder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoHolder.mImage.setMinimumHeight(activity.getResources().getDimensionPixelSize(R.dimen.event_gallery_photo_min_height));
            photoHolder.mImage.setMaxHeight(SharedState.firstValue * 5 / 4);
        } else {
            photoHolder.mImage.setAdjustViewBounds(false);
            ViewGroup.LayoutParams params = photoHolder.mImage.getLayoutParams();
            // Scales the cached size to the image view's own width, multiplying before the integer
            // division. A 600 by 400 photo in a 300 px view gives 400 * 300 / 600 = 200, which is
            // raised to the cover height if that is larger.
            int height = size.getHeight() * photoHolder.mImage.getWidth() / size.getWidth();
            if (height < photoHolder.mCover.getHeight()) {
                height = photoHolder.mCover.getHeight();
            }
            params.height = height;

            photoHolder.mImage.setLayoutParams(params);
            photoHolder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoHolder.mImage.setMinimumHeight(activity.getResources().getDimensionPixelSize(R.dimen.event_gallery_photo_min_height));
            photoHolder.mImage.setMaxHeight(SharedState.firstValue * 5 / 4);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 photos, positions 0 to 9 are photos and position 10 is the footer.
        if (photos == null || photos.size() == 0) {
            return TYPE_EMPTY;
        } else if (position < photos.size()) {
            return TYPE_PHOTO;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = photos == null ? 0 : photos.size();
        // The footer is counted only when there is at least one photo, so an empty gallery shows
        // no rows.
        if (itemCount != 0) {
            itemCount += 1;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        return getItemViewType(position) == TYPE_PHOTO ? photos.get(position).getId() : super.getItemId(position);
    }

    public void setStateListener(LoadingStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Passes true to the listener for a null or empty list, which the wrapper treats as showing
     * the empty view. The list is kept as given, and no notify call is made here.
     */
    public void setPhotos(ArrayList<EventGalleryPhotoModel> photos, String urlSuffix) {
        if (stateListener != null) {
            if (photos == null || photos.size() == 0) {
                stateListener.onLoadingChanged(true);
            } else {
                stateListener.onLoadingChanged(false);
            }
        }
        this.photos = photos;
        this.urlSuffix = urlSuffix;
    }

    public ArrayList<EventGalleryPhotoModel> getPhotos() {
        return photos;
    }

    public void addPhotos(List<EventGalleryPhotoModel> morePhotos) {
        // Appends into the list passed to setPhotos, so that caller's list changes too. The call
        // is ignored until a list is set, and no notify call is made here.
        if (photos != null) {
            photos.addAll(morePhotos);
        }
    }

    public int getLastAnchor() {
        // Returns 0 when no list is set. A set but empty list has no last element, and the get
        // call throws.
        return photos != null ? photos.get(photos.size() - 1).getAnchor() : 0;
    }

    public void setHasMore(boolean hasMore) {
        // Acts only on a change. The stored footer is updated at once, and onBindViewHolder
        // reapplies the same visibility from hasMore on later binds.
        if (hasMore != this.hasMore) {
            this.hasMore = hasMore;
            if (loadMoreHolder != null) {
                if (hasMore) {
                    loadMoreHolder.itemView.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.itemView.setVisibility(View.GONE);
                }
            }
            handler.post(new AdapterNotifyTask(this));
        }
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public static class WaterfallViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_photo)
        ImageView mImage;
        @Bind(R.id.item_like_count_wrapper)
        View mLikeWrapper;
        @Bind(R.id.item_like_cnt)
        TextView mLikeCnt;
        @Bind(R.id.item_cover)
        View mCover;

        public WaterfallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
