/*
 * Click handler created with the event detail page's view binder; once Butter Knife's
 * DebouncingOnClickListener lets a click through to doClick, it asks the activity to share the
 * event.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareEventClickListener extends DebouncingOnClickListener {
    final EventDetailPageActivity$$ViewBinder binder;
    final EventDetailPageActivity activity;
    ShareEventClickListener(EventDetailPageActivity$$ViewBinder eventDetailPageActivity$$ViewBinder, EventDetailPageActivity eventDetailPageActivity) {
        binder = eventDetailPageActivity$$ViewBinder;
        activity = eventDetailPageActivity;
    }

    @Override
    public void doClick(View p) {
        activity.doShareEvent();
    }
}
