/*
 * Shows the user's name lists in a paged list hosted by an activity, with an add button and a menu
 * item that opens the import screen. The activity adds the fragment once and keeps a reference to
 * it. When any launched screen returns RESULT_OK, the activity asks the fragment's presenter to
 * refetch the first page of 40. The fragment creates its presenter in onCreate, then builds the
 * empty view and requests the first page in onCreateView. Results and errors come back through the
 * NameListsView callbacks. Further pages continue from the create time of the last item shown, and
 * a page shorter than 40 marks the end.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.ErrorMessages;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.SharedState;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.List;
public class NameListActivity extends BMBBaseActivity {
    /**
     * Set on both first creation and restore, so onActivityResult can always reach the fragment's
     * presenter.
     */
    NameListActivity.NameListFragment nameListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_list);

        // A fresh fragment is added only on first creation; after a configuration change the restored one is reused.
        if (savedInstanceState == null) {
            nameListFragment = NameListActivity.NameListFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, nameListFragment)
                    .commit();
        } else {
            nameListFragment = (NameListActivity.NameListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // Must follow setContentView, because the button is looked up in the inflated layout.
        setupAddButton();
    }

    private void setupAddButton() {
        menuAddView = (TextView) findViewById(R.id.menu_add);
        menuAddView.setOnClickListener(new AddButtonClickListener(this));
    }

    private TextView menuAddView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any screen returning RESULT_OK reloads the first
        // page. For example, the detail screen sets RESULT_OK on back press and on delete, so
        // returning from it always refreshes the list.
        if (resultCode == RESULT_OK) {
            nameListFragment.presenter.fetchNameLists(40);
        }
    }

    /**
     * Implements the presenter's view callbacks. The base list fragment drives paging through
     * doLoadMore and doReload and reports taps through onItemClick.
     */
    public static class NameListFragment extends BMBBaseListFragment implements NameListsView{
        NameListPresenter presenter;
        private NameListAdapter adapter;

        /**
         * Arguments are an empty bundle, so the fragment needs no input to be recreated.
         */
        public static NameListFragment newInstance() {
            Bundle bundle = new Bundle();
            NameListFragment fragment = new NameListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The presenter must exist before onCreateView, which calls fetchNameLists on it.
            presenter = new NameListPresenter(this);
            setPresenter(presenter);

            // The answer arrives in showEnterResult. Until then enterResult stays null, and the
            // detail and import intents are sent without it.
            presenter.fetchEnterResult();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);

            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.namelist_empty_view, null, false);
            initEmptyView(emptyView);

            emptyIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
            createNameListView = (TextView) emptyView.findViewById(R.id.create_name_list);

            // Must run after emptyIcon and createNameListView are looked up above, since it reads
            // their layout params.
            adjustEmptyView();

            // Pull-to-refresh is off here and in checkCanDoRefresh, which matches the empty
            // doRefresh.
            setCanPullRefresh(false);
            showInitLoading();

            presenter.fetchNameLists(40);
            return view;
        }

        ImageView emptyIcon;
        TextView createNameListView;

        private void adjustEmptyView() {
            LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) emptyIcon.getLayoutParams();
            // The icon is a square sized by integer division: with firstValue 1080 its side is
            // 1080*28/100 = 302 px. Its top margin is 8% of secondValue.
            labelParams.width = labelParams.height = SharedState.firstValue * 28 / 100;
            labelParams.setMargins(0, SharedState.secondValue * 8 / 100, 0, 0);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) createNameListView.getLayoutParams();
            int margin = DensityUtils.dpToPx(getActivity(), 15.0F);
            // Side margins are 15 dp converted to pixels, and the top margin is 6% of secondValue.
            layoutParams1.setMargins(margin, SharedState.secondValue * 6 / 100, margin, 0);

            createNameListView.setOnClickListener(new FragmentClickListener(this));
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.name_list, menu);

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Every menu item opens the import screen, because the item id is never checked.
            super.onOptionsItemSelected(item);
            openImport();
            return true;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return false;
        }

        @Override
        public void onInviteSuccess() {

        }

        @Override
        public void showEnterResult(EnterResult enterResult) {
            this.enterResult = enterResult;
        }

        @Override
        public void showEnterError(NetworkResponse response) {

        }

        @Override
        public void showNameLists(List<NameListModel> nameLists) {
            // Replaces all rows, unlike appendNameLists, which adds to them.
            this.adapter.resetData(nameLists);
            this.adapter.notifyDataSetChanged();

            // The create time of the last row is the paging cursor. An empty page leaves the
            // previous cursor in place.
            if (nameLists.size() > 0) {
                lastCreateTime = String.valueOf(nameLists.get(nameLists.size() - 1).getCreateTime());
            }

            // Only a full page suggests more may exist. With 40 items showData gets true, and with
            // 25 it gets false.
            boolean noMore = (nameLists.size() < 40);
            showData(!noMore);
        }

        @Override
        public void showListError(NetworkResponse response) {
            ToastUtil.show(getActivity(), ErrorMessages.getMessage(response.getCode()), Toast.LENGTH_SHORT);
            showData();
        }

        @Override
        public void appendNameLists(List<NameListModel> nameLists) {
            this.adapter.appendData(nameLists);
            this.adapter.notifyDataSetChanged();

            if (nameLists.size() > 0) {
                lastCreateTime = String.valueOf(nameLists.get(nameLists.size() - 1).getCreateTime());
            }

            // Uses the same full-page rule as showNameLists, but it ends a load-more instead of
            // the initial load.
            boolean noMore = (nameLists.size() < 40);
            notifyLoadMoreComplete(!noMore);
        }

        @Override
        public void showInviteError(NetworkResponse response) {

        }

        @Override
        protected void initAdapter() {
            adapter = new NameListAdapter(getActivity());
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {

        }

        @Override
        protected void doLoadMore() {
            // Continues after the last row received, using the cursor saved in showNameLists or
            // appendNameLists.
            presenter.fetchMoreNameLists(lastCreateTime, 40);
        }

        @Override
        protected void doReload() {
            presenter.fetchNameLists(40);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the detail screen with the tapped model, plus the enter data if it has arrived
            // yet.
            Intent detail = new Intent(getActivity(), NameListDetailEditActivity.class);
            detail.putExtra("INTENT_NAME_LIST", adapter.getItem(position));
            if (enterResult != null)
                detail.putExtra(NameListDetailEditActivity.EXTRA_ENTER_DATA, enterResult);

            // Started through the activity, so the result reaches
            // NameListActivity.onActivityResult, which reloads the list on RESULT_OK.
            getActivity().startActivityForResult(detail, 1012);
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Returning true consumes long presses without any action.
            return true;
        }

        @Override
        public void showLoadMoreError(NetworkResponse response) {
            ToastUtil.show(getActivity(), ErrorMessages.getMessage(response.getCode()), Toast.LENGTH_SHORT);
            showData();
        }

        private EnterResult enterResult;

        void openImport() {
            Intent intent = new Intent(getActivity(), ImportActivity.class);
            if (enterResult != null)
                intent.putExtra(ImportActivity.enterDataKey, enterResult);
            // Started from the fragment with request code 1010, unlike the detail screen, which
            // the activity starts.
            startActivityForResult(intent, 1010);
        }

        /**
         * Holds the create time as a string, and stays null until a non-empty page arrives.
         */
        private String lastCreateTime;
    }
}
