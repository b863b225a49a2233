/*
 * A detail-page component that shows who organises an event: the first authenticated organisation
 * with its avatar, name, badge and follow button, and a list of custom organisers. bindModel keeps
 * the whole EventDetailModel and copies the fields that rendering needs; onViewCreated rebuilds
 * both sections from those copies. Follow taps go to a FollowPresenter created in
 * onCreateInternal, whose callbacks update the follow button. Avatar taps open an organisation or
 * user profile, and onActivityResult reads the follow state that profile returns.
 */
package com.jaltelin.baomingba.core.event.component;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class EventOrgWidget extends EventComponent implements FollowView {

    @Bind(R.id.publisher_avatar)
    ImageView mPublisherAvatar;

    @Bind(R.id.authentic_icon)
    View mAuthenticIcon;

    @Bind(R.id.publisher_name)
    TextView mPublisherName;

    @Bind(R.id.publisher_follow_wrapper)
    View mPublisherFollowWrapper;

    @Bind(R.id.publisher_follow)
    TextView mPublisherFollowBtn;

    @Bind(R.id.publisher_follow_img)
    ImageView mPublisherFollowImg;

    @Bind(R.id.custom_org_list)
    LinearLayout mCustomOrgList;

    @Bind(R.id.authentic_org_wrapper)
    View mAuthenticOrgWrapper;

    /**
     * Copies of the model fields used for rendering; the click handlers read eventDetail directly
     * instead.
     */
    boolean orgActivity;
    String avatarPrefix;
    int actCategory;
    List<CustomOrgModel> customOrganizers;
    List<OrganizationModel> authenticatedOrgs;

    private EventDetailModel eventDetail;
    /**
     * Created in onCreateInternal; followPublisher needs that to have run before any tap.
     */
    private FollowPresenter followPresenter;

    public static EventOrgWidget newInstance(EventDetailModel event) {
        EventOrgWidget widget = new EventOrgWidget();
        widget.bindModel(event);
        return widget;
    }

    public void bindModel(EventDetailModel event) {
        eventDetail = event;
        orgActivity = event.isOrgActivity();
        avatarPrefix = event.getAvatarPrefix();
        actCategory = event.getActCat();
        customOrganizers = event.getCustomOrganizers();
        authenticatedOrgs = event.getAuthenticatedOrganizers();

        // The fields are set before initIfCreated so that anything it triggers renders the new
        // model.
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        refreshContent();
    }

    @Override
    void onCreateInternal() {
        super.onCreateInternal();
        // The presenter receives this widget as its FollowView, which is why onOrgFollowed and the
        // other callbacks below exist.
        followPresenter = new FollowPresenter(this);
        attachPresenter(followPresenter);
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.widget_detail_orgs, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void refreshContent() {
        refreshSections();
    }

    private void refreshSections() {
        bindAuthenticOrg();
        bindCustomOrgs();
    }

    @OnClick(R.id.publisher_follow_wrapper)
    public void followPublisher() {
        UserPrefs userPrefs = UserPrefs.getInstance();
        // A user who is not logged in is sent to LoginActivity, and no follow request is made.
        if (!userPrefs.isLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }

        // Organisation events follow the first authenticated organiser, the same one
        // bindAuthenticOrg displays; personal events follow the organiser user. A null or empty
        // list, or a missing organiser user, makes the tap do nothing.
        if (eventDetail.isOrgActivity()) {
            if (eventDetail.getAuthenticatedOrganizers() != null && eventDetail.getAuthenticatedOrganizers().size() != 0) {
                OrganizationModel firstOrg = eventDetail.getAuthenticatedOrganizers().get(0);
                followPresenter.followOrg(firstOrg.getOrgId());
            }
        } else {
            //个人活动
            EventDetailModel.OrganizerUserModel organizerUserModel = eventDetail.getOrganizerUser();
            if (organizerUserModel != null) {
                followPresenter.followUser(organizerUserModel.getUserId());
            }
        }
    }

    @OnClick(R.id.publisher_avatar)
    public void onPublisherClick() {
        // Makes the same choice of target as followPublisher; request codes 10 and 11 tell
        // onActivityResult which extra holds the returned follow state.
        if (eventDetail.isOrgActivity()) {
            if (eventDetail.getAuthenticatedOrganizers() != null && eventDetail.getAuthenticatedOrganizers().size() != 0) {
                OrganizationModel firstOrg = eventDetail.getAuthenticatedOrganizers().get(0);
                Intent intent = new Intent(getContext(), OrganizationProfileActivity.class);
                intent.putExtra("INTENT_ORG_ID", firstOrg.getOrgId());
                startActivityForResult(intent, 10);
            }
        } else {
            //个人活动
            EventDetailModel.OrganizerUserModel organizerUserModel = eventDetail.getOrganizerUser();
            if (organizerUserModel != null) {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("INTENT_CONTENT_USER_ID", organizerUserModel.getUserId());
                startActivityForResult(intent, 11);
            }
        }
    }
    
    private void bindAuthenticOrg() {
        // The section appears only for organisation events with at least one authenticated
        // organiser; a personal event that still lists organisers, for example, hides it.
        if (orgActivity && authenticatedOrgs != null && authenticatedOrgs.size() > 0) {
            mAuthenticOrgWrapper.setVisibility(View.VISIBLE);
            OrganizationModel firstOrg = authenticatedOrgs.get(0);

            ImageLoader.getInstance().displayImage(firstOrg.getCover(), mPublisherAvatar, ImageUtils.headOptions());
            mAuthenticIcon.setVisibility(firstOrg.isAuthenticate() ? View.VISIBLE : View.GONE);
            mPublisherName.setText(firstOrg.getName());
            setFollowState(firstOrg.isFollow());
        } else {
            mAuthenticOrgWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Followed disables both the wrapper and the label, so taps no longer reach followPublisher;
     * in this class the button returns to unfollowed only through bindAuthenticOrg or a profile
     * result.
     */
    private void setFollowState(boolean followed) {
        if (followed) {
            mPublisherFollowWrapper.setEnabled(false);
            mPublisherFollowBtn.setEnabled(false);
            mPublisherFollowBtn.setText("已关注");
            mPublisherFollowImg.setImageResource(R.mipmap.bmb_followed);
        } else {
            mPublisherFollowWrapper.setEnabled(true);
            mPublisherFollowBtn.setEnabled(true);
            mPublisherFollowBtn.setText("加关注");
            mPublisherFollowImg.setImageResource(R.mipmap.bmb_follow);
        }
    }

    private void bindCustomOrgs() {
        // When isCollectionEmpty holds or the category is 2, the list is hidden, and the early
        // return leaves any earlier rows in place but invisible.
        if (CollectionUtils.isCollectionEmpty(customOrganizers) || actCategory == 2) {
            mCustomOrgList.setVisibility(View.GONE);
            return;
        }
        // Old rows are removed first so that a repeated refresh does not append duplicates.
        mCustomOrgList.removeAllViews();

        for (int i = 0; i < customOrganizers.size(); i++) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_event_detail_organizer, mCustomOrgList, false);
            ImageView orgAvatar = (ImageView) child.findViewById(R.id.organizer_avatar);
            TextView orgName = (TextView) child.findViewById(R.id.organizer_name);
            View orgFollow = child.findViewById(R.id.follow);
            // The per-row follow control is hidden, so custom organisers cannot be followed from
            // this list.
            orgFollow.setVisibility(View.GONE);
            CustomOrgModel orgModel = customOrganizers.get(i);

            // The avatar URL is a plain concatenation of avatarPrefix and the stored value, so
            // prefix "img/" with avatar "a.png" loads "img/a.png".
            ImageLoader.getInstance().displayImage(avatarPrefix + orgModel.getOrganizerAvatar(), orgAvatar, ImageUtils.headOptions());
            orgName.setText(orgModel.getOrganizerName());

            mCustomOrgList.addView(child);
        }
        mCustomOrgList.setVisibility(View.VISIBLE);
    }

    /**
     * Both kinds of successful follow lock the button in the same way; the error callbacks leave
     * it enabled for another try.
     */
    @Override
    public void onOrgFollowed() {
        setFollowState(true);
    }

    @Override
    public void showFollowOrgError(NetworkResponse json) {
        // The response is not inspected; the toast text is fixed.
        ToastUtil.show(getContext(), "关注失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onUserFollowed() {
        setFollowState(true);
    }

    @Override
    public void showFollowUserMessage(String errorMsg) {
        ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10: {
                // Only a RESULT_OK return updates the button; each request code reads its own
                // extra key, and an absent key counts as not followed.
                if (resultCode == Activity.RESULT_OK) {
                    boolean isFollow = data.getBooleanExtra("INTENT_IS_FOLLOW", false);
                    setFollowState(isFollow);
                }
                break;
            }
            case 11: {
                if (resultCode == Activity.RESULT_OK) {
                    boolean isFollow = data.getBooleanExtra("INTENT_DATA_FOLLOW_STATUS", false);
                    setFollowState(isFollow);
                }
                break;
            }
            default: {
                // Other request codes are passed to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
