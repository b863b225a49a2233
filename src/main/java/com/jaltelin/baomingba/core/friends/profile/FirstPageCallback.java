/*
 * Handles the first-page response for CommonEventsFragment. It replaces the adapter's rows with
 * the returned events, redraws the list, and tells the fragment whether to offer loading more.
 */
package com.jaltelin.baomingba.core.friends.profile;

import com.jaltelin.baomingba.model.EventIntroModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import java.util.List;

/** Callback for the first page of common events */
class FirstPageCallback extends ApiSubscriber {

    final CommonEventsActivity.CommonEventsFragment fragment;

    FirstPageCallback(CommonEventsActivity.CommonEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        onFirstPageLoaded((EventsGenericResponse<EventIntroModel>) response);
    }

    public void onFirstPageLoaded(EventsGenericResponse<EventIntroModel> response) {
        List<EventIntroModel> events = response.getEvents();
        fragment.adapter.resetData(events);
        fragment.adapter.notifyDataSetChanged();

        // Only a full page, the 10 that were requested, enables load-more; for example, 7 events
        // means the list is complete. On failure the list is shown with load-more switched off.
        fragment.showData(events.size() >= 10);
    }

    @Override
    public void onFail(NetworkResponse error) {
        fragment.showData(false);
    }
}
