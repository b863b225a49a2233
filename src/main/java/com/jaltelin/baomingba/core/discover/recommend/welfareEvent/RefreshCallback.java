/*
 * Handles the reply to a first-page request by replacing the view's list and title, or by
 * reporting a refresh error when the event list is null or the request fails. Nothing is shown
 * when the presenter has no active view.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

class RefreshCallback extends ApiSubscriber {
        final WelfareEventPresenter presenter;

        RefreshCallback(WelfareEventPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object data) {
            handleResponse((WelfareEventsResponse) data);
        }

        public void handleResponse(WelfareEventsResponse response) {
            if (presenter.getActiveView() != null && response.getEvents() != null) {
                presenter.getActiveView().showRefreshedEvents(response.getTitle(), response.getEvents(), response.getEvents().size() >= 10);
            } else if (presenter.getActiveView() != null) {
                // A null event list counts as an error but carries no message, so an empty string
                // is passed.
                presenter.getActiveView().showRefreshError("");
            }
        }

        @Override
        public void onFail(NetworkResponse resp) {
            if (presenter.getActiveView() != null) {
                presenter.getActiveView().showRefreshError(resp.getMessage());
            }
        }
    }
