/*
 * List screen for the recommend tab that passes user actions to RecommendPresenter and puts
 * whatever the presenter sends back into one RecommendAdapter. onCreate builds the presenter.
 * onCreateView then asks it for a refresh if the data is stale and registers the fragment on the
 * EventBus, and pull-to-refresh calls loadAll. As RecommendView it hands banners, welfare events,
 * groups, guess-like events and organizers to the adapter. As RecommendCallback it takes taps from
 * the adapter and either calls the presenter or starts another activity for a result, while
 * EventBus events keep like state, comment counts and follow state in step.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.account.FavorLabelEditActivity;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.discover.recommend.recommendGroup.RecGroupListActivity;
import com.jaltelin.baomingba.core.discover.recommend.welfareEvent.WelfareEventListActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.core.model.NamedSwitch;
import com.jaltelin.baomingba.core.push.handler.PushMessageEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;
import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;

import java.util.List;

import de.greenrobot.event.EventBus;

public class RecommendEventFragment extends BMBBaseListFragment implements RecommendView, RecommendCallback {

    /**
     * Created in initAdapter. Most view and event methods use it without a null check, so they
     * rely on initAdapter having run.
     */
    RecommendAdapter eventAdapter;
    private ProgressDialog loadingDialog;
    RecommendPresenter presenter;
    /**
     * Event id last opened through onWelfareEventSelected. It is kept across recreation under the
     * key "WELFARE_ENENT_CLICK_ID".
     */
    private String clickedEventId;

    public static RecommendEventFragment newInstance() {
        RecommendEventFragment fragment = new RecommendEventFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before onCreateView, which calls presenter.refreshIfStale.
        presenter = new RecommendPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mListView.setVerticalScrollBarEnabled(false);
        setSupportLoadMore(false);
        presenter.refreshIfStale();
        // Paired with the unregister in onDestroyView, so a recreated view registers again without
        // registering twice.
        EventBus.getDefault().register(this);
        // Horizontal drags go to child views instead of starting a pull-to-refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(NamedSwitch setEvent) {
        // Copies a like change posted elsewhere onto the event with the same id.
        eventAdapter.setEventLiked(setEvent.getEventId(), setEvent.isLiked());
    }

    public void onEvent(NamedFlag command) {
        // Updates the comment count of the event with this id. isCommentAdded tells the adapter
        // which way to change the count.
        eventAdapter.updateEventCommentCount(command.getEventId(), command.isCommentAdded());
    }

    /**
     * LoginEvent turns the organizer section on and LogoutEvent turns it off. Both then scroll to
     * the top and reload the list.
     */
    public void onEvent(LoginEvent dummy) {
        if (eventAdapter != null) eventAdapter.setShowOrganizers(true);
        goTopAndRefresh();
    }

    public void onEvent(LogoutEvent blank) {
        if (eventAdapter != null) eventAdapter.setShowOrganizers(false);
        goTopAndRefresh();
    }

    public void onEvent(PushMessageEvent pushEvent) {
        // Type 1 marks the organizer as followed and type 2 as unfollowed. Any other type is
        // ignored.
        if (1 == pushEvent.getType()){
            eventAdapter.updateOrganizerFollowed(pushEvent.getOrgId(),true);
        }else if (2 == pushEvent.getType()){
            eventAdapter.updateOrganizerFollowed(pushEvent.getOrgId(),false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mListView.setVerticalScrollBarEnabled(false);
        setSupportLoadMore(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the id saved in onSaveInstanceState. On a fresh start the field stays null.
            clickedEventId = savedInstanceState.getString("WELFARE_ENENT_CLICK_ID");
        }
    }

    @Override
    protected void initAdapter() {
        // Passes the login state at creation time. Later changes arrive through the LoginEvent and
        // LogoutEvent handlers.
        eventAdapter = new RecommendAdapter(getContext(),
                UserPrefs.getInstance().isLoggedIn());
        eventAdapter.setListView(mListView);
        // The adapter's taps reach this fragment through the RecommendCallback methods below.
        eventAdapter.setCallback(this);
        setAdapter(eventAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("WELFARE_ENENT_CLICK_ID", clickedEventId);
    }

    @Override
    protected void doRefresh() {
        presenter.loadAll();
    }

    @Override
    protected void doLoadMore() {
        // Paging continues from the anchor of the last guess-like event loaded.
        String lastAnchor = eventAdapter.getLastEventAnchor();
        presenter.loadMoreGuessLikeEvents(lastAnchor);
    }

    @Override
    protected void doReload() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every visible row each time the fragment starts.
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown timers so they do not outlive the fragment.
        eventAdapter.cancelCountDownTimers();
    }

    @Override
    public void showBanners(List<BannerModel> bannerList) {
        eventAdapter.setBanners(bannerList);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showWelfareEvents(WelfareEventsResponse welfarePagedResponse) {
        eventAdapter.setWelfareEvents(welfarePagedResponse);
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void showRecGroups(List<RecGroupModel> orgs) {
        eventAdapter.setRecGroups(orgs);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showFollowGroupError(String err) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Shows a fixed follow-failure toast. The text in err is not shown.
        ToastUtil.show(getActivity(), "关注失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void showFollowError(String msg) {
        // Shows the same toast as showFollowGroupError but leaves the loading dialog alone.
        ToastUtil.show(getActivity(), "关注失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void showEventLiked(String id, boolean like) {
        eventAdapter.setEventLiked(id, like);
    }

    @Override
    public void showFavorError(String s) {
        // Unlike the follow errors, this one appends the presenter's message to the toast text.
        ToastUtil.show(getContext(), "收藏失败," + s, Toast.LENGTH_SHORT);
    }

    @Override
    public void showGuessLikeEvents(List<GuessLikeEventModel> eventList, boolean clear) {
        eventAdapter.setGuessLikeEvents(eventList);
    }

    @Override
    public void stopLoadMore() {

    }

    @Override
    public void appendGuessLikeEvents(List<GuessLikeEventModel> eventList, boolean hasMore) {
        eventAdapter.appendGuessLikeEvents(eventList);
        // hasMore tells the base list whether another load-more is allowed.
        notifyLoadMoreComplete(hasMore);
    }

    @Override
    public void showLoadMoreError() {
        notifyLoadMoreFail();
    }

    @Override
    public void showGuessOrganizers(GuessOrganizerResponse model) {
        eventAdapter.setGuessOrganizers(mListView,model);
    }

    @Override
    public void showGroupFollowed(String orgId) {
        eventAdapter.updateGroupFollowed(orgId,true);
    }

    @Override
    public void showOrganizerFollowed(String orgId) {
        // Dismisses the dialog only if it exists and is showing, then updates the row.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        eventAdapter.updateOrganizerFollowed(orgId,true);
    }

    @Override
    public void showRefreshComplete() {
        notifyRefreshComplete();
    }

    // RecommendCallback ---------------------------------------------------------------------------

    @Override
    public void onFollowGroup(String orgIds) {
        // Logged-out users are sent to login instead. The follow request is not sent, and it is
        // not retried after login.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            presenter.followGroup(orgIds);
        }
    }

    @Override
    public void onEditFavorLabels() {
        // onActivityResult has no case for request code 101, so this result has no effect.
        startActivityForResult(new Intent(getContext(),FavorLabelEditActivity.class),101);
    }

    @Override
    public void onFollowOrganizer(String orgIds) {
        // Same login gate as onFollowGroup, here for the organizer follow request.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            presenter.followOrganizer(orgIds);
        }
    }

    @Override
    public void onOpenGroup(String orgId) {
        Intent intent = new Intent(getActivity(), OrganizationProfileActivity.class);
        intent.putExtra("INTENT_ORG_ID", orgId);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onOpenOrganizer(String uid) {
        Intent intent = new Intent(getContext(), HomePageActivity.class);
        intent.putExtra("INTENT_CONTENT_USER_ID", uid);
        startActivityForResult(intent, 104);
    }

    @Override
    public void onLikeChanged(String eventId, boolean liked) {
        // Only passes the change to the presenter. The row's like state is set through
        // showEventLiked.
        presenter.setEventLiked(eventId, liked);
    }

    @Override
    public void onSeeMoreGroups() {
        startActivityForResult(new Intent(getContext(), RecGroupListActivity.class),
                105);
    }

    @Override
    public void onWelfareEventSelected(String eventId) {
        Intent intent = new Intent(getContext(), EventDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID",
                eventId);
        // Stored so the id is kept across recreation through onSaveInstanceState.
        clickedEventId = eventId;
        startActivityForResult(intent, 102);
    }

    @Override
    public void onSeeMoreWelfareEvents() {
        // Started without a request code, so coming back from the list reloads nothing.
        startActivity(new Intent(getContext(), WelfareEventListActivity.class));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 102 event detail, 103 organization profile, 104 home page and 105
        // group list. Code 102 reloads the welfare events for any result code. Codes 103 and 105
        // act only on RESULT_OK, and 104 is ignored.
        switch (requestCode) {
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    // data is read without a null check, so a RESULT_OK return must carry an
                    // Intent.
                    if (data.hasExtra("INTENT_IS_FOLLOW")) {
                        String orgId = data.getStringExtra("INTENT_ORG_ID");
                        boolean isFollow = data.getBooleanExtra("INTENT_IS_FOLLOW", false);
                        // orgId is read from the returned Intent, not from the one sent in
                        // onOpenGroup.
                        eventAdapter.updateGroupFollowed(orgId, isFollow);
                    }
                }
                break;
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads only the recommended groups, not the whole list.
                    presenter.loadRecGroups();
                }
                break;

            case 102:
                presenter.loadWelfareEvents();
                break;

        }
    }
}
