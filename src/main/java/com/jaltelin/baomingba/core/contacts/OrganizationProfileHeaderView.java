/*
 * Custom header for the organization profile. It inflates its own layout, binds its views with
 * ButterKnife, then fills them from an OrganizationProfileModel. Every constructor ends in
 * initViews, which also sizes the avatar wrapper from the screen width. bindModel loads the cover
 * image into both the background and the avatar, sets the name, location and authentication text,
 * and shows the follower count except for one organization id. setFollowCount can also be called
 * alone to update just that count.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.OrganizationProfileModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

public class OrganizationProfileHeaderView extends FrameLayout {

    @Bind(R.id.organization_cover_wrapper)
    View mCoverWrapper;
    @Bind(R.id.organization_cover)
    ImageView mCover;
    @Bind(R.id.authentic_icon)
    View mAuthenticIcon;
    @Bind(R.id.organization_name)
    TextView mName;
    @Bind(R.id.follower_count)
    TextView mFollowCount;
    @Bind(R.id.vertical_separator)
    View mVerticalSeparator;
    @Bind(R.id.organization_location)
    TextView mLocation;
    @Bind(R.id.authenticated_info)
    TextView mAuthenticatedInfo;
    @Bind(R.id.header_bkg)
    ImageView mHeaderBkg;

    public OrganizationProfileHeaderView(Context context) {
        this(context, null);
    }

    public OrganizationProfileHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrganizationProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Attaching to this FrameLayout (third argument true) makes the layout's views children of
        // the header, so ButterKnife.bind(this) can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.header_org_profile, this, true);
        ButterKnife.bind(this);

        // This is the full display width, not the parent's width. Example: 1080 px gives a 216 px
        // square wrapper with a 205 px top margin.
        int parentWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // The cast requires the wrapper's parent in header_org_profile to be a LinearLayout;
        // otherwise a ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCoverWrapper.getLayoutParams();
        layoutParams.width = (int) (parentWidth * 0.20);
        layoutParams.height = (int) (parentWidth * 0.20);
        layoutParams.setMargins(0, (int) (parentWidth * 0.19), 0, 0);//调整头像位置
        mCoverWrapper.setLayoutParams(layoutParams);
    }

    public void bindModel(OrganizationProfileModel model) {
        // A null model leaves the header untouched.
        if (model != null) {
            ImageHelper.getInstance().display(model.getCoverURL(), mHeaderBkg, 25, 10, ImageUtils.orgCoverOptions());
            ImageHelper.getInstance().display(model.getCoverURL(), mCover, ImageUtils.orgAvatarOptions());
            mAuthenticIcon.setVisibility(model.isAuthenticate() ? VISIBLE : GONE);
            mName.setText(model.getName());
            // this organization hides its follower count; the location is centred instead
            if (model.getId().equals("9101bf424a")) {
                mFollowCount.setVisibility(GONE);
                mVerticalSeparator.setVisibility(GONE);
                // Centring needs RelativeLayout parameters, so this branch requires mLocation to
                // sit inside a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLocation.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mLocation.setLayoutParams(layoutParams);
            } else {
                setFollowCount(model.getFollowCount());
            }

            // Province and city are joined by one space, and a blank part is skipped. Province
            // alone leaves a trailing space, and both blank give an empty string.
            StringBuilder builder = new StringBuilder();
            if (!StringUtil.isBlank(model.getProvince())) {
                builder.append(model.getProvince());
                builder.append(" ");
            }
            if (!StringUtil.isBlank(model.getCity())) {
                builder.append(model.getCity());
            }
            mLocation.setText(builder.toString());

            if (model.isAuthenticate()) {
                mAuthenticatedInfo.setText(getContext().getString(R.string.org_auth_name, model.getAuthName()));
            } else {
                mAuthenticatedInfo.setText(getContext().getString(R.string.org_not_authenticated_yet));
            }
        }

    }

    public void setFollowCount(int followCount) {
        // From 10000 up, the count is divided by 10000 as a float for the ten-thousand string,
        // e.g. 12345 becomes 1.2345 before formatting; 9999 and below use the plain count.
        if (followCount > 9999) {
            mFollowCount.setText(getContext().getString(R.string.follower_count_ten_thousand, (float) followCount / 10000));
        } else {
            mFollowCount.setText(getContext().getString(R.string.follower_count, followCount));
        }
    }
}
