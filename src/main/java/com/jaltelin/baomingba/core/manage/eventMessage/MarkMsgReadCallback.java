/*
 * Subscriber for the mark-read request on an event's general messages; on success it asks the
 * fragment's list adapter to redraw, so the rows show the counts already cleared locally.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of marking an event's general messages read. The count was already cleared locally, so
 * success only redraws the list; a failure changes nothing.
 */
class MarkMsgReadCallback extends ApiSubscriber<EmptyResponse> {
    final HomeEventFragment fragment;

    MarkMsgReadCallback(HomeEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        // isAdded skips the redraw when the response arrives after the fragment has been detached.
        if (fragment.isAdded()) {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * There is no retry or rollback: the locally cleared count stays cleared even when the server
     * call fails.
     */
    @Override
    public void onFail(NetworkResponse nr) {
    }
}
