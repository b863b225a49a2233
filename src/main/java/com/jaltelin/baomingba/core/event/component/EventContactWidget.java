/*
 * Shows an event's telephone number and lets the user dial it. bindDetail caches the detail and
 * number, and onViewCreated writes the number into the text view. Tapping the icon always tries to
 * dial. Tapping the card root opens the first authenticated organization's profile for
 * organization events, and dials for every other event.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

public class EventContactWidget extends EventComponent implements View.OnClickListener{
    /**
     * Both numbers come from the same event telephone; one is shown on screen and the other is
     * used to dial.
     */
    private String mDisplayNumber;
    private String mDialNumber;

    @Bind(R.id.event_contact)
    TextView mContact;

    private EventDetailModel mEventDetail;

    private View mRootView;

    public static EventContactWidget newInstance(final EventDetailModel eventDetailModel) {
        final EventContactWidget widget = new EventContactWidget();
        widget.bindDetail(eventDetailModel);
        return widget;
    }

    public void bindDetail(final EventDetailModel detailModel) {
        if (detailModel.isOrgActivity()) {
            if (!CollectionUtils.isCollectionEmpty(detailModel.getAuthenticatedOrganizers())) {
                OrganizationModel org = detailModel.getAuthenticatedOrganizers().get(0);
                String orgName = org.getName();
            }
        }
        else {
            String name = StringUtil.isBlank(detailModel.getLinkman()) ? detailModel.getUserName() : detailModel.getLinkman();
        }
        mDisplayNumber = detailModel.getTelephone();
        mDialNumber = detailModel.getTelephone();
        this.mEventDetail = detailModel;
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        showContact();
    }

    @Override
    View createView(final LayoutInflater inflater, final ViewGroup container) {
        mRootView = inflater.inflate(R.layout.widget_event_contact, container, false);
        // The root listener is set before binding, and taps on the icon go to onDial instead of
        // onClick.
        mRootView.setOnClickListener(this);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    private void showContact() {
        mContact.setText(mDisplayNumber);
    }

    @OnClick(R.id.event_contact_img)
    public void onDial() {
        dial();
    }

    private void dial() {
        if(!PhoneUtils.hasTelephony(getContext())) {
            ToastUtil.show(getContext(), "此设备没有电话功能", Toast.LENGTH_SHORT);
        } else {
            // A blank number makes the tap do nothing, with no toast.
            if (!StringUtil.isBlank(mDialNumber)) {
                final String uri = "tel:" + mDialNumber;
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.show(getContext(),"拨打电话失败",Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // onClick is registered only on the root, so this check screens out any other view.
        if (view == mRootView) {
            // Go to org if this is an org published event, otherwise dial
            if (mEventDetail.isOrgActivity()) {
                // An organization event with no authenticated organizers ignores the tap.
                if (!CollectionUtils.isCollectionEmpty(mEventDetail.getAuthenticatedOrganizers())) {
                    OrganizationProfileActivity.start(getContext(), mEventDetail.getAuthenticatedOrganizers().get(0).getOrgId());
                }
            } else {
                dial();
            }
        }
    }
}
