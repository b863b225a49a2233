/*
 * Shows the event list for one role and implements EventFilterView so the presenter can drive it.
 * The role comes from fragment arguments, picks the empty-state hint, and is handed to the
 * presenter created in onViewCreated. The base list fragment's refresh, reload and load-more hooks
 * map to the presenter's network calls. Each list callback resets the adapter with the full list
 * it receives. Tapping a row opens a screen chosen by that item's own activity role.
 */
package com.jaltelin.baomingba.core.manage.filter;

import android.content.Intent;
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
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.invited.InvitedEventActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;

public class ManageEventFilterFragment extends BMBBaseListFragment implements EventFilterView {

    private EventFilterAdapter adapter;
    private EventFilterPresenter presenter;

    private int role;

    /**
     * Role travels in the arguments so it is still there after recreation, when the framework uses
     * the empty constructor.
     */
    public static ManageEventFilterFragment newInstance(int role) {
        ManageEventFilterFragment fragment = new ManageEventFilterFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_ROLE", role);
        fragment.setArguments(args);
        return fragment;
    }

    public ManageEventFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments but no ARG_ROLE key, role 1 is used.
        if (getArguments() != null)
            role = getArguments().getInt("ARG_ROLE", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        View emptyView = inflater.inflate(R.layout.empty_event_filter, null);
        // role must already be read in onCreate; roles other than 1, 2 and 3 keep the layout's own
        // hint text.
        setEmptyHint((TextView) emptyView.findViewById(R.id.empty_hint));
        initEmptyView(emptyView);
        return v;
    }
    
    private void setEmptyHint(TextView hintView) {
        switch (role) {
            case 1:
                hintView.setText("你暂未发布任何活动");
                break;
            case 2:
                hintView.setText("你暂未报名任何活动");
                break;
            case 3:
                hintView.setText("你暂未收藏任何活动");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created only here, after role is known, and registered with the base
        // class through setPresenter.
        presenter = new EventFilterPresenter(this, role);
        setPresenter(presenter);

        // The loading state covers the cache read; loadCache then shows any cached list and always
        // follows with a refresh.
        showInitLoading();
        presenter.loadCache();
    }

    @Override
    protected void initAdapter() {
        adapter = new EventFilterAdapter(getContext());
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        presenter.refreshEvents();
    }

    @Override
    protected void doLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void doReload() {
        // doReload and doRefresh both fetch the first page again.
        presenter.refreshEvents();
    }

    @Override
    public void onRefreshed(List<EventItem> items) {
        // onRefreshed shows a cached list without paging state; onRefreshedWithMore passes hasMore
        // so paging is enabled only after a full page.
        adapter.resetData(items);
        adapter.notifyDataSetChanged();
        showData();
    }

    @Override
    public void onRefreshedWithMore(List<EventItem> items, boolean hasMore) {
        adapter.resetData(items);
        adapter.notifyDataSetChanged();
        showData(hasMore);
    }

    @Override
    public void onRefreshError(String message) {
        // A failed refresh keeps the list shown with paging off and displays the server message.
        showData(false);
        ToastUtil.show(getContext(), "刷新失败, " + message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadMoreError(String message) {
        notifyLoadMoreFail();
        ToastUtil.show(getContext(), "加载失败, " + message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadMoreCompleted(List<EventItem> items, boolean hasMore) {
        // The adapter receives the presenter's whole list, not just the new page, since the
        // presenter has already appended it.
        adapter.resetData(items);
        adapter.notifyDataSetChanged();
        notifyLoadMoreComplete(hasMore);
    }

    @Override
    public void onEventsUpdated(List<EventItem> events) {
        adapter.resetData(events);
        adapter.notifyDataSetChanged();
        showData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventItem item = adapter.getItem(position);
        // Routes by the item's own role, not the screen's; role 4 starts the invited screen
        // without passing the event.
        switch (item.getActivityRole()) {
            //1：组织者，4：被邀请
            //针对组织者的跳转
            case 1:
                openEventManage(item, true);
                break;
            //针对被邀请者的单独跳转
            case 4:
                Intent intent =new Intent(getActivity(), InvitedEventActivity.class);
                startActivity(intent);
                break;
            //针对非组织者的跳转
            default:
                openEventManage(item, false);
                break;
        }
    }

    private void openEventManage(EventItem item, boolean organizer) {
        Intent newIntent = new Intent(getActivity(), EventManageActivity.class);
        newIntent.putExtra("INTENT_ORGRANIZER", organizer);
        newIntent.putExtra("INTENT_EVENT_ID", item.getEventId());
        // The last message text is added only when both the message and its text are present.
        if (item.getLatestMsg() != null && item.getLatestMsg().getMessage() != null) {
            newIntent.putExtra("INTENT_LAST_MSG", item.getLatestMsg().getMessage());
        }
        startActivity(newIntent);
    }
}
