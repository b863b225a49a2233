/*
 * Lists photo event records for the origin page code from its arguments, in the same way as
 * PhotoEventFragment but with PhotoEventPresenter and PhotoEventNewAdapter. The first load,
 * refresh and reload request the first page, while load-more asks the presenter for the next one.
 * Each item action opens the event detail page for the given event id and waits for no result.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

import java.util.List;

public class PhotoEventNewFragment extends BMBBaseListFragment implements PhotoEventView, NewEventListener {

    PhotoEventPresenter presenter;

    PhotoEventNewAdapter<PhotoEventRecord> adapter;

    int fromPage;

    View emptyView;

    int clickedPosition;

    /**
     * The origin code goes through the arguments; onCreate reads it back, leaving 0 when no
     * arguments are present.
     */
    public static PhotoEventNewFragment newInstance(int fromPage) {
        PhotoEventNewFragment fragment = new PhotoEventNewFragment();

        Bundle args = new Bundle();
        args.putInt("ARGS_FROM_PAGE", fromPage);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fromPage = args.getInt("ARGS_FROM_PAGE");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = super.onCreateView(inflater, container, savedInstanceState);

        setDividerAttrs(getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height), new ColorDrawable(Color.TRANSPARENT));

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_event_photo, null);
        initEmptyView(emptyView);

        // Created before loadData, which uses it at once.
        presenter = new PhotoEventPresenter(this);
        setPresenter(presenter);
        loadData();
        return root;
    }

    private void loadData() {
        presenter.loadPage(fromPage);
    }

    @Override
    protected void initAdapter() {
        // The adapter reports item actions to this fragment through onEventAction.
        adapter = new PhotoEventNewAdapter<PhotoEventRecord>(getActivity(), fromPage);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        presenter.loadPage(fromPage);
    }

    @Override
    protected void doLoadMore() {
        presenter.loadMore(fromPage);
    }

    @Override
    protected void doReload() {
        presenter.loadPage(fromPage);
    }

    @Override
    public void showPhotoEvents(List<PhotoEventRecord> records, boolean hasMore) {
        adapter.setItems(records);
        adapter.notifyDataSetChanged();
        // Pull refresh is enabled only while the adapter holds at least one item.
        if (adapter.getCount() <= 0) {
            setCanPullRefresh(false);
        } else {
            setCanPullRefresh(true);
        }
        showData(hasMore);
    }

    @Override
    public void showMessage(String message) {
        // The message is not displayed; the list is shown with load-more off.
        showData(false);
    }

    @Override
    public void showRefreshError(String message) {
        showData();
    }

    @Override
    public void onEventAction(String eventId, boolean isOwn, int type, int position) {
        // isOwn and type do not change the outcome: every action opens the detail page for
        // eventId.
        clickedPosition = position;
        Intent intent = new Intent(getActivity(), EventDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        startActivity(intent);
    }
}
