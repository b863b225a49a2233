/*
 * Builds the guest section of the event detail page: a heading view followed by one inflated row
 * per guest. Each avatar is loaded from the model's photo prefix joined with that guest's photo
 * path. newInstance and bindModel copy the guest list and the prefix from the detail model and
 * then call initIfCreated. onViewCreated fills container2 once createView has inflated it. A null
 * or empty guest list leaves the inflated layout untouched.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventGuestModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class EventDetailGuestWidget extends EventComponent {
    /**
     * The inflated root, set by createView. populateGuests writes into it, so it must not run
     * before the view exists.
     */
    private LinearLayout container2;
    List<EventGuestModel> guests;
    /**
     * Placed in front of each guest's head photo path to form the image address passed to
     * ImageLoader.
     */
    String photoPrefix;

    public EventDetailGuestWidget() {

    }

    public static EventDetailGuestWidget newInstance(EventDetailModel eventDetailModel) {
        EventDetailGuestWidget widget = new EventDetailGuestWidget();
        widget.bindModel(eventDetailModel);
        return widget;
    }

    public void bindModel(EventDetailModel eventDetailModel) {
        this.guests = eventDetailModel.getGuests();
        this.photoPrefix = eventDetailModel.getQiniuPhotoPrefix();
        // Called only after both fields are set, so anything it triggers sees the new guests and
        // prefix.
        this.initIfCreated();
    }

    @Override
    void onCreateInternal() {
        super.onCreateInternal();
    }

    @Override
    protected void onViewCreated() {
        this.refreshGuests();
    }


    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
       this.container2 = (LinearLayout) inflater.inflate(R.layout.widget_event_guest, container, false);
       return this.container2;
    }

    private void refreshGuests() {
        this.populateGuests();
    }


    /**
     * Public, and each call that has guests rebuilds every row. Repeated calls therefore replace
     * the rows rather than adding duplicates.
     */
    public void populateGuests() {

        if(guests != null && guests.size() != 0) {
            // Cleared only when there are guests. A later call with an empty or null list keeps
            // the rows already shown.
            this.container2.removeAllViews();
            TextView tv = new TextView(this.getContext());
            tv.setText("");
            tv.setTextColor(this.getHostInt(R.color.font_title));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the heading is 17 dip, the same size as
            // the agenda title.
            tv.setTextSize(1, 17.0F);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.topMargin = DensityUtils.dip2px(this.getContext(), 17.0F);
            tv.setLayoutParams(params);
            this.container2.addView(tv);

            for(int i = 0; i < guests.size(); ++i) {
                EventGuestModel guest = guests.get(i);
                // Each row is inflated against container2 to get layout params and is attached
                // explicitly by addView below.
                View v = LayoutInflater.from(this.getContext()).inflate(R.layout.item_event_guest, this.container2, false);
                ImageView headPhoto2 = (ImageView) v.findViewById(R.id.guest_head_photo);
                // Loading goes through the shared ImageLoader instance, using the avatar display
                // options from ImageUtils.
                ImageLoader.getInstance().displayImage(this.photoPrefix + guest.getHeadPhoto(), headPhoto2, ImageUtils.avatarDisplayOptions());
                ((TextView)v.findViewById(R.id.guest_name)).setText(guest.getName());
                ((TextView)v.findViewById(R.id.guest_description)).setText(guest.getDescription());
                this.container2.addView(v);
            }
        }

    }
}
