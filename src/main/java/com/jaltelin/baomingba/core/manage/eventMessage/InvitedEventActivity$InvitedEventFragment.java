package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.EventDetailActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class InvitedEventActivity$InvitedEventFragment extends BMBBaseListFragment {
    InvitedEventActivity$InvitedEventFragment$MyAdapter adapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventItem item = this.adapter.getItem(position);
        // The read report is sent only when detail messages are unread. The detail screen opens
        // either way.
        if (item.getUrDetailMsgCount() > 0) {
            List<String> msgIds = new ArrayList<>();
            msgIds.add(item.getLatestMsg().getMsgId());
            EventReadService.markDetailMsgRead(item.getEventId(), new MarkDetailReadCallback(this, item));
        }
        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
        intent.putExtra("INTENT_EVENT_ID", item.getEventId());
        startActivity(intent);
    }

    List<EventItem> parseEvents(JSONObject data) {
        List<EventItem> events = JSON.parseArray(data.get("events").toString(), EventItem.class);
        // A page under 10 means the end of the list. An exactly full last page keeps loadMore on,
        // which costs one extra empty request.
        mListView.setLoadComplete(events.size() < 10);
        return events;
    }

    @Override
    protected void doLoadMore() {
        // Page size 10 must match the threshold in parseEvents.
        ApiClient.getInstance().getInvitedEvents(this.adapter.getLastAnchor(), 10, new NextPageCallback(this, getActivity()));
    }

    @Override
    protected void doReload() {
        // An empty anchor asks for the first page.
        this.adapter.items.clear();
        ApiClient.getInstance().getInvitedEvents("", 10, new NextPageCallback(this, getActivity()));
    }

    @Override
    protected void initAdapter() {
        this.adapter = new InvitedEventActivity$InvitedEventFragment$MyAdapter(this, getActivity());
        setAdapter(this.adapter);
        // The first load starts here, and INITLOADING stays until its callback returns.
        showInitLoading();
        doReload();
    }

    @Override
    protected void doRefresh() {
        showInitLoading();
        doReload();
    }
}
