/*
 * Lists the user's events from the EventManager singleton, whose sorted items the adapter shows;
 * reloads go through requestFirstPage or loadNextPage, and refreshList redraws. The fragment stays
 * registered with EventBus for its whole lifetime. It reloads when signups change, events are
 * deleted or contacts change, and it redraws on message updates. Tapping an event clears its
 * general unread count and opens either management or the invited list, by role. The camera menu
 * item starts a QR scan, and an empty list may open a one-time recommendation screen.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.ContactsEvent;
import com.jaltelin.baomingba.core.bus.EventDeleted;
import com.jaltelin.baomingba.core.bus.EventMessageUpdate;
import com.jaltelin.baomingba.core.bus.EventSignupChanged;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.EventRecommendActivity;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.LoginNavigator;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

public class HomeEventFragment extends BMBBaseListFragment {


  private boolean resumed = true;

  EventManager eventManager;
  HomeEventListAdapter listAdapter;

  /**
   * Acts only when unread messages exist. The count is zeroed and saved locally first, so the list
   * shows the event as read at once, then the server is told through a callback holding this
   * fragment.
   */
  private void markEventRead(EventItem item) {
    if (item.getUrGeneralMsgCount() > 0) {
      item.setUrGeneralMsgCount(0);
      EventItemManager.getInstance().saveEventItem(item);
      EventReadService.markGeneralMsgRead(item.getEventId(), new MarkMsgReadCallback(this));
    }
  }

  private void openEventManage(EventItem item, boolean isOrganizer) {
    Intent intent = new Intent(getActivity(), EventManageActivity.class);
    intent.putExtra("INTENT_ORGRANIZER", isOrganizer);
    intent.putExtra("INTENT_EVENT_ID", item.getEventId());
    if (item.getLatestMsg() != null && item.getLatestMsg().getMessage() != null) {
      intent.putExtra("INTENT_LAST_MSG", item.getLatestMsg().getMessage());
    }
    startActivity(intent);
  }

  @Override
  protected void initAdapter() {
    eventManager = EventManager.getInstance();
    listAdapter = new HomeEventListAdapter(getActivity());
    // Items are set once here; refreshList only calls notifyDataSetChanged.
    listAdapter.setItems(eventManager.getSortedItems());

    setAdapter(listAdapter);
  }

  @Override
  protected void doReload() {
    eventManager.requestFirstPage();
  }


  @Override
  protected void doLoadMore() {
    eventManager.loadNextPage();
  }

  @Override
  protected void doRefresh() {
    eventManager.requestFirstPage();
  }

  private void refreshData() {
    eventManager.requestFirstPage();
  }

  /**
   * Redraws, tells the base list whether the manager reports no more pages, and on an empty list
   * may open the first-login recommendations.
   */
  private void refreshList() {
    listAdapter.notifyDataSetChanged();
    showData(!eventManager.getHasMore());
    if (listAdapter.getCount() == 0) {
      showRecommendOnFirstLogin();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // QR code scan
      case 101:
        if (resultCode == Activity.RESULT_OK) {
          String content = data.getStringExtra("QR_SCAN_RESULT");
          LoginNavigator.handleScanResult(getActivity(), content);
        }
        break;
      // recommended events shown on first login
      case 102:
        if (resultCode == Activity.RESULT_OK) {
          eventManager.requestFirstPage();
        }
        break;

    }
    // Reached for every request code, including the two handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_main, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    initEmptyView(R.layout.empty_event_msg);
    // Relies on initAdapter having set listAdapter before this point. An empty list shows the
    // loading state while the first page is requested.
    if (listAdapter.getCount() == 0) {
      showInitLoading();
    }
    refreshData();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus delivers onEvent on the posting thread and onEventMainThread on the UI thread; the
   * handlers that touch views use the latter.
   */
  public void onEvent(EventSignupChanged event) {
    doReload();
  }

  public void onEventMainThread(ContactsEvent event) {
    showInitLoading();
    refreshData();
  }

  public void onEvent(EventDeleted event) {
    doReload();
  }

  public void onEventMainThread(EventMessageUpdate event) {
    refreshList();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && listAdapter.getCount() == 0) {
      showRecommendOnFirstLogin();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    EventItem item = (EventItem) listAdapter.getItem(position);
    markEventRead(item);
    // Role 1 opens management as organizer, role 4 opens the invited-events list rather than this
    // event, and any other role opens management as a participant.
    switch (item.getActivityRole()) {
      case 1:
        openEventManage(item, true);
        break;
      case 4:
        startActivity(new Intent(getActivity(), InvitedEventActivity.class));
        break;
      default:
        openEventManage(item, false);
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    switch (item.getItemId()) {
      case R.id.action_camera:
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class),
                101);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  @Override
  public void onStart() {
    super.onStart();
    // resumed tracks the started state, so the recommendation screen is not launched while the
    // fragment is stopped.
    resumed = true;
  }

  @Override
  public void onStop() {
    super.onStop();
    resumed = false;
  }

  private void showRecommendOnFirstLogin() {
    // Needs the fragment visible, started and the first-login flag set. Clearing the flag after
    // launching makes this run at most once until the flag is set again. A RESULT_OK from request
    // 102 reloads the first page.
    if (isVisible() && resumed && UserPrefs.getInstance().getBoolean("FLAG_FIRST_LOGIN")) {
      Intent intent = new Intent(getActivity(), EventRecommendActivity.class);
      startActivityForResult(intent, 102);
      getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_still);
      UserPrefs.getInstance().setBoolean("FLAG_FIRST_LOGIN", false);
    }
  }

}
