/*
 * Row holder for the new photo event list. It fills a row's avatar, title, user name, time, role
 * label and cover strip from a PhotoEventRecord, and attaches click handlers that report back
 * through the PhotoEventActionListener set by the adapter. Because PhotoEventNewAdapter reuses the
 * holder for recycled rows, bindRecord and bindClicks both run on every getView, and each one
 * overwrites what the previous record left. bindImages rebuilds the cover grid from scratch and
 * shows at most five covers in a single row.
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
import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoEventViewNewHolder {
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
     * Used for time formatting and dp conversion, and passed to every cover view created in
     * bindImages.
     */
    final Context context;

    /**
     * Set by the adapter right after construction; the click handlers built in bindClicks receive
     * this holder and reach the adapter through this field.
     */
    PhotoEventActionListener listener;

    public PhotoEventViewNewHolder(Context context, View itemView) {
        this.context = context;
        // Fills the @Bind fields from itemView, and throws if any bound id is missing from the
        // layout.
        ButterKnife.bind(this, itemView);

    }

    public void bindRecord(PhotoEventRecord rec, int viewMode, int position) {
        // Blanking the avatar first stops a recycled row from showing the previous record's
        // picture until the new image arrives.
        evtUserQr.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageLoader.getInstance().displayImage(rec.getHeadPhoto(), evtUserQr, ImageUtils.headOptions());

        evtTitle.setText(rec.getTitle());
        evtUserName.setText(rec.getUserName());
        // createTime is treated as epoch milliseconds by wrapping it in a Date.
        evtTime.setText(DateTimeUtils.formatTimestamp(context, new Date(rec.getCreateTime())));
        evtAction.setText(rec.getEventRoleLabel());

        bindImages(rec, viewMode, position);

    }

    /**
     * Each handler captures this holder together with the record, and most also capture the view
     * mode and position, so all of them are rebuilt on every bind. The two user-area handlers get
     * only the holder and the record.
     */
    public void bindClicks(PhotoEventRecord rec, int viewMode, int position) {

        evtUserQr.setOnClickListener(new PhotoEventLoginClickListener(this, rec));
        evtImgGroup.setOnClickListener(new PhotoEventNewItemClickListener(this, rec, viewMode, position));
        evtWrapper.setOnClickListener(new PhotoEventItemTapListener(this, rec, viewMode, position));
        // The scroll layout takes a touch-invalid-area callback rather than a click listener.
        evtImgWrapper.setTouchInvalidAreaListener(new PhotoEventItemConfirmAction(this, rec, viewMode, position));
        mUserWrapper.setOnClickListener(new PhotoEventLoginClickListenerAlt(this, rec));
    }
    /**
     * Examples: seven covers give five columns of 110 dp squares, two covers give two such
     * columns, one cover gives a single image up to 160 dp high, and no covers hide the grid.
     */
    private void bindImages(PhotoEventRecord rec, int viewMode, int position) {

        List<String> images = new ArrayList<>();
        List<String> rawImages = rec.getCovers();
        // With no covers the grid is emptied as well as hidden, so a recycled row drops the old
        // images.
        if (rawImages == null || rawImages.size() == 0) {
            evtImgGroup.removeAllViews();
            evtImgGroup.setVisibility(View.GONE);
        } else {
            int maxImage = 5;
            // Views left from the previously bound record are removed before the new ones are
            // added.
            if (evtImgGroup.getChildCount() > 0) {
                evtImgGroup.removeAllViews();
            }
            evtImgGroup.setVisibility(View.VISIBLE);

            // maxImage ends as the smaller of 5 and the number of covers; for example, 3 covers
            // give 3.
            if (rawImages.size() < maxImage) {
                maxImage = rawImages.size();
            }
            // The column count is set before any child is added, because GridLayout rejects a
            // child whose column index lies beyond it.
            evtImgGroup.setColumnCount(maxImage);

            for (int i = 0; i < maxImage; i++) {
                String url = rawImages.get(i);
                images.add(url);

                FeedBackImageView imageView = new FeedBackImageView(context);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.setGravity(Gravity.CENTER_VERTICAL);

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (maxImage > 1) {
                    params.width = DensityUtils.dpToPx(context, 110F);
                    params.height = DensityUtils.dpToPx(context, 110F);
                    // The margin is in raw pixels, not dp: a 10 px gap to the right of each cover.
                    params.setMargins(0, 0, 10, 0);

                    params.rowSpec = GridLayout.spec(0);
                    params.columnSpec = GridLayout.spec(i);
                    imageView.setLayoutParams(params);
                } else {
                    // A single cover is shown larger, bounded by the screen width minus the side padding.
                    params.width = DensityUtils.dpToPx(context, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = DensityUtils.dpToPx(context, 160F);

                    // setMaxHeight and setMaxWidth only take effect together with
                    // adjustViewBounds, set below, which sizes the view to the image's aspect
                    // ratio within these bounds.
                    imageView.setMaxHeight(DensityUtils.dpToPx(context, 160F));
                    imageView.setMaxWidth(SharedState.screenWidth - 2 * DensityUtils.dpToPx(context, 14F));

                    imageView.setAdjustViewBounds(true);

                    params.rowSpec = GridLayout.spec(0);
                    params.columnSpec = GridLayout.spec(0);
                    imageView.setLayoutParams(params);
                }
                evtImgGroup.addView(imageView);
                if (maxImage > 1) {
                    ImageHelper.getInstance().display(url, imageView,
                            ImageUtils.bannerOptions());
                } else {
                    ImageHelper.getInstance().display(url, imageView,
                            ImageUtils.bannerOptions());
                }
                // Every cover gets its own handler with the same record, mode and position, so a
                // tap on any cover reports the row and not which image was tapped.
                imageView.setOnClickListener(new PhotoEventItemUnguardedClickListener(this, rec, viewMode, position));
            }
        }
    }

    public void setListener(PhotoEventActionListener listener) {
        this.listener = listener;
    }
}
