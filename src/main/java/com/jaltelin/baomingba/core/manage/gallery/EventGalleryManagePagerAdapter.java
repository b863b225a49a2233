/*
 * Supplies the full-screen pages of a photo browser. Each page shows one photo and its uploader's
 * avatar and name, plus a like icon and count unless the adapter is read-only. Pages are bound
 * through one shared ViewHolder, whose click, long-click and tap listeners call back into the
 * adapter with the page position. Like toggles and deletions change the photo list in place,
 * report to the PhotoActionListener and call notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, the ViewPager rebuilds every page on each change. Deleted photos are kept by id
 * so callers can collect them later.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.chat.photoview.PhotoView;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class EventGalleryManagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    Activity activity;

    ArrayList<EventGalleryPhotoModel> photos;


    private boolean readOnly = false;

    /**
     * One holder is shared by all pages. Each bindItem call rebinds its view fields to the page
     * being created, so the fields refer to the most recently instantiated page.
     */
    private ViewHolder viewHolder;

    // 记录被删除的图片
    private HashMap<Integer, EventGalleryPhotoModel> removedPhotos;

    /**
     * Passed to each model's getUrl when building the URLs to display and save.
     */
    String urlParam;

    PhotoActionListener listener;

    /**
     * The owner menu adds a delete entry to the two save entries of otherMenuItems.
     */
    String[] ownMenuItems = new String[]{"保存原图", "保存图片", "删除"};

    String[] otherMenuItems = new String[]{"保存原图", "保存图片"};

    SmartDialog shareDialog;

    public EventGalleryManagePagerAdapter(Activity activity) {
        this.activity = activity;
        viewHolder = new ViewHolder(this);
        removedPhotos = new HashMap<>();
    }

    /**
     * readOnly hides the like controls on every page; the one-argument constructor leaves it
     * false.
     */
    public EventGalleryManagePagerAdapter(Activity activity, boolean readOnly) {
        this.activity = activity;
        this.readOnly = readOnly;
        viewHolder = new ViewHolder(this);
        removedPhotos = new HashMap<>();
    }

    /**
     * Keeps the caller's list itself, so later removals change that list too. A null list becomes
     * an empty one.
     */
    public void setPhotos(ArrayList<EventGalleryPhotoModel> photos, String urlParam) {
        if (photos == null) {
            this.photos = new ArrayList<EventGalleryPhotoModel>();
        } else {
            this.photos = photos;
        }
        this.urlParam = urlParam;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (photos == null) ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching and then added explicitly. The view itself is the
        // key object, which matches the identity test in isViewFromObject.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_event_gallery_manage, container, false);
        if (viewHolder == null) {
            viewHolder = new ViewHolder(this);
        }
        viewHolder.bindItem(itemView, photos.get(position), position, readOnly);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(Object o) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all current
        // pages, which is how like and delete changes reach the screen.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    void notifyFlagChanged(boolean checked) {
        if (listener != null) {
            listener.requestSavePhoto(checked);
        }
    }

    /**
     * Out-of-range positions are ignored. With originFlag the query string is stripped from the
     * URL built with urlParam before saving; otherwise that URL is saved as it is.
     */
    public void shareOrSavePhoto(boolean originFlag, int pos) {
        if ((photos == null) || (pos < 0) || (pos >= photos.size())) {
            return;
        }

        String url = photos.get(pos).getUrl(urlParam);
        if (originFlag) {
            String lastUrl = UrlUtils.stripQueryString(url);
            ImageUtils.saveImage(activity, lastUrl);
        } else {
            ImageUtils.saveImage(activity, url);
        }
    }

    /**
     * Only asks the listener to delete. The list itself changes later, in removePhotoById, once
     * the outcome is known.
     */
    void requestDelete(int pos) {
        if ((pos >= 0) && (photos != null) && (pos < photos.size())) {
            EventGalleryPhotoModel photoModel = photos.get(pos);
            if (listener != null) {
                listener.onPhotoDelete(photoModel);
            }
        }
    }

    /**
     * Ignores failed results and prefers the given position. If the photo there has another id, it
     * searches by id instead: with ids [7, 9, 12], pos 1 and id 12, the check fails and index 2 is
     * removed.
     */
    public void removePhotoById(boolean result, int pos, int id) {
        if (!result) {
            return;
        }
        if ((photos == null) || (pos < 0) || (pos >= photos.size())) {
            return;
        }

        EventGalleryPhotoModel oldModel = photos.get(pos);
        if ((oldModel != null) && (oldModel.getId() == id)) {
            removeAt(pos);
        } else { // id和pos不匹配时，按id重新查找一次.
            int matchPos = findPositionById(id);
            if (matchPos != -1) {
                removeAt(matchPos);
            }
        }
    }


    private int findPositionById(int id) {
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getId() == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void removeAt(int pos) {
        // The model is taken out, the pages are rebuilt, and then the model is recorded under its
        // id, so a repeated id overwrites the earlier entry rather than adding a second one.
        EventGalleryPhotoModel oldModel = photos.remove(pos);
        notifyDataSetChanged();
        // 保留删除的记录
        removedPhotos.put(oldModel.getId(), oldModel);

        // An emptied list leaves the screen through the activity's back handling.
        if (photos.size() == 0) {
            activity.onBackPressed();
        }
    }

    /**
     * A logged-out user is sent to login with request code 769 and nothing changes. Otherwise the
     * state flips locally first, and then the listener is told the new value.
     */
    final void toggleLike(int pos) {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity, 769);
            return;
        }

        if ((photos == null) || (pos < 0) || (pos >= photos.size())) {
            return;
        }
        EventGalleryPhotoModel model = photos.get(pos);

        if (model == null) {
            return;
        }
        boolean checkFlag = !model.isCommentStatus();
        applyLikeState(checkFlag, pos);

        if (listener != null) {
            listener.onPhotoChecked(model, checkFlag);
        }

    }

    /**
     * Flips isCommentStatus and moves getCommentCount by one. For example, a photo with status
     * false and count 3 becomes true with count 4.
     */
    private void applyLikeState(boolean likeFlag, int pos) {
        EventGalleryPhotoModel model = photos.get(pos);
        model.setCommentStatus(likeFlag);
        int likeCount = model.getCommentCount();
        if (likeFlag) {
            likeCount++;
        } else {
            likeCount--;
        }
        model.setCommentCount(likeCount);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list on each call, in HashMap order rather than deletion order.
     */
    public ArrayList<EventGalleryPhotoModel> getRemovedPhotos() {
        Collection<EventGalleryPhotoModel> collect = removedPhotos.values();
        ArrayList<EventGalleryPhotoModel> list = new ArrayList<>();
        list.addAll(collect);
        return list;
    }


    public ArrayList<EventGalleryPhotoModel> getPhotos() {
        return photos;
    }

    public static class ViewHolder {
        @Bind(R.id.item_photo)
        PhotoView mPhotoView;

        @Bind(R.id.uploader_head_photo)
        ImageView mUploaderHeadPhoto;

        @Bind(R.id.uploader_user_name)
        TextView mUploaderNameTxt;

        @Bind(R.id.like_count)
        TextView mLikeCntTxt;

        @Bind(R.id.like_icon)
        ImageView mLikeIcon;

        final EventGalleryManagePagerAdapter adapter;

        public ViewHolder(EventGalleryManagePagerAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * A null model leaves the page unbound. The listeners capture pos, so their actions target
         * the position this page was created for.
         */
        public void bindItem(View view, EventGalleryPhotoModel model, int pos, boolean readOnly) {
            if (model == null) {
                return;
            }
            ButterKnife.bind(this, view);

            String url = model.getUrl(adapter.urlParam);
            ImageLoader.getInstance().displayImage(url, mPhotoView);

            ImageLoader.getInstance().displayImage(model.getUploaderHeadPhoto(), mUploaderHeadPhoto,
                    ImageUtils.headOptions());
            // A null nickname shows as empty text.
            String nick = "" + (model.getUploaderNickName() == null ? "" : model.getUploaderNickName());
            mUploaderNameTxt.setText(nick);

            if (!readOnly) {
                // The count view is shown only when getLikeCount is positive.
                if (model.getLikeCount() > 0) {
                    mLikeCntTxt.setVisibility(View.VISIBLE);
                    String likeCount = "" + (model.getLikeCount() == 0 ? "" : model.getLikeCount());
                    mLikeCntTxt.setText(likeCount);
                } else {
                    mLikeCntTxt.setVisibility(View.GONE);
                }
                setLikeIcon(mLikeIcon, model.isCommentStatus());
                mLikeIcon.setOnClickListener(new PhotoItemClickListener(this, pos));
            } else {
                mLikeCntTxt.setVisibility(View.GONE);
                mLikeIcon.setVisibility(View.GONE);
            }

            // Zoom is capped at 2.5x, and long-press and tap are wired on every page, read-only or
            // not.
            mPhotoView.setMaxScale(2.5f);
            mPhotoView.setOnLongClickListener(new PhotoLongClickListener(this, pos, model));
            mPhotoView.setOnViewTapListener(new PhotoViewTapListener(this));
        }

        /**
         * Picks the after or before mipmap according to the like flag.
         */
        private void setLikeIcon(ImageView img, boolean flag) {
            if (flag) {
                img.setImageResource(R.mipmap.event_gallery_like_photo_after);
            } else {
                img.setImageResource(R.mipmap.event_gallery_like_photo_before);
            }
        }
    }
}
