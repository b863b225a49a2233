/*
 * Lets the user share an event, described by a ShareUtil.ShareInfo extra, by picking one of their
 * name lists in a hosted list fragment. The activity reads the event id, title and canvass oid and
 * hands them to ShareBmbPickerFragment, which it finds again in the container after recreation.
 * The fragment loads name lists 40 at a time through NameListPresenter. The add button and the
 * fragment's launchImport both start ImportActivity with request code 1133, and any successful
 * result other than the 1123 friend pick reloads the lists.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.ShareUtil;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.SharedState;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.List;
public class ShareBmbPickerActivity extends BMBBaseActivity implements View.OnClickListener {
    @Bind(R.id.menu_add)
    TextView mBtnCreateMenu;
    @Bind(R.id.share_label)
    LinearLayout mShareLayout;

    public String eventId;
    public String eventTitle;
    int canvassOid;
    /**
     * When the intent lacks this extra, eventId, eventTitle and canvassOid keep their defaults of
     * null, null and 0.
     */
    private ShareUtil.ShareInfo currentModel;
    ShareBmbPickerActivity.ShareBmbPickerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_bmb_picker);
        ButterKnife.bind(this);

        currentModel = (ShareUtil.ShareInfo) getIntent().getParcelableExtra("INTENT_CURRENT_MODEL");
        if (currentModel != null) {
            eventId = currentModel.getEventId();
            eventTitle = currentModel.getTitle();
            canvassOid = currentModel.getCanvassOid();
        }
        mBtnCreateMenu.setOnClickListener(this);

        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragment, so it is
            // reused instead of adding a second one.
            fragment = (ShareBmbPickerActivity.ShareBmbPickerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Also covers a restored state in which no fragment was found in the container.
        if (fragment == null) {
            fragment = ShareBmbPickerActivity.ShareBmbPickerFragment.newInstance(eventId, eventTitle, canvassOid);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.menu_add:
                intent = new Intent(this, ImportActivity.class);
                // 1133 is the same request code the fragment's launchImport uses.
                startActivityForResult(intent, 1133);
                break;
        }
    }

    /**
     * Called by the fragment to hide the label when the first page of name lists is empty, and by
     * onActivityResult to show it again.
     */
    final void setShareLayoutVisible(boolean visible) {
        if (visible) {
            mShareLayout.setVisibility(View.VISIBLE);
        } else {
            mShareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 1123 result carries picked friends under the FriendPickerActivity key; their user ids
        // are collected and passed to ShareConfirmListener behind a confirm dialog.
        if (requestCode == 1123 && resultCode == RESULT_OK) {
            ArrayList<ContactFriendModel> friends = (ArrayList<ContactFriendModel>) data.getSerializableExtra("com.jaltelin.baomingba.core.contacts.friendPicker.FriendPickerActivity.friends");
            if (friends != null) {
                // The list starts with capacity 0 and grows as each friend's id is added.
                ArrayList<String> userids = new ArrayList<String>(0);
                for (ContactFriendModel friend : friends) {
                    userids.add(friend.getUserId());
                }
                // The dialog appears only once the fragment has created its presenter in
                // onCreateView.
                if (fragment.presenter != null) {
                    new SmartDialogBuilder(this)
                            .setTitle(getString(R.string.name_list_share_event))
                            .setMessage(eventTitle)
                            .setPositiveText(getString(R.string.dialog_positive_confirm))
                            .setListener(new ShareConfirmListener(this, userids))
                            .show();
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Any other successful result, such as a return from ImportActivity with 1133, shows
            // the share label again and reloads the first 40 name lists.
            if (fragment.presenter != null) {
                setShareLayoutVisible(true);
                fragment.presenter.fetchNameLists(40);
            }
        }
    }

    /**
     * Lists name lists to pick from for sharing. Each row asks for confirmation, and onInviteSuccess
     * and showInviteError both show a toast and then finish the host activity.
     */
    public static class ShareBmbPickerFragment extends BMBBaseListFragment implements NameListsView {
        /**
         * Copied from the fragment arguments in onCreate.
         */
        String eventId;
        private String eventTitle;
        int canvassOid;
        /**
         * Created in onCreateView, so it is null before the view exists; the activity checks for
         * that before using it.
         */
        NameListPresenter presenter;
        NameListAdapter adapter;

        /**
         * The values travel in the arguments Bundle, which the framework keeps when it recreates
         * the fragment.
         */
        public static ShareBmbPickerFragment newInstance(String eventId, String eventTitle, int canvassOid) {
            Bundle args = new Bundle();
            ShareBmbPickerFragment fragment = new ShareBmbPickerFragment();
            args.putString("EVENT_ID", eventId);
            args.putString("EVENT_TITLE", eventTitle);
            args.putInt("CANVASS_OID", canvassOid);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (getArguments() != null) {
                eventId = (String) getArguments().get("EVENT_ID");
                eventTitle = (String) getArguments().get("EVENT_TITLE");
                // get returns Object, hence the casts; CANVASS_OID must be present, since unboxing
                // null throws NullPointerException.
                canvassOid = (Integer) getArguments().get("CANVASS_OID");
            }
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The base class builds the list; the empty view is prepared next, then the presenter
            // is created and asked for the first 40 name lists.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.namelist_empty_view_share, null, false);
            initEmptyView(emptyView);
            initEmptyViewLayout(emptyView);

            presenter = new NameListPresenter(this);
            setPresenter(presenter);
            presenter.fetchNameLists(40);
            return view;
        }

        private void initEmptyViewLayout(View emptyView) {
            TextView tv = (TextView) emptyView.findViewById(R.id.no_name_list);
            TextView btn = (TextView) emptyView.findViewById(R.id.create_name_list);

            LinearLayout.LayoutParams tvlp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            // The top margin is 14% of SharedState.secondValue in integer math: for example, 1920
            // gives 26880 / 100 = 268 px.
            tvlp.setMargins(0, SharedState.secondValue * 14 / 100, 0, 0);

            LinearLayout.LayoutParams btnlp = (LinearLayout.LayoutParams) btn.getLayoutParams();
            int margin = DensityUtils.dp2px(getActivity(), 15f);
            // The button gets 15dp side margins and a top margin of 6% of secondValue: for
            // example, 1920 gives 115 px.
            btnlp.setMargins(margin, SharedState.secondValue * 6 / 100, margin, 0);
            btn.setOnClickListener(new ShareClickListener(this));
        }

        /**
         * Started from the fragment, so the result comes back to the fragment's own
         * onActivityResult.
         */
        void launchImport() {
            Intent intent = new Intent(getActivity(), ImportActivity.class);
            startActivityForResult(intent, 1133);
        }

        @Override
        protected void initAdapter() {
            // The adapter is created here and is the one that doLoadMore reads its last anchor
            // from.
            adapter = new NameListAdapter(getActivity());
            setAdapter(adapter);
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Returning false turns off pull-to-refresh for this list.
            return false;
        }

        @Override
        protected void doRefresh() {

        }

        @Override
        protected void doLoadMore() {
            // Pages onward from the adapter's last anchor, 40 at a time; the result arrives in
            // appendNameLists or showLoadMoreError.
            presenter.fetchMoreNameLists(adapter.getLastAnchor(), 40);
        }

        @Override
        protected void doReload() {

        }

        @Override
        public void showEnterResult(EnterResult enterResult) {

        }

        @Override
        public void showEnterError(NetworkResponse errorResponse) {

        }

        @Override
        public void showNameLists(List<NameListModel> models) {
            // An empty page hides the activity's share label; a nonempty page does not show it
            // again, because only onActivityResult does that.
            if (models.size() == 0) {
                ShareBmbPickerActivity activity = (ShareBmbPickerActivity) getActivity();
                activity.setShareLayoutVisible(false);
            }
            // resetData replaces the rows, so a reload does not stack on top of earlier pages.
            adapter.resetData(models);
            adapter.notifyDataSetChanged();
            showData();
        }

        @Override
        public void showListError(NetworkResponse errorResponse) {
            // The adapter is left as it was and only the list area is shown.
            showData();
        }

        @Override
        public void appendNameLists(List<NameListModel> models) {
            adapter.appendData(models);
            adapter.notifyDataSetChanged();
            // The flag passed is false for every page, whatever its size.
            notifyLoadMoreComplete(false);
        }

        @Override
        public void showLoadMoreError(NetworkResponse errorResponse) {
            notifyLoadMoreFail();
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position is handed to ShareDialogListener, which acts when the user
            // confirms.
            new SmartDialogBuilder(getActivity())
                    .setTitle(getString(R.string.name_list_share_event))
                    .setMessage(eventTitle)
                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setListener(new ShareDialogListener(this, position))
                    .show();
        }

        /**
         * Closes the host after the toast. showInviteError closes it the same way.
         */
        @Override
        public void onInviteSuccess() {
            ToastUtil.show(getActivity(), "邀请好友成功！", Toast.LENGTH_SHORT);
            getActivity().finish();
        }

        @Override
        public void showInviteError(NetworkResponse errorResponse) {
            ToastUtil.show(getActivity(), "邀请失败", Toast.LENGTH_SHORT);
            getActivity().finish();
        }
    }
}
