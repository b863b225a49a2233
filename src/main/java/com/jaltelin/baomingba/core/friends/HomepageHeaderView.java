/*
 * Renders the profile header (cover, avatar, name, sex icon, following and fan counts, merged tags
 * and an authentication badge) and reports taps on these parts to an AuthenticationView delegate.
 * initViews inflates the layout, sizes the avatar from SharedState.firstValue and registers this
 * view as the click listener. setData fills the widgets and stores the authentication status that
 * a later badge tap passes to the delegate.
 */
package com.jaltelin.baomingba.core.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.HomepageProfileModel;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

public class HomepageHeaderView extends FrameLayout implements View.OnClickListener {

    ImageView coverView, avatarView;
    TextView nameView;
    ImageView sexIcon;
    TextView followingsView;
    TextView followersView;
    TextView favoriteView;
    ImageView authIcon;

    private AuthenticationView delegate;
    private AuthenticateStatus authStatus;

    public HomepageHeaderView(Context context) {
        this(context, null);
    }

    public HomepageHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomepageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the returned view is this FrameLayout itself.
        View headerView = LayoutInflater.from(getContext()).
                inflate(R.layout.header_homepage, this, true);

        coverView = (ImageView) headerView.findViewById(R.id.cover);
        avatarView = (ImageView) headerView.findViewById(R.id.avatar);
        nameView = (TextView) headerView.findViewById(R.id.name);
        sexIcon = (ImageView) headerView.findViewById(R.id.sex_icon);
        followingsView = (TextView) headerView.findViewById(R.id.followings);
        followersView = (TextView) headerView.findViewById(R.id.followers);
        favoriteView = (TextView) headerView.findViewById(R.id.favorite);
        authIcon = (ImageView) headerView.findViewById(R.id.user_auth);

        // Both the size and the top margin are 18% of SharedState.firstValue using integer
        // division; a value of 1080 gives 1080*18/100 = 194 pixels.
        int avatarSize = SharedState.firstValue * 18 / 100;
        int margin = SharedState.firstValue * 18 / 100;
        // The cast requires the avatar's parent in header_homepage to be a LinearLayout.
        LinearLayout.LayoutParams  paramsAvatar = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
        paramsAvatar.width = avatarSize;
        paramsAvatar.height = avatarSize;
        paramsAvatar.setMargins(0, margin, 0, 0);
        avatarView.setLayoutParams(paramsAvatar);

        coverView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        followingsView.setOnClickListener(this);
        followersView.setOnClickListener(this);
        authIcon.setOnClickListener(this);
    }

    public void setDelegate(AuthenticationView delegate) {
        this.delegate = delegate;
    }
    /**
     * data must be non-null. Blank cover or avatar URLs skip loading, so the image already shown
     * stays in place.
     */
    public void setData(HomepageProfileModel data) {
        if (!StringUtil.isBlank(data.getCover())) {
            ImageLoader.getInstance().displayImage(data.getCover(), coverView);
        }

        if (!StringUtil.isBlank(data.getHeadPhoto())) {
            ImageLoader.getInstance().displayImage(data.getHeadPhoto(), avatarView);
        }

        nameView.setText(data.getUsername());

        followingsView.setText("关注 " + data.getFollowCount());
        followersView.setText("粉丝 " + data.getFansCount());

        favoriteView.setText(data.getMergedTags());

        // Sex values 1 and 2 choose the male and female icons; any other value hides the icon
        // while keeping its space.
        if (data.getSex() == 1) {
            sexIcon.setImageResource(R.mipmap.homepage_sex_male);
        } else if (data.getSex() == 2) {
            sexIcon.setImageResource(R.mipmap.homepage_sex_female);
        } else {
            sexIcon.setVisibility(View.INVISIBLE);
        }

        applyAuthStatus(data);
    }

    private void applyAuthStatus(HomepageProfileModel data) {
        AuthenticateStatus status = data.getAuthenticateStatus();
        // A null status leaves both the badge and the stored authStatus as they were.
        if (status != null) {
            // Status 1 shows the waiting badge, and status 2 picks a badge by authType 1, 2 or any
            // other value. Every other status shows auth_no.
            if (status.getAuthStatus() == 1) {
                authIcon.setImageResource(R.mipmap.auth_wait);
            } else if (status.getAuthStatus() == 2) {
                if (status.getAuthType() == 1) {
                    authIcon.setImageResource(R.mipmap.auth_user1);
                } else if (status.getAuthType() == 2) {
                    authIcon.setImageResource(R.mipmap.auth_company1);
                } else {
                    authIcon.setImageResource(R.mipmap.auth_org1);
                }
            } else {
                authIcon.setImageResource(R.mipmap.auth_no);
            }

            // Kept for the badge tap in onClick.
            authStatus = status;
        }

    }

    @Override
    public void onClick(View view) {
        // Without a delegate every tap is ignored, and the badge tap passes null if setData never
        // received a status.
        if (delegate != null) {
            if (view.getId() == R.id.cover) {
                delegate.onCoverClick();
            } else if (view.getId() == R.id.avatar) {
                delegate.onEditProfileClick();
            } else if (view.getId() == R.id.followings) {
                delegate.onFollowingClick();
            } else if (view.getId() == R.id.followers) {
                delegate.onFansClick();
            } else if (view.getId() == R.id.user_auth) {
                delegate.showAuthenticateStatus(authStatus);
            }
        }
    }
}
