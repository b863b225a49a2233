/*
 * Shows the events the user was invited to, leaving all loading to InvitedEventPresenter and
 * drawing rows through InvitedEventListAdapter. When the view is created it builds the presenter,
 * shows the loading state and asks for the cache; the presenter later calls back through the
 * InvitedEventView methods. The refresh, load-more and reload hooks of the base list fragment each
 * map to a presenter call. An item click marks the item read if it has unread messages, then opens
 * the event detail page.
 */
package com.jaltelin.baomingba.core.manage.invited;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class InvitedEventFragment extends BMBBaseListFragment implements InvitedEventView {

    InvitedEventListAdapter adapter;
    InvitedEventPresenter presenter;

    public InvitedEventFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The empty view is inflated without attaching it to the container and is handed to the
        // base class. Its hint text is set afterward on that same instance.
        View emptyView = inflater.inflate(R.layout.empty_event_filter, container, false);
        initEmptyView(emptyView);

        TextView message = (TextView) emptyView.findViewById(R.id.empty_hint);
        message.setText("你暂未收到任何来自好友的活动邀请");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created here, before loadCache. doRefresh, doLoadMore and clearUnread
        // all use this field, so it must already be set when they run.
        presenter = new InvitedEventPresenter(this);
        setPresenter(presenter);

        showInitLoading();
        presenter.loadCache();
    }

    @Override
    protected void initAdapter() {
        adapter = new InvitedEventListAdapter(getActivity());
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        presenter.refresh();
    }

    @Override
    protected void doLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void doReload() {
        showInitLoading();
        doRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        InvitedEventItem item = adapter.getItem(pos);
        // Only items with unread detail messages send the mark-read request, and the detail page
        // opens without waiting for that request.
        if (item.getUrDetailMsgCount() > 0) {
            presenter.markRead(item);
        }
        EventDetailStat stat = new EventDetailParams().setSource("invite").build();
        EventDetailPageActivity.startWithStat(getActivity(), item.getEventId(), stat);
    }

    @Override
    public void showCachedEvents(List<InvitedEventItem> events) {
        // cached data is not rendered
    }

    @Override
    public void showEvents(List<InvitedEventItem> events, boolean hasMore) {
        adapter.resetData(events);
        adapter.notifyDataSetChanged();
        // hasMore tells the base list whether to offer loading another page.
        showData(hasMore);
    }

    @Override
    public void showError(String message) {
        showData();
        ToastUtil.show(getContext(), "加载失败," + message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEventUpdated(InvitedEventItem eventItem) {
        adapter.notifyDataSetChanged();
    }

    public void clearUnread() {
        presenter.clearUnread();
    }

}
