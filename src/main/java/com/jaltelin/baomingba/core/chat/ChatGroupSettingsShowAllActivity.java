/*
 * Lists every member of one chat group in a load-more list, paging through a ChatMembersPresenter.
 * onCreate reads the group id and member count from the launching intent, wires the adapter and
 * presenter, and starts the first load. The presenter then calls back showMembers for a fresh
 * list, appendMembers for further pages and showMessage or showError on failure. When the list
 * asks for more through onLoadBegin, the next page is requested, and tapping a member opens that
 * user's home page.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBLoadMoreListView;
import com.jaltelin.baomingba.component.customView.LoadBeginListener;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class ChatGroupSettingsShowAllActivity extends BMBBaseActivity implements LoadBeginListener, ChatMembersView, MemberClickCallback {

  @Bind(R.id.group_members)
  BMBLoadMoreListView mGroupMembers;

  @Bind(R.id.settings_title)
  TextView titleMiddle;

  String groupId;
  int groupCount;
  protected MemberGridAdapter adapter;
  ChatMembersPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_chat_settings_all);
    ButterKnife.bind(this);

    // The bound title view is hidden and the title is set through setTitle instead.
    titleMiddle.setVisibility(View.GONE);
    setTitle(this.getString(R.string.settings_show_all));


    groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
    // The count defaults to 0 when absent, which keeps the plain title; a count of 12 is formatted
    // into the settings_show_all1 string instead.
    groupCount = getIntent().getIntExtra("INTENT_GROUP_COUNT", 0);
    mGroupMembers.setLoadMoreHandler(this);
    if (groupCount > 0) {
      this.setTitle(String.format(getString(R.string.settings_show_all1), groupCount));
    }

    if (StringUtil.isBlank(groupId)) {
      finish();
    }
    adapter = new MemberGridAdapter(this, true);
    adapter.setClickListener(this);

    mGroupMembers.setAdapter(adapter);
    presenter = new ChatMembersPresenter(this);
    setPresenter(presenter);
    presenter.loadMembers(groupId);

  }

  @Override
  public void showMembers(List<ChatGroupMemberModel> memberList) {
    // Passes the presenter's canLoadMore flag so the list knows whether to offer another page
    // before the adapter redraws.
    mGroupMembers.setLoadComplete(presenter.canLoadMore());
    adapter.setMembers(memberList);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void appendMembers(List<ChatGroupMemberModel> membersToAppend) {
    mGroupMembers.setLoadComplete(presenter.canLoadMore());
    adapter.addMembers(membersToAppend);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showMessage(String msg) {
    // Both failure paths put the list's load footer into its failed state before the text is
    // toasted.
    mGroupMembers.showLoadFailed();
    ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
  }

  @Override
  public void showError(String msg) {
    mGroupMembers.showLoadFailed();
    ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
  }

  @Override
  public void showNoMoreData() {
    MessageDialog dialog = new MessageDialog(this).setMessage(getString(R.string.settings_no_more_member));
    dialog.show();
  }

  @Override
  public void updateLoadState() {
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onLoadBegin() {
    // The presenter answers through appendMembers or the error methods.
    presenter.loadMore();
  }

  @Override
  public void onMemberClick(String userId) {
    Intent i = NavigationUtils.createHomePageIntent(this, userId);
    i.putExtra("REQUEST_CODE_STRING", 1005);
    // onActivityResult here only defers to the superclass, so the result of request 104 is not
    // handled by this class.
    startActivityForResult(i, 104);
  }
}
