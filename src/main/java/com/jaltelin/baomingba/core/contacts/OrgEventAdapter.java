/*
 * Reuses the discover event list for an organisation's events, changing only where a tap leads.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.content.Intent;

import com.jaltelin.baomingba.core.discover.DiscoverEventAdapter;
import com.jaltelin.baomingba.core.discover.EventSummary;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.core.event.signup.SignUpTypeChecker;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.model.OrgEventModel;

public class OrgEventAdapter extends DiscoverEventAdapter<OrgEventModel> {

    private Context context;

    public OrgEventAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onEventClick(EventSummary event) {
        // Taps on anything other than an OrgEventModel, including null, are ignored.
        if (event == null || !(event instanceof OrgEventModel)) {
            return;
        }

        OrgEventModel orgEvent = (OrgEventModel) event;

        // An owned event whose category SignUpTypeChecker reports as special opens the management
        // screen with the organiser flag set. Every other event opens the detail page with source
        // "org" recorded for statistics.
        if (orgEvent.isOwned() && SignUpTypeChecker.isSpecialType(orgEvent.getActCat())) {
            Intent intent = new Intent(context, EventManageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", orgEvent.getEventId());
            intent.putExtra("INTENT_ORGRANIZER", true);
            context.startActivity(intent);
        } else {
            EventDetailPageActivity.startWithStat(context, orgEvent.getEventId(), new EventDetailParams().setSource("org").build());
        }
    }
}
