/*
 * Holds the views of one photo event row, bound by ButterKnife at construction, and fills them
 * from a PhotoEventRecord. showRecord writes the avatar, title, user name, time and role label,
 * then builds a one-row grid of up to five thumbnails. Their URLs come from the photo wall for
 * origin code 1 or from the covers for code 2. bindListeners attaches separate listeners to the
 * avatar, grid, row, scroll area and user area, and showImages gives each thumbnail one too; four
 * of these six listener types also get the origin code and click type.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBHorizontalScrollLayout;
import com.jaltelin.baomingba.component.customView.FeedBackImageView;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoEventViewHolder {

    @Bind(R.id.photo_evt_wrapper)
    View evtWrapper;
    @Bind(R.id.photo_user_wrapper)
    View mUserWrapper;
    @Bind(R.id.photo_evt_user_name)
    TextView evtUserName;
    @Bind(R.id.photo_evt_title)
    TextView evtTitle;

    @Bind(R.id.photo_evt_image_wrapper)
    BMBHorizontalScrollLayout evtImgWrapper;
    @Bind(R.id.photo_evt_image_group)
    GridLayout evtImgGroup;

    @Bind(R.id.photo_evt_user_qr)
    RoundedImageView evtUserQr;
    @Bind(R.id.photo_evt_time)
    TextView evtTime;
    @Bind(R.id.photo_evt_action)
    TextView evtAction;

    /**
     * Used to create thumbnail views, format the time and convert dp to pixels.
     */
    final Context context;

    PhotoEventListAdapterListener listener;

    public PhotoEventViewHolder(Context context, View view) {
        this.context = context;
        // The given view must contain every bound id, since the binder's required lookups fail
        // otherwise.
        ButterKnife.bind(this, view);
    }

    public void showRecord(PhotoEventRecord record, int fromPage, int clickType) {
        // Clears the avatar first so a reused row does not keep the previous record's image while
        // the new one loads.
        evtUserQr.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageLoader.getInstance().displayImage(record.getHeadPhoto(), evtUserQr, ImageUtils.headOptions());

        evtTitle.setText(record.getTitle());
        evtUserName.setText(record.getUserName());
        // getCreateTime is passed to Date, so it is read as epoch milliseconds.
        evtTime.setText(DateTimeUtils.formatTimestamp(context, new Date(record.getCreateTime())));
        evtAction.setText(record.getEventRoleLabel());

        showImages(record, fromPage, clickType);
    }

    public void bindListeners(PhotoEventRecord record, int fromPage, int clickType) {
        evtUserQr.setOnClickListener(new OrganizerClickListener(this, record));
        evtImgGroup.setOnClickListener(new PhotoItemClickListener(this, record, fromPage, clickType));
        evtWrapper.setOnClickListener(new PhotoEventItemClickListener(this, record, fromPage, clickType));
        evtImgWrapper.setTouchInvalidAreaListener(new TouchInvalidListener(this, record, fromPage, clickType));
        mUserWrapper.setOnClickListener(new UserClickListener(this, record));
    }

    private void showImages(PhotoEventRecord record, int fromPage, int clickType) {

        List<String> images = new ArrayList<String>();
        // Origin code 1 builds URLs from each photo wall model with the record's prefix; code 2
        // uses the cover list as it is; any other code leaves the list empty, so the grid is
        // hidden.
        if (fromPage == 1) {
            List<EventGalleryPhotoModel> photoWalls = record.getPhotoWalls();
            String wallPrefix = record.getPhotoWallPrefix();
            for (EventGalleryPhotoModel model : photoWalls) {
                images.add(model.getUrl(wallPrefix));
            }
        } else if (fromPage == 2) {
            images = record.getCovers();
        }

        // A null cover list is also treated as no images.
        if (images == null || images.size() == 0) {
            evtImgGroup.removeAllViews();
            evtImgGroup.setVisibility(View.GONE);
        } else {
            evtImgGroup.setVisibility(View.VISIBLE);
            // Thumbnails left from an earlier record in a reused row are removed before new ones
            // are added.
            if (evtImgGroup.getChildCount() > 0) {
                evtImgGroup.removeAllViews();
            }

            // At most five images are shown in a single row: 8 images give 5 columns, 3 images
            // give 3.
            int colCount = 5;
            if (images.size() < colCount) {
                colCount = images.size();
            }
            evtImgGroup.setColumnCount(colCount);

            ArrayList<String> showUrls = new ArrayList<String>();

            // Only the first colCount URLs are used; later images are never loaded.
            for (int i = 0; i < colCount; i++) {
                String curUrl = images.get(i);
                showUrls.add(curUrl);
                ImageView ivView = new FeedBackImageView(context);

                GridLayout.LayoutParams imgParams = new GridLayout.LayoutParams();
                imgParams.setGravity(Gravity.CENTER_VERTICAL);
                ivView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // With several images, each gets a fixed 110dp square in its own column of row 0
                // with a 10px right margin.
                if (colCount > 1) {
                    imgParams.width = DensityUtils.dipToPx(context, 110);
                    imgParams.height = DensityUtils.dipToPx(context, 110);
                    imgParams.setMargins(0, 0, 10, 0);
                    imgParams.rowSpec = GridLayout.spec(0);
                    imgParams.columnSpec = GridLayout.spec(i);
                    ivView.setLayoutParams(imgParams);
                } else {
                    imgParams.width = DensityUtils.dipToPx(context, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imgParams.height = DensityUtils.dipToPx(context, 160);
                    ivView.setMaxHeight(DensityUtils.dipToPx(context, 160));
                    ivView.setMaxWidth(SharedState.screenWidth - DensityUtils.dipToPx(context, 14) * 2);
                    ivView.setAdjustViewBounds(true);
                    imgParams.rowSpec = GridLayout.spec(0);
                    imgParams.columnSpec = GridLayout.spec(0);
                    ivView.setLayoutParams(imgParams);
                }

                evtImgGroup.addView(ivView);

                if (colCount > 1) {
                    ImageHelper.getInstance().display(curUrl, ivView, ImageUtils.bannerOptions());
                } else {
                    ImageHelper.getInstance().display(curUrl, ivView, ImageUtils.bannerOptions());
                }

                // Each thumbnail gets its own listener carrying the record, origin code and click
                // type.
                ivView.setOnClickListener(new ImageClickListener(this, record, fromPage, clickType));
            }
        }
    }


    public void setListener(PhotoEventListAdapterListener listener) {
        this.listener = listener;
    }
}
