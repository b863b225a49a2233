/*
 * Event-detail component that shows who published an event and when, and opens that publisher's
 * profile on tap. The factory stores the model before any view work. createView inflates the
 * layout and binds the annotated fields, after which onViewCreated fills them. For organization
 * events, the first authenticated organizer supplies the name, cover image and profile target.
 * Otherwise the organizer user supplies the username, head photo and home page.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

public class ArticlePublisherWidget extends EventComponent {

    @Bind(R.id.author_avatar)
    ImageView mAvatar;
    @Bind(R.id.author_text)
    TextView mAuthorLabel;

    @Bind(R.id.time_stamp)
    TextView mTimeStamp;

    /**
     * Both onViewCreated and handleAuthorClick read this field and neither checks it for null, so
     * it must be set before either runs.
     */
    private EventDetailModel model;
    private View rootView;

    public static ArticlePublisherWidget newInstance(EventDetailModel model) {
        ArticlePublisherWidget widget = new ArticlePublisherWidget();
        widget.bindModel(model);
        return widget;
    }

    public void bindModel(EventDetailModel model) {
        this.model = model;
        initIfCreated();
    }

    @SuppressWarnings("unused")
    @Override
    protected void onViewCreated() {

        // When the organizer list is empty or the organizer user is null, the label and avatar
        // keep what the layout gives them, but the date below is still set.
        if(model.isOrgActivity()) {
            if (!CollectionUtils.isCollectionEmpty(model.getAuthenticatedOrganizers())) {
                mAuthorLabel.setText(model.getAuthenticatedOrganizers().get(0).getName());
                ImageLoader.getInstance().displayImage(model.getAuthenticatedOrganizers().get(0).getCover(), mAvatar,
                        ImageUtils.avatarDisplayOptions());
            }
        } else {
            if (model.getOrganizerUser() != null) {
                mAuthorLabel.setText(model.getOrganizerUser().getUsername());
                ImageLoader.getInstance().displayImage(model.getOrganizerUser().getHeadPhoto(), mAvatar,
                        ImageUtils.avatarDisplayOptions());
            }
        }

        // Month and day are zero-padded, so month 3, day 5 of year Y shows as Y年03月05日.
        mTimeStamp.setText(DateTimeUtils.formatWithPattern(model.getCreateTime(), "yyyy年MM月dd日"));

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.author_avatar, R.id.author_text})
    public void handleAuthorClick() {
        // 去发布者的个人主页
        if (model.isOrgActivity()) {
            // An empty or missing organizer list leaves the tap with no effect, as does a null
            // organizer user in the other branch.
            if (model.getAuthenticatedOrganizers() != null
                    && model.getAuthenticatedOrganizers().size() != 0) {
                OrganizationModel org = model.getAuthenticatedOrganizers().get(0);
                Intent intent = new Intent(getContext(),
                        OrganizationProfileActivity.class);
                intent.putExtra("INTENT_ORG_ID", org.getOrgId());
                startActivity(intent);
            }
        } else {
            EventDetailModel.OrganizerUserModel organizerUser=model.getOrganizerUser();
            if (organizerUser!=null) {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("INTENT_CONTENT_USER_ID", organizerUser.getUserId());
                startActivity(intent);
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    View createView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.widget_article_pulisher, parent, false);
        // Binding here fills the @Bind fields that onViewCreated and the click handler rely on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
