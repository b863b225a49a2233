/*
 * Shows one name list's name, member count and member grid, and lets the user rename the list,
 * view all members, open a member's home page or delete the list. onCreate reads the list and
 * optional enter data from the intent. It then shows the stored local copy if that copy is at
 * least as new, or else asks the presenter to load the detail. Member changes are reloaded from
 * the local database and re-synced through the presenter. Both back press and a successful delete
 * return RESULT_OK to the list screen.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.ArrayList;

public class NameListDetailEditActivity extends BMBBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,NameListDetailView {
    /**
     * This key is shared with NameListActivity's fragment, which stores its enter data under it.
     */
    public static String EXTRA_ENTER_DATA = "INTENT_ENTER_DATA";
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.name_wrapper)
    LinearLayout mNameWrapper;
    @Bind(R.id.members)
    BmbGridView mMemberGridView;
    @Bind(R.id.all_members_wrapper)
    View mAllMember;
    @Bind(R.id.remove_name_list)
    TextView mRemoveNameList;
    @Bind(R.id.all_members_text)
    TextView mAllMemberText;
    NameListDetailPresenter presenter;
    NameListModel nameList;
    EnterResult enterResult;
    private ArrayList<MemberModel> members;
    private NameListEditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_name_list_edit);
        // The key matches the fragment's putExtra. The value is used straight away, so the intent
        // must carry it.
        nameList = (NameListModel) getIntent().getSerializableExtra("INTENT_NAME_LIST");
        enterResult = (EnterResult) getIntent().getSerializableExtra(EXTRA_ENTER_DATA);

        presenter = new NameListDetailPresenter(this);
        setPresenter(presenter);
        // Binding must follow setContentView and come before refreshHeader, which reads mName.
        ButterKnife.bind(this);

        // members is still null here, so both counts show 0 until the detail is shown.
        refreshHeader();
        adapter = new NameListEditAdapter(this);
        mMemberGridView.setAdapter(adapter);

        // Use the locally stored list when it is at least as new as the passed one
        final NameListModel nl = DatabaseManager.getNameList(nameList.getNameListId());
        // Equal times favour the local copy: with a local time of 100, a passed 90 or 100 uses the
        // local copy, and a passed 110 triggers a load.
        if (nl != null && nl.getUpdateTime() >= nameList.getUpdateTime()) {
            nameList = nl;
            showNameListDetail(nameList);
        } else
            presenter.loadNameListDetail(nameList.getNameListId());
        mMemberGridView.setOnItemClickListener(this);

        mNameWrapper.setOnClickListener(this);
        mAllMember.setOnClickListener(this);
        mRemoveNameList.setOnClickListener(this);
    }

    private void refreshHeader() {
        mName.setText(nameList.getName());
        setTitle(String.format(getString(R.string.name_list_detail_title1), members != null ? members.size() : 0));
        mAllMemberText.setText(String.format(getString(R.string.name_list_detail_all_member), members != null ? members.size() : 0));
    }

    @Override
    public void showNameListDetail(NameListModel nameList) {
        this.nameList = nameList;
        members = (ArrayList<MemberModel>) presenter.loadMembers(nameList);

        refreshHeader();

        adapter.setMembers(members);
        adapter.notifyDataSetChanged();
        // Sync starts only after the adapter holds the new members.
        presenter.syncPendingMembers(members);
    }


    @Override
    public void showLoadError(NetworkResponse response) {
        ToastUtil.show(this, response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK makes the list screen reload its first page on return.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSyncSuccess() {
        // Replaces the member list with a fresh one from the presenter. The header counts are not
        // recomputed here.
        this.members = (ArrayList<MemberModel>) presenter.loadMembers(nameList);
        adapter.setMembers(members);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSyncFailed() {

    }

    @Override
    public void onRemoveSuccess() {
        reloadMembersFromDatabase();
    }

    @Override
    public void showRemoveError(NetworkResponse response) {
        ToastUtil.show(this, response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDeleteError(NetworkResponse response) {
        ToastUtil.show(this, response.getMessage(), Toast.LENGTH_SHORT);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's own member list, and the home page is opened with the
        // event source.
        startActivity(NavigationUtils.createHomePageIntentWithSource(this, adapter.members.get(position).getBmbUserId(), ContactFriendModel.FriendSource.FromEvent));
    }

    private void reloadMembersFromDatabase() {
        // The list is cleared and refilled in place, so the members field keeps the same instance;
        // a detail that failed to load left none, so one is made.
        if (members == null) {
            members = new ArrayList<>();
        }
        members.clear();
        members.addAll(DatabaseManager.loadMembersFromDatabase(nameList));
        adapter.setMembers(members);
        refreshHeader();
        // Runs after every database reload, so members stored locally are synced again.
        presenter.syncPendingMembers(members);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2234 reloads members from the database. 2233 returns selected members, which the
        // presenter removes, with onRemoveSuccess then reloading. 2235 is the rename started from
        // onClick, after which the list is re-read to update the header.
        if (requestCode == 2234 && resultCode == RESULT_OK) {
            reloadMembersFromDatabase();
        } else if (requestCode == 2233 && resultCode == RESULT_OK) {
            ArrayList<MemberModel> members = (ArrayList<MemberModel>) data.getSerializableExtra("INTENT_SELECTED_MEMBERS");
            presenter.removeMembers(nameList.getNameListId(), members);
        } else if (requestCode == 2235 && resultCode == RESULT_OK) {
            nameList = DatabaseManager.getNameList(nameList.getNameListId());
            refreshHeader();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_wrapper: {
                Intent intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("INTENT_TYPE", 1);
                intent.putExtra("INTENT_NAME_LIST_ID", nameList.getNameListId());
                intent.putExtra("INTENT_ORIGINAL_NAME", nameList.getName());
                startActivityForResult(intent, 2235);
            }
            break;
            case R.id.all_members_wrapper: {
                // Until the detail has loaded, tapping "all members" does nothing.
                if (members == null) {
                    break;
                }
                Intent intent = new Intent(this, NameListShowAllActivity.class);
                intent.putExtra("INTENT_TITLE", String.format(getString(R.string.name_list_detail_all_member), members.size()));
                // The whole member list is passed as one serializable extra.
                intent.putExtra("INTENT_SHOW_ALL_MEMBERS", members);
                intent.putExtra("INTENT_ACTION_TYPE", 1);
                startActivity(intent);
            }
            break;
            case R.id.remove_name_list:
                // Deletion happens only after the user confirms in the dialog.
                showDeleteConfirm();
                break;
        }
    }

    private void showDeleteConfirm() {
        new SmartDialogBuilder(this)
                .setContent(getString(R.string.name_list_detail_delete_confirm))
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setNegativeText(getString(R.string.dialog_negative_cancel))
                .setCallback(new DeleteConfirmListener(this))
                .show();
    }
}
