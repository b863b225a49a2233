/*
 * Hosts the statistic history list in a single fragment. The fragment is both the list screen and
 * the StatisticHistoryView: it builds a StatisticHistoryPresenter when created and asks it for the
 * first page when its view is built. It asks again on refresh, or with the last item's anchor on
 * load more. The presenter's subscribers call back into showRecords, appendData or the error
 * methods, which update the StatisticHistoryAdapter and the base list's loading state. Tapping an
 * item opens the review list only when that item has sign-ups.
 */
package com.jaltelin.baomingba.core.publish.statistics.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.manage.review.ReviewActivity;
import com.jaltelin.baomingba.model.event.StatisticRecord;

import java.util.List;

public class StatisticHistoryActivity extends BMBBaseActivity {
    StatisticHistoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it into R.id.container, so it is looked up instead of adding a second copy.
        if (savedInstanceState == null) {
            fragment = new StatisticHistoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            fragment = (StatisticHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    public static class StatisticHistoryFragment extends BMBBaseListFragment implements View.OnClickListener, StatisticHistoryView {
        private StatisticHistoryPresenter presenter;
        private StatisticHistoryAdapter adapter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The presenter gets this fragment as its view and is then handed to the base list
            // fragment.
            presenter = new StatisticHistoryPresenter(this);
            setPresenter(presenter);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View ret = super.onCreateView(inflater, container, savedInstanceState);

            initEmptyView(R.layout.empty_statis_history);
            ret.findViewById(R.id.btn_new_statistic).setOnClickListener(this);

            // The loading state is shown before the first request. Because this runs in
            // onCreateView, each rebuilt view issues a new first-page request.
            showInitLoading();
            presenter.loadRecords();
            return ret;
        }

        @Override
        protected void initAdapter() {
            adapter = new StatisticHistoryAdapter(getActivity());
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            presenter.loadRecords();
        }

        @Override
        protected void doLoadMore() {
            // With an empty list the adapter returns an empty string, and that string is sent as
            // the anchor.
            String anchor = adapter.getLastAnchor();
            presenter.loadMoreRecords(anchor);
        }

        @Override
        protected void doReload() {

        }

        @Override
        public void onClick(View v) {
            // 暂时只有发起统计的按钮, 直接关掉这个界面
            getActivity().finish();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StatisticRecord record = adapter.getItem(position);
            // A record with zero sign-ups only shows a toast. Any other count starts
            // ReviewActivity with the record id and category 2.
            if (record.getSignUpCount() == 0) {
                // no signup, don't go to review list
                ToastUtil.show(getActivity(), R.string.statistic_history_item_click, 0);
            } else {
                // selected the signup list view
                Intent i = new Intent(getActivity(), ReviewActivity.class);
                i.putExtra("INTENT_EVENT_ID", record.getId());
                i.putExtra("INTENT_EVENT_CATEGORY", 2);
                startActivity(i);
            }
        }

        @Override
        public void appendData(List<StatisticRecord> records, boolean maybeMore) {
            adapter.appendData(records);
            adapter.notifyDataSetChanged();
            // Completion is reported after the adapter is refreshed, passing on whether a full
            // page came back.
            notifyLoadMoreComplete(maybeMore);
        }

        @Override
        public void showRecords(List<StatisticRecord> records, boolean maybeMore) {
            adapter.resetData(records);
            adapter.notifyDataSetChanged();
            // More pages are assumed when the first page holds at least 10 records, the
            // presenter's page size; for example, 10 records enable load more and 9 do not.
            showData(records.size() >= 10);
        }

        @Override
        public void showRefreshError(String errorMsg) {
            showError();
            ToastUtil.show(getActivity(), "加载出错 " + errorMsg, 0);
        }

        @Override
        public void showLoadMoreError(String errorMsg) {
            // Unlike a refresh error, this leaves the adapter's data as it is and reports the
            // failed load to the base list.
            notifyLoadMoreFail();
            ToastUtil.show(getActivity(), "加载出错 " + errorMsg, 0);
        }
    }
}
