/*
 * Shows a grid of recommended friends passed in through the launching intent, with all of them
 * preselected, and sends the user's choice to the server. The ids of every recommended friend are
 * recorded on load. On submit, the selected ids go out as adds and the rest as rejects, together
 * with a note carrying the user's display name. AddFriendCallback closes the screen on success.
 * Back, the close menu item and success all call finishWithAnimation, so the screen slides out
 * downward.
 */
package com.jaltelin.baomingba.core.friends.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.model.RecommendFriendModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;


import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendFriendsActivity extends BMBBaseActivity implements View.OnClickListener {
    /**
     * Package-visible so AddFriendCallback can build its dialog on this activity.
     */
    Context context;
    private TextView tipsView;
    private GridView gridView;
    private RecommendFriendsAdapter adapter;
    private List<RecommendFriendModel> recommendFriends = new ArrayList<>();
    /**
     * Ids of every recommended friend in list order. submitRequests removes the selected ones from
     * this list to derive the rejects.
     */
    private List<String> recommendUserIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarNoHomeUp(true);
        setContentView(R.layout.activity_recommend_friends);
        context = this;

        initViews();
        loadRecommendFriends();
    }

    private void initViews() {
        if (recommendFriends == null) recommendFriends = new ArrayList<>();
        if (recommendUserIds == null) recommendUserIds = new ArrayList<>();
        tipsView = (TextView) findViewById(R.id.recommend_friends_tips);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tipsView.getLayoutParams();
        // Top and bottom margins are each 5% of screen height; on a 1920-pixel-tall screen that is
        // 96 pixels.
        lp.setMargins(0, (int) (SharedState.screenHeight * 0.05f), 0, (int) (SharedState.screenHeight * 0.05f));
        lp.gravity = Gravity.CENTER;
        tipsView.setLayoutParams(lp);

        gridView = (GridView) findViewById(R.id.recommend_friends_view);

        // Horizontal spacing is 7% of screen width; on a 1080-pixel-wide screen, 75.6 is cast down
        // to 75.
        gridView.setHorizontalSpacing((int) (SharedState.screenWidth * 0.07f));//设置横向间距
        gridView.setVerticalSpacing((int) (SharedState.screenHeight * 0.05f));//设置纵向间距
        gridView.setGravity(Gravity.CENTER);
        adapter = new RecommendFriendsAdapter(this);
        gridView.setAdapter(adapter);
        findViewById(R.id.addFriends).setOnClickListener(this);
    }

    private void loadRecommendFriends() {
        // The launching intent must carry this serialized list, because the loop below iterates it
        // without a null check.
        recommendFriends = (List<RecommendFriendModel>) getIntent().getSerializableExtra("RECOMMEND_FRIENDS_LIST");
        for (RecommendFriendModel model : recommendFriends) {
            recommendUserIds.add(model.getUserId());
        }
        // setData also marks every position as selected by default.
        adapter.setData(recommendFriends);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnimation();
    }

    /**
     * Package-visible and final so AddFriendCallback can close the screen. The slide_out_bottom
     * transition is set right after finish so that it applies to this exit.
     */
    final void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addFriends:
                submitRequests();
                break;
        }
    }

    private void submitRequests() {
        List<String> selectedUserIds = adapter.getSelectedUserIds();
        DebugLog.logInfo("9527++", "selected size is:" + selectedUserIds.size());
        // An empty selection only shows a message dialog and sends nothing.
        if (selectedUserIds.size() == 0) {
            new MessageDialog(context).setMessage("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4f4d\u63a8\u8350\u597d\u53cb").show();
            return;
        }

        List<String> rejectUserIds = new ArrayList<>();
        // removeAll edits recommendUserIds itself, leaving only the unselected ids, which become
        // the reject list. For example, recommended A, B and C with A and C selected gives adds
        // [A, C] and rejects [B]. If nothing is removed, the rejects stay a fresh empty list.
        if (recommendUserIds.removeAll(selectedUserIds)) {
            rejectUserIds = recommendUserIds;
        }

        // The request body holds addUserIds, rejectUserIds, and a note made of a fixed prefix
        // followed by the account's display name.
        JSONObject obj = new JSONObject();
        obj.put("addUserIds", selectedUserIds);
        obj.put("rejectUserIds", rejectUserIds);
        obj.put("note", "\u6211\u662f" + AccountManager.getInstance().getDisplayName());
        // Sent on an io thread and answered on the main thread, where AddFriendCallback shows its
        // dialog.
        HttpClient.getService().addFriendRecommend(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddFriendCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recommend_event, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The close action exits with the same slide-out animation as back and success.
        if (id == R.id.action_close) {
            finishWithAnimation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
