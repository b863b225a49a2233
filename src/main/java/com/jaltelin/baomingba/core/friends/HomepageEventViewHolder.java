/*
 * Caches one event row's child views and fills them from an event plus the adapter's shared
 * profile. bindViews must run once on the inflated row before bind. bind then sets the avatar,
 * name, time, role label, title, a visibility badge and comment count, rebuilds the cover gallery
 * and attaches fresh listeners for the current event. The listeners route back into
 * openEventDetail, which launches the event detail screen with the adapter's user id.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBHorizontalScrollLayout;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Date;

class HomepageEventViewHolder {

    private RoundedImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView actionView;
    private TextView contentView;
    private View contentWrapper;
    private LinearLayout galleryView;
    private View publicWrapper;
    private ImageView publicIcon;
    private TextView publicText;

    private TextView commentCountView;
    private View commentWrapper;

    private BMBHorizontalScrollLayout galleryWrapper;

    /**
     * Gives access to the context, profile, owner flag and user id shared by all rows.
     */
    final HomepageEventAdapter adapter;

    HomepageEventViewHolder(HomepageEventAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindViews(View target) {
        avatarView = (RoundedImageView) target.findViewById(R.id.avatar);
        nicknameView = (TextView) target.findViewById(R.id.nickname);
        timeView = (TextView) target.findViewById(R.id.time);
        actionView = (TextView) target.findViewById(R.id.action);
        contentView = (TextView) target.findViewById(R.id.content);
        contentWrapper = target.findViewById(R.id.content_wrapper);
        galleryView = (LinearLayout) target.findViewById(R.id.gallery);
        galleryWrapper = (BMBHorizontalScrollLayout) target.findViewById(R.id.gallery_wrapper);
        publicWrapper = target.findViewById(R.id.public_wrapper);
        publicText = (TextView) target.findViewById(R.id.public_text);
        publicIcon = (ImageView) target.findViewById(R.id.public_icon);
        commentCountView = (TextView) target.findViewById(R.id.comment_count);
        commentWrapper = target.findViewById(R.id.comment_wrapper);
    }

    /**
     * Avatar and nickname come from the adapter's profile, not the event, so every row shows the
     * same person.
     */
    public void bind(final HomepageEventModel model) {
        // avatar
        ImageHelper.getInstance().display(adapter.profile.getHeadPhoto(), avatarView,
                ImageUtils.headOptions());
        // nickname
        nicknameView.setText(adapter.profile.getUsername());
        // time
        timeView.setText(DateTimeUtils.formatTimestamp(adapter.mContext,
                new Date(model.getCreateTime())));
        // action(role)
        actionView.setText(model.getEventRoleLabel());
        // event content
        contentView.setText(model.getTitle());
        // public label
        if (adapter.isOwner) {
            // For the owner, isPublic values 1, 0 and 2 pick the public, private and fans-only
            // badges, and any other value hides the badge.
            if (model.getIsPublic() == 1) {
                publicWrapper.setVisibility(View.VISIBLE);
                publicText.setText(adapter.mContext.getString(R.string.public_event));
                publicIcon.setImageResource(R.mipmap.homepage_public);
            } else if (model.getIsPublic() == 0) {
                publicWrapper.setVisibility(View.VISIBLE);
                publicText.setText(adapter.mContext.getString(R.string.private_event));
                publicIcon.setImageResource(R.mipmap.homepage_private);
            } else if (model.getIsPublic() == 2) {
                publicWrapper.setVisibility(View.VISIBLE);
                publicText.setText(adapter.mContext.getString(R.string.only_visible_for_fans));
                publicIcon.setImageResource(R.mipmap.homepage_only_fans);
            } else {
                publicWrapper.setVisibility(View.GONE);
            }
        } else {
            // Visitors see the common badge whenever isCommon is true, whatever isPublic holds. An
            // isPublic of 0 hides the badge for them.
            if (model.isCommon()) {
                publicWrapper.setVisibility(View.VISIBLE);
                publicText.setText(adapter.mContext.getString(R.string.common_event));
                publicIcon.setImageResource(R.mipmap.homepage_common);
            } else if (model.getIsPublic() == 1) {
                publicWrapper.setVisibility(View.VISIBLE);
                publicText.setText(adapter.mContext.getString(R.string.public_event));
                publicIcon.setImageResource(R.mipmap.homepage_public);
            } else if (model.getIsPublic() == 2) {
                publicWrapper.setVisibility(View.VISIBLE);
                publicText.setText(adapter.mContext.getString(R.string.only_visible_for_fans));
                publicIcon.setImageResource(R.mipmap.homepage_only_fans);
            } else {
                publicWrapper.setVisibility(View.GONE);
            }
        }
        // comment count
        commentCountView.setText(String.valueOf(model.getCommentCount()));
        // covers
        renderGallery(model);

        // listeners
        setListeners(model);
    }

    private void renderGallery(HomepageEventModel model) {
        // Old image views are removed first because holders are reused across rows.
        galleryView.removeAllViews();

        ArrayList<String> covers = model.getCovers();
        ImageHelper helper = ImageHelper.getInstance();

        // With no covers a single default image URL is shown, so the gallery is never empty.
        if (covers == null || covers.size() == 0) {
            covers = new ArrayList<>();
            covers.add("http://images.example/def/cover_new2?imageView2/1/w/640/h/640");
        }

        for (int i = 0; i < covers.size(); i++) {
            String url = covers.get(i);

            ImageView imageView = new ImageView(adapter.mContext);

            final int imageSize;
            LinearLayout.LayoutParams params;
            // Several covers get 110dp squares; a lone cover gets a 160dp height with wrap-content
            // width and a 160dp minimum width.
            if (covers.size() > 1) {
                imageSize = DensityUtils.dpToPx(adapter.mContext, 110);
                params = new LinearLayout.LayoutParams(imageSize,
                        imageSize);
            } else {
                imageSize = DensityUtils.dpToPx(adapter.mContext, 160);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        imageSize);
            }

            int space = DensityUtils.dpToPx(adapter.mContext, 5);
            // Margins put 5dp on inner sides only, so neighbours sit 10dp apart. With three
            // covers, the first has a 5dp right margin, the middle one has 5dp on both sides and
            // the last has a 5dp left margin. A single cover takes the first branch.
            if (i == 0) {
                params.setMargins(0, 0, space, 0);
            } else if (i == covers.size() - 1) {
                params.setMargins(space, 0, 0, 0);
            } else {
                params.setMargins(space, 0, space, 0);
            }


            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setMinimumWidth(imageSize);
            imageView.setLayoutParams(params);

            helper.display(url, imageView, ImageUtils.bannerOptions());
            galleryView.addView(imageView);
        }
    }

    /**
     * New listeners are created on each bind so they capture the event now shown by this reused
     * row.
     */
    private void setListeners(final HomepageEventModel model) {
        galleryView.setOnClickListener(new ContentClickListener(this, model));
        contentWrapper.setOnClickListener(new ContentWrapperClickListener(this, model));
        // The gallery wrapper gets the scroll-permission check rather than a click listener, and
        // that check also opens the detail screen.
        galleryWrapper.setTouchInvalidAreaListener(new GalleryTouchListener(this, model));
        commentWrapper.setOnClickListener(new CommentClickListener(this, model));
    }

    /**
     * Every detail launch from a row passes "person", position 0 and the adapter's user id. The
     * comment listener builds the same parameters but passes 513 instead of 512.
     */
    final void openEventDetail(HomepageEventModel model) {
        EventDetailParams params = new EventDetailParams();

        params.setFrom("person");
        params.setPosition(0);
        params.setUserId(adapter.userId);

        EventDetailPageActivity.startWithAnchor(adapter.mContext,
                model.getEventId(), 512, params.build());
    }
}
