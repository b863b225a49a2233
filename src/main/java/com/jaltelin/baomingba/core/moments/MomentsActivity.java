/*
 * Shows the moments list and keeps its header stats in step with MomentPresenter. onCreate builds
 * the adapter from the account and the current stat, then registers with the presenter.
 * refreshStat copies each later change into the adapter, and onDestroy unregisters.
 */
package com.jaltelin.baomingba.core.moments;

import android.os.Bundle;
import android.widget.ListView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.cache.AccountManager;

/**
 * 朋友圈: the user's header (avatar, cover, name, new-message banner) above the moments list.
 */
public class MomentsActivity extends BMBBaseActivity implements MomentStatListener {

    MomentsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("朋友圈");

        // The adapter gets the screen width in pixels, taken from the display metrics.
        adapter = new MomentsListAdapter(this, getResources().getDisplayMetrics().widthPixels);
        adapter.setFriendUser(AccountManager.getInstance().toFriendUserModel());
        // The presenter's stat may still be null here.
        adapter.setMomentStat(MomentPresenter.getInstance().getMomentStat());
        listView.setAdapter(adapter);
        // Registered only after the adapter is set, because refreshStat dereferences adapter.
        MomentPresenter.getInstance().addListener(this);
    }

    @Override
    public void refreshStat() {
        adapter.setMomentStat(MomentPresenter.getInstance().getMomentStat());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the presenter from holding on to and calling a destroyed activity.
        MomentPresenter.getInstance().removeListener(this);
    }
}
