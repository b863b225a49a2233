/*
 * Shows a pull-to-refresh, load-more list of photo event records for one origin page code, which
 * arrives through the fragment arguments and is passed to the adapter and to the presenter on
 * every load. The presenter returns results through the view callbacks, which replace the
 * adapter's items and switch pull refresh on or off by item count. An item click either opens the
 * event gallery for a result or opens the event detail page. The gallery's result then updates or
 * removes the clicked row in place, using the position remembered when it was clicked.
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
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

import java.util.List;

public class PhotoEventFragment extends BMBBaseListFragment implements PhotoEventView, PhotoEventItemListener {

    PhotoEventNewPresenter presenter;

    PhotoEventAdapter<PhotoEventRecord> adapter;

    int fromPage;

    View emptyView;

    int clickedPosition;

    /**
     * The code travels in the arguments bundle, which the framework keeps when it re-creates the
     * fragment; onCreate reads it back.
     */
    public static PhotoEventFragment newInstance(int fromPage) {
        PhotoEventFragment fragment = new PhotoEventFragment();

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
            // With no arguments, fromPage stays 0.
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

        // The base class builds the list view first; the divider, empty view and presenter are set
        // up on top of it, and the first load starts before the view is returned.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        setDividerAttrs(getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height), new ColorDrawable(Color.TRANSPARENT));

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_event_photo, null);
        initEmptyView(emptyView);

        // The presenter must exist before loadData, which calls it directly.
        presenter = new PhotoEventNewPresenter(this);
        setPresenter(presenter);
        loadData();
        return root;
    }

    private void loadData() {
        presenter.loadPage(fromPage);
    }

    @Override
    protected void initAdapter() {
        // The adapter receives this fragment as its item listener, so clicks arrive at
        // onRecordClick.
        adapter = new PhotoEventAdapter<PhotoEventRecord>(getActivity(), fromPage);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    /**
     * Refresh and reload both request the first page again; only load-more asks the presenter for
     * the following page.
     */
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
        // Pull refresh is on only while the adapter holds at least one item: zero records give a
        // count of 0 and disable it.
        adapter.notifyDataSetChanged();
        if (adapter.getCount() <= 0) {
            setCanPullRefresh(false);
        } else {
            setCanPullRefresh(true);
        }
        showData(hasMore);
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; the list is displayed with load-more off.
        showData(false);
    }

    @Override
    public void showRefreshError(String message) {
        // The error text is likewise not shown; the no-argument showData of the base class is
        // used.
        showData();
    }

    @Override
    public void onRecordClick(PhotoEventRecord record, int type, int position) {
        // Remembered so onActivityResult can find the same row after the gallery returns.
        clickedPosition = position;
        // Type 1 opens the gallery for a result with request code 1281 and the record as share
        // model; type 2 opens the detail page without a result; any other type only updates
        // clickedPosition.
        if (type == 1) {
            Intent intent = new Intent(getActivity(), EventGalleryActivity.class);
            intent.putExtra("INTENT_EVENT_ID", record.getEventId());
            intent.putExtra("INTENT_OWN_FLAG", record.isOwnStatus());
            intent.putExtra("INTENT_SHARE_MODEL", record);
            intent.putExtra("INTENT_SHARE_FLAG", true);
            intent.putExtra("INTENT_REQUEST_CODE", 1281);
            startActivityForResult(intent, 1281);
        } else if (type == 2) {
            Intent intent = new Intent(getActivity(), EventDetailPageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", record.getEventId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a gallery result with code 513 changes the list; every other result goes straight
        // to super.
        if (requestCode == 1281
                && 513 == resultCode) {

            int eventPhotoCount = data.getIntExtra("RESULT_INTENT_PHOTO_COUNT", 0);

            List<EventGalleryPhotoModel> photoWalls = data.getParcelableArrayListExtra("RESULT_INTENT_PHOTO_MODELS");

            updatePhotoWalls(photoWalls, eventPhotoCount);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void updatePhotoWalls(List<EventGalleryPhotoModel> walls, int eventPhotoCount) {
        // An empty photo list removes the clicked row; otherwise the record's count and photos are
        // replaced in place, e.g. 3 returned photos with a count of 12 set 12 and those 3 photos
        // on the record at clickedPosition.
        if (walls.size() == 0) {
            adapter.removeItem(clickedPosition);
        } else {
            PhotoEventRecord record = adapter.getItems().get(clickedPosition);
            record.setPhotoWallCount(eventPhotoCount);
            record.setPhotoWalls(walls);

            refreshItem(record);
        }
        // Needed after both branches so the list reflects the removal or the changed record.
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws only the row showing this record, and only if it is on screen: it scans the visible
     * positions, matches by reference, and has the adapter rebind the existing child view.
     */
    private void refreshItem(PhotoEventRecord record) {
        if (mListView != null) {
            int firstIndex = mListView.getFirstVisiblePosition();
            int lastIndex = mListView.getLastVisiblePosition();

            for (int i = firstIndex; i <= lastIndex; i++) {
                Object cur = mListView.getItemAtPosition(i);
                if (record == cur) {
                    // Child views are indexed from the first visible row, e.g. position 7 with
                    // first visible position 5 is child 2.
                    View itemView = mListView.getChildAt(i - firstIndex);
                    mListView.getAdapter().getView(i, itemView, mListView);
                    break;
                }
            }
        }

    }


}
