/*
 * List fragment that loads an event's rank board through MyRankPresenter and shows it with
 * MyRankListAdapter. newInstance packs the event id, auto-share flag and type into arguments.
 * onCreate reads them back and creates the presenter, initAdapter creates the adapter, and
 * onViewCreated starts the first load. A successful load feeds the adapter, keeps the user id and
 * activity info for sharing, and reports the user's probability to the host. Adapter clicks come
 * back here as share requests or user-home requests.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;
import com.jaltelin.baomingba.utils.ShareUtil;

public class MyRankFragment extends BMBBaseListFragment implements RankView, RankActionListener {

    private String eventId;

    /**
     * Values travel in the argument bundle rather than in fields, so they survive the framework
     * recreating the fragment.
     */
    public static MyRankFragment newInstance(String eventId,
                                             boolean needAutoShowShare,
                                             int eventType) {

        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_EVENT_ID, eventId);
        arguments.putBoolean(ARGUMENT_NEED_AUTO_SHOW_SHARE, needAutoShowShare);
        arguments.putInt(ARGUMENT_EVENT_TYPE, eventType);

        MyRankFragment fragment = new MyRankFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setProbabilityListener(ProbabilityListener probabilityListener) {
        this.probabilityListener = probabilityListener;
    }

    private ProbabilityListener probabilityListener;

    private boolean needAutoShowShare;

    private MyRankListAdapter adapter;

    private MyRankPresenter presenter;

    private int eventType;

    private static final String ARGUMENT_EVENT_ID = "ARGUMENT_EVENT_ID";
    private static final String ARGUMENT_NEED_AUTO_SHOW_SHARE = "ARGUMENT_NEED_AUTO_SHOW_SHARE";
    private static final String ARGUMENT_EVENT_TYPE = "ARGUMENT_EVENT_TYPE";

    /**
     * These defaults give a share started before any successful load a non-null activity info and
     * user id.
     */
    private GroupPointRankResponse.ActInfo actInfo = new GroupPointRankResponse.ActInfo();
    private String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            eventId = getArguments().getString(ARGUMENT_EVENT_ID);
            needAutoShowShare = getArguments().getBoolean(ARGUMENT_NEED_AUTO_SHOW_SHARE);
            eventType = getArguments().getInt(ARGUMENT_EVENT_TYPE);
        }

        // Missing arguments leave eventType at 0 and eventId null.
        presenter = new MyRankPresenter(this, eventType);

        setPresenter(presenter);
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRankListAdapter(getContext(), eventType);

        setAdapter(adapter);

        adapter.setActionListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showInitLoading();

        presenter.loadRank(eventId, needAutoShowShare);
        // The auto-share flag is consumed by the first load. Clearing both the field and the
        // stored argument means a recreated view or a restored fragment loads again without
        // reopening the share screen.
        needAutoShowShare = false;
        if (getArguments() != null) {
            getArguments().putBoolean(ARGUMENT_NEED_AUTO_SHOW_SHARE, false);
        }
    }

    @Override
    protected void doRefresh() {
        presenter.loadRank(eventId);
    }

    @Override
    protected void doLoadMore() {
    }

    @Override
    protected void doReload() {
        presenter.loadRank(eventId);
    }

    @Override
    public void onRankLoaded(GroupPointRankResponse result, boolean autoShowShare) {
        if (result != null) {
            adapter.updateData(result);
            adapter.notifyDataSetChanged();
            if (result.getMe() != null) {
                userId = result.getMe().getUserId();
                // the listener is not set again when the fragment is restored by the system
                if (probabilityListener != null) {
                    // The probability is multiplied by 100 before it is reported, e.g. 0.125
                    // becomes 12.5.
                    probabilityListener.onProbabilityChanged(result.getMe().getProbability() * 100.0);
                }
            }
            // Without activity info, the previous value is kept for sharing; initially that is an
            // empty instance.
            if (result.getActInfo() != null) {
                actInfo = result.getActInfo();
            }
        }
        showData(false);

        // Sharing runs after the data update, so it uses the userId and actInfo from this
        // response.
        if (autoShowShare) {
            shareEvent();
        }
    }

    private void shareEvent() {
        ShareUtil.ShareInfo shareInfo = null;
        // Types other than 0 and 1 yield no share info, and no share screen is opened.
        if (eventType == 0) {
            shareInfo = ShareUtil.getGroupAssistRankShareInfo(eventId, userId, actInfo);
        } else if (eventType == 1) {
            shareInfo = ShareUtil.getLotteryRankShareInfo(eventId, userId, actInfo);
        }

        if (shareInfo != null) {
            ManualShareActivity.start(
                    getActivity(),
                    shareInfo,
                    ShareScene.FULL_SHARE
            );
        }
    }

    @Override
    public void onLoadFailed(String message) {
        showData(false);
        ToastUtil.show(getContext(), message, 0);
    }

    @Override
    public void onShareRequested() {
        shareEvent();
    }

    @Override
    public void openUserHome(String userId) {
        Intent intent = new Intent(getContext(), HomePageActivity.class);
        intent.putExtra("INTENT_CONTENT_USER_ID", userId);
        startActivity(intent);
    }
}
