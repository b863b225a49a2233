/*
 * Shows one event's messages. onCreate reads the event id from the launching intent, connects a
 * sticky-header list to an EventMessageAdapter, then creates the EventMessagePresenter and starts
 * loading. The presenter reports back through the EventMessageListView methods: showMessages
 * refreshes the adapter and showError shows a short toast.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.os.Bundle;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Message thread of the event passed as INTENT_EVENT_ID, grouped under sticky headers; tapping a
 * header expands or collapses its group.
 */
public class EventMessageActivity extends BMBBaseActivity implements EventMessageListView {

    EventMessageAdapter adapter;
    private EventMessagePresenter presenter;
    private String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_message);
        setTitle("活动消息");
        // Null if the extra is missing; it is passed on unchecked to both the adapter and the
        // presenter.
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");

        adapter = new EventMessageAdapter(this);
        adapter.setEventId(eventId);
        StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(R.id.message_list);
        listView.setAdapter(adapter);
        // Header taps go to EventMessageHeaderClickListener, which is given this activity.
        listView.setOnHeaderClickListener(new EventMessageHeaderClickListener(this));

        presenter = new EventMessagePresenter(this, eventId);
        // The presenter is registered with the base activity before loadMessages is called.
        setPresenter(presenter);
        presenter.loadMessages(eventId);
    }

    @Override
    public void showMessages(List<EventMessageItem> list) {
        // A null list is replaced with an empty one so the adapter never holds null.
        adapter.setMessages(list != null ? list : new ArrayList<EventMessageItem>());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String title) {
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }
}
