/*
 * Shows a ballot's results as a list without dividers, filled by a BallotResultAdapter built from
 * an EventDetailModel and a read-only flag. create or bind stores the data, and the list is set up
 * once the view exists: when inflation finishes, or right away if bind is called after that.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.core.publish.ballot.BallotResultAdapter;
import com.jaltelin.baomingba.model.EventDetailModel;

/**
 * 管理投票选择组件。
 */
public class BallotDetailWidget extends EventComponent {
    BmbListView listView;

    private EventDetailModel detail;
    private boolean readOnly;
    private BallotResultAdapter adapter;


    public static BallotDetailWidget create(EventDetailModel detail, boolean readOnly) {
        BallotDetailWidget widget = new BallotDetailWidget();
        widget.bind(detail, readOnly);
        return widget;
    }

    public void bind(EventDetailModel detail, boolean readOnly) {
        this.detail = detail;
        this.readOnly = readOnly;
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        setupList();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_ballot_detail, container, false);
        // The layout's root view must be a BmbListView, otherwise this cast throws.
        listView = (BmbListView)view;
        return view;
    }

    /**
     * 如果控件未初始化，则初始化，否则作为更新数据通知。
     */
    private void setupAdapter() {
        // The first setup creates and attaches the adapter; later binds hand the new data to the
        // same adapter, so repeated onViewCreated calls do not attach a second adapter.
        if (adapter == null) {
            adapter = new BallotResultAdapter(getContext(), detail, readOnly);
            listView.setAdapter(adapter);
        } else {
            adapter.bind(detail, readOnly);
        }
    }

    private void setupList() {
        listView.setDividerHeight(0);
        setupAdapter();
    }

}
