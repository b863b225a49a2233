/*
 * Shows the home list of events, user guides and local entries such as recommendations and the
 * message center, and routes taps on them to other screens. HomeManagePresenter does the loading:
 * the first load, pull-to-refresh and reload call refreshEvents, and load-more calls
 * loadMoreEvents. Results come back through showEvents, showUserGuides, showLoadMoreError and
 * showMessage. A ReloadEvent posted on EventBus triggers a full reload. A filter popup, anchored
 * on a view supplied by setAnchorProvider, opens a filtered event list for the chosen role, or the
 * invited list.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.popup.MenuItemSelectListener;
import com.jaltelin.baomingba.component.popup.MenuPopupWindow;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.filter.ManageEventFilterActivity;
import com.jaltelin.baomingba.core.manage.invited.InvitedEventActivity;
import com.jaltelin.baomingba.core.manage.search.HomeEventSearchActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.EventRecommendActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;
import com.jaltelin.baomingba.core.model.ReloadEvent;
import com.jaltelin.baomingba.core.publish.ballot.EventBallotActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticInfoActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.LocalManageItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.model.UserGuideModel;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.DeviceInfo;
import com.jaltelin.baomingba.utils.GuideInfo;
import com.jaltelin.baomingba.utils.UrlUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeManageFragment extends BMBBaseListFragment implements MenuItemSelectListener, EventMessageView {
    /**
     * Created in initAdapter; its row view types drive onItemClick: 0 is a guide row, 1 an event
     * row, and other types are local entries.
     */
    HomeEventListAdapter adapter;
    View emptyHeaderView;

    HomeManagePresenter presenter;

    private MenuPopupWindow filterPopup;
    /**
     * Until this is set, showFilterPopup does nothing.
     */
    private ViewProvider anchorProvider;

    public void openSearch() {
        HomeEventSearchActivity.start(getActivity(), 0);
    }

    public void setAnchorProvider(ViewProvider anchorHolder) {
        this.anchorProvider = anchorHolder;
    }

    public static HomeManageFragment newInstance() {
        return new HomeManageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, not from start to stop, so reloads also
        // arrive while the fragment is hidden or stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ReloadEvent e) {
        // Shows the loading state before requesting, the same as the first load in onCreateView.
        showInitLoading();
        loadData();
    }

    @Override
    protected void initAdapter() {
        adapter = new HomeEventListAdapter(getActivity());
        setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Built here so that showFilterPopup has a popup as soon as the view exists.
        initFilterPopup();
        initEmptyView(R.layout.empty_event_msg);

        // The presenter must exist before loadData, because loadData calls presenter.refreshEvents
        // directly and would otherwise throw a NullPointerException.
        presenter = new HomeManagePresenter(this);
        setPresenter(presenter);
        showInitLoading();

        loadData();

        return v;
    }

    private void initFilterPopup() {
        int[] menuIcons = new int[] {
                R.mipmap.home_filter_publish,
                R.mipmap.home_filter_signup,
                R.mipmap.home_filter_favorite,
                R.mipmap.home_filter_invited
        };
        // Icons and labels are paired by index, and the chosen position, 0 to 3, is what
        // onItemSelect receives.
        int[] menuIndexes = new int[]{
                R.string.menu_home_filter_organizer,
                R.string.menu_home_filter_signup,
                R.string.menu_home_filter_favorite,
                R.string.menu_home_filter_invite
        };
        filterPopup = new MenuPopupWindow(getContext(), menuIcons, menuIndexes, 138, 46);
        filterPopup.setOnItemSelectListener(this);
    }

    /**
     * True between onStart and onStop, and also true before the first onStart.
     */
    private boolean started = true;

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    private void loadData() {
        presenter.refreshEvents();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLog.logDebug("Kiran", "HomeManageFragment visibility change " + hidden);
    }

    public void showFilterPopup() {
        if (filterPopup != null && anchorProvider != null) {
            View v = anchorProvider.getView();
            // The x offset is measured from the anchor's left edge: screen width minus popup width
            // minus 6dp. With a 1080px screen, a 400px popup and 6dp as 18px, x is 662, so the
            // popup's right edge sits 18px from the screen's right when the anchor starts at the
            // left. The y offset lifts the popup 4dp onto the anchor.
            filterPopup.showAsDropDown(v, DeviceInfo.screenWidth - (filterPopup.getWidth() + DensityUtils.dp2px(getContext(), 6.0F)), -DensityUtils.dp2px(getContext(), 4.0F));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 102 with RESULT_OK refreshes; every result is still passed on to the base
        // class.
        switch (requestCode) {
            case 102:
                if(resultCode== Activity.RESULT_OK) {
                    presenter.refreshEvents();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                // An empty grantResults counts as denied and shows the not-granted toast; a grant
                // starts the capture screen under request 101.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(getActivity(), BMBCaptureActivity.class), 101);
                }else {
                    ToastUtil.show(getActivity(), "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void doRefresh() {
        presenter.refreshEvents();
    }

    @Override
    protected void doLoadMore() {
        presenter.loadMoreEvents();
    }

    @Override
    protected void doReload() {
        presenter.refreshEvents();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapter.getItemViewType(i) == 0) {
            // Guide rows map the list position to a guide index through getGuideIndexes, and the
            // same index selects the settings flag below.
            String url = adapter.getGuides().get(adapter.getGuideIndexes().get(i)).getUrl();
            GuideInfo info = UrlUtils.parseGuideUrl(url);
            // Nothing happens when the URL does not parse. Otherwise the guide's flag is set to
            // false and the list is refreshed before routing, whatever the guide type, so even an
            // edit guide, which opens nothing, has its flag cleared.
            if (url != null && info != null) {
                UserSettingsModel.setValue(UserSettingsModel.USER_SETTING_FLAG_GUIDES[adapter.getGuideIndexes().get(i)], false);
                adapter.notifyDataSetChanged();
                if (UrlUtils.GuideType.SQUARE == info.getType()) {
                    MainActivity.start(getActivity(), 2, 1);
                } else if (UrlUtils.GuideType.NEW_GUIDE == info.getType()) {
                    showGuide();
                } else if (UrlUtils.GuideType.EVENT_CREATE == info.getType()) {
                    // For creation guides, the parsed URL part picks the screen: "2" opens
                    // statistics, and "3" opens the ballot screen with scene id 0x7FFFFFFE and
                    // mode 100; any other value opens nothing.
                    if (info.getUrl().equals("2")) {
                        startActivity(new Intent(getActivity(), StatisticInfoActivity.class));
                    } else if (info.getUrl().equals("3")) {
                        Intent intent = new Intent(getActivity(), EventBallotActivity.class);
                        intent.putExtra("INTENT_BALLOT_SCENE_ID", 0x7FFFFFFE);
                        intent.putExtra("INTENT_MODE", 100);
                        startActivity(intent);
                    }
                } else if (UrlUtils.GuideType.EVENT_EDIT == info.getType()) {
                    // edit guides open nothing
                } else if (UrlUtils.GuideType.EVENT_DETAIL == info.getType()) {
                    Intent intent = new Intent(getActivity(), EventDetailPageActivity.class);
                    intent.putExtra("INTENT_EVENT_ID", info.getUrl());
                    startActivity(intent);
                }
            }
        } else if (adapter.getItemViewType(i) == 1) {
            EventItem manage = (EventItem) adapter.getItemAt(i);
            // Role 1 opens the manage screen as organizer, role 4 opens the invited-events list,
            // and any other role opens the manage screen as a non-organizer.
            switch (manage.getActivityRole()) {
                case 1:
                    openEventManage(manage, true);
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), InvitedEventActivity.class));
                    break;
                default:
                    openEventManage(manage, false);
            }
        } else {
            LocalManageItem manageItem = (LocalManageItem) adapter.getItemAt(i);
            boolean needRefresh = false;
            // Unread entries are saved through the presenter, and the opened screen is told to
            // refresh; entries with no unread messages open with the refresh flag false.
            if (manageItem.getUnreadCnt() > 0) {
                presenter.saveLocalItem(manageItem);
                needRefresh = true;
            }

            // Entry types other than 1 and 2 open nothing.
            if (manageItem.getType() == 1) {
                Intent intent = new Intent(getContext(), EventRecommendActivity.class);
                intent.putExtra("INTENT_NEED_REFRESH", needRefresh);
                startActivity(intent);
            } else if (manageItem.getType() == 2) {
                Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                intent.putExtra("INTENT_NEED_REFRESH", needRefresh);
                startActivity(intent);
            }
        }

    }

    /**
     * Requires the host activity to be MainActivity; any other host throws ClassCastException.
     */
    private void showGuide() {
        ((MainActivity) getActivity()).showGuide();
    }

    private void openEventManage(EventItem manage, boolean isOwner) {
        Intent intent = new Intent(getActivity(), EventManageActivity.class);
        intent.putExtra("INTENT_ORGRANIZER", isOwner);
        intent.putExtra("INTENT_EVENT_ID", manage.getEventId());
        // The last-message extra is added only when both the latest message and its text exist.
        if (manage.getLatestMsg() != null && manage.getLatestMsg().getMessage() != null) {
            intent.putExtra("INTENT_LAST_MSG", manage.getLatestMsg().getMessage());
        }
        startActivity(intent);
    }

    @Override
    public void showEvents(List<SortableListItem> events, boolean hasMore) {
        // Data is replaced and the list notified before showData receives the more-pages flag.
        adapter.resetData(events);
        adapter.notifyDataSetChanged();
        showData(hasMore);
        hideEmptyHeader();
    }

    @Override
    public void showUserGuides(List<UserGuideModel> userGuides, int guideIndex) {
        adapter.updateGuides(userGuides, guideIndex);
        showData();
    }

    @Override
    public void showLoadMoreError(String errorMsg) {
        notifyLoadMoreFail();
        ToastUtil.show(getContext(), "加载失败，" + errorMsg, Toast.LENGTH_SHORT);
        hideEmptyHeader();
    }

    @Override
    public void showMessage(String msg) {
        // The not-logged-in message is treated as an empty result with no more pages and no toast;
        // any other message ends the refresh and shows a load-failed toast that includes it.
        if (msg.equals("没有登录")) {
            showData(false);
        } else {
            notifyRefreshComplete();
            ToastUtil.show(getContext(), "加载失败，" + msg, Toast.LENGTH_SHORT);

        }
        hideEmptyHeader();
    }

    private void hideEmptyHeader() {
        // The empty header is removed only once the adapter has no rows at all and the header view
        // exists.
        if (adapter != null && adapter.getCount() == 0) {
            if (emptyHeaderView != null) {
                mListView.removeHeaderView(emptyHeaderView);
            }
        }
    }

    public void scrollToPosition() {
        int firstVisibleItemPosition = mListView.getFirstVisiblePosition();
        // Searches for the next unread row from the first visible position; -1 means none remain,
        // so the list goes back to the top and refreshes instead.
        int nextUnreadPosition = adapter.findNextUnread(firstVisibleItemPosition);
        if (nextUnreadPosition != -1) {
            mListView.setSelection(nextUnreadPosition);
        } else {
            goTopAndRefresh();
        }
    }


    @Override
    public void onItemSelect(int index) {
        filterPopup.dismiss();
        if (index == 3) {
            startActivity(new Intent(getContext(), InvitedEventActivity.class));
        } else {
            // Menu positions 0 to 2 map to roles 1 to 3, so the sign-up entry at index 1 sends
            // role 2; index 3 opens the invited list instead of a filter.
            int role = index + 1;
            Intent intent = new Intent(getContext(), ManageEventFilterActivity.class);
            intent.putExtra("INTENT_FILTER_ROLE", role);
            startActivity(intent);
        }

    }

    /**
     * Public entry for refreshing from outside; it makes the same request as pull-to-refresh.
     */
    public void reload() {
        presenter.refreshEvents();
    }
}
