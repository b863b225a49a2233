/*
 * Builds the group settings screen around one member list, and onCreate starts two loads at the
 * same time. One load reads members from the local store. The other fetches the group, turns its
 * members into a single profile request, merges the profiles into the stored members and reads
 * back up to 16. Both loads run on io threads and deliver on the main thread to observers built
 * with this activity. Two footers are attached before the adapter: a show-all entry that starts
 * hidden and a quit entry. Taps on a member open that user's home page, and quitting runs on its
 * own thread.
 */
package com.jaltelin.baomingba.core.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Group settings (extra INTENT_GROUP_ID): the first 16 members from the local store at once, then
 * the group and its members' profiles from the server; "show all" opens the full list, and a
 * member who does not own the group can quit it.
 */
public class ChatGroupSettingsActivity extends BMBBaseActivity implements MemberClickCallback {

    String groupId;
    List<String> memberNames;
    /**
     * True when the current user owns the group; the owner cannot quit.
     */
    boolean hasMore;
    int memberCount;
    MemberGridAdapter memberAdapter;
    View mQuitRemove;
    View mShowAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_settings_all);
        // A missing or blank id ends the activity before any view, adapter or load is set up.
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        if (StringUtil.isBlank(groupId)) {
            finish();
            return;
        }
        findViewById(R.id.settings_title).setVisibility(View.GONE);
        ListView memberList = (ListView) findViewById(R.id.group_members);

        // Both footers are built in code and added before setAdapter, because older platform
        // versions reject addFooterView once a ListView has an adapter.
        TextView showAll = new TextView(this);
        showAll.setText(getString(R.string.settings_show_all));
        showAll.setVisibility(View.GONE);
        showAll.setOnClickListener(new ShowAllMembersClickListener(this));
        // Kept in a field so the footer, which starts hidden, can be shown once the member count
        // is known elsewhere in the screen.
        mShowAll = showAll;
        memberList.addFooterView(showAll);

        TextView quit = new TextView(this);
        quit.setText("退出群聊");
        quit.setOnClickListener(new QuitGroupClickListener(this));
        mQuitRemove = quit;
        memberList.addFooterView(quit);

        memberAdapter = new MemberGridAdapter(this, false);
        memberAdapter.setClickListener(this);
        memberList.setAdapter(memberAdapter);

        // There is no ordering between the two loads; each result reaches its observer on the main
        // thread, whichever finishes first.
        loadLocalMembers();
        loadGroupFromServer();
    }

    private void loadLocalMembers() {
        Observable.create(new MemberListOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MemberListObserver(this));
    }

    private void loadGroupFromServer() {
        // The same repository instance serves the member lookup at the start of the chain and the
        // merge and re-read at its end.
        ChatMemberRepository memberRepository = new ChatMemberRepository();
        // The group's member list becomes one detail request via flatMap, and its response becomes
        // the stored, updated members; everything up to subscribe runs on Schedulers.io().
        Observable.create(new GroupFromServerSubscriber(this))
                .map(new GroupToMembersMapper(this, memberRepository))
                .flatMap(new SettingsMemberIdsToDetailMapper(this))
                .map(new SettingsGroupDetailMapper(this, memberRepository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupSettingsObserver(this));
    }

    /**
     * Leaves the group off the UI thread; ExitGroupRunnable reports the result and closes the
     * screen.
     */
    void quitGroup() {
        new Thread(new ExitGroupRunnable(this, groupId)).start();
    }

    @Override
    public void onMemberClick(String userId) {
        startActivity(NavigationUtils.createHomePageIntent(this, userId));
    }
}
