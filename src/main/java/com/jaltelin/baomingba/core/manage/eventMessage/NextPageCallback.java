package com.jaltelin.baomingba.core.manage.eventMessage;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

import java.util.List;

/**
 * One page of invited events for the older invited list. The page is appended (the first-page
 * request clears the list before it is sent) and parseEvents decides whether more may follow.
 */
class NextPageCallback extends ApiSubscriber<JSONObject> {
    final InvitedEventActivity.InvitedEventFragment fragment;
    final FragmentActivity activity;

    NextPageCallback(InvitedEventActivity.InvitedEventFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (!fragment.isAdded()) {
            return;
        }
        List<EventItem> events = fragment.parseEvents(data);
        fragment.adapter.items.addAll(events);
        fragment.adapter.notifyDataSetChanged();
        fragment.notifyLoadMoreComplete(events.size() < 10);
        fragment.showData();
    }

    @Override
    public void onFail(NetworkResponse nr) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.notifyLoadMoreFail();
        fragment.showData();
        ToastUtil.show(activity, nr.getMessage(), Toast.LENGTH_SHORT);
    }
}
