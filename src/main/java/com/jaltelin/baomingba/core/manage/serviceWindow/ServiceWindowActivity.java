package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

import java.util.List;

/**
 * Lists service windows from the local repository. Tapping one marks it read and opens its screen.
 */
@Deprecated
public class ServiceWindowActivity extends BMBBaseActivity implements AdapterView.OnItemClickListener, ServiceWindowListView {

    @Bind(R.id.service_item_list)
    ListView mServiceList;

    ServiceWindowActivity$ServiceWindowListAdapter listAdapter;

    private ServiceWindowPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_window);
        ButterKnife.bind(this);

        listAdapter = new ServiceWindowActivity$ServiceWindowListAdapter(this);
        mServiceList.setAdapter(listAdapter);
        mServiceList.setOnItemClickListener(this);

        presenter = new ServiceWindowPresenter(this);
        setPresenter(presenter);

        // Loads synchronously from the repository as soon as the view is bound.
        presenter.refresh();
    }

    @Override
    public void onBackPressed() {
        // Clears type-1 unread counts before the activity finishes.
        presenter.clearUnread();
        super.onBackPressed();
    }

    @Override
    public void showServiceWindows(List<ServiceWindowItem> serviceWindows) {
        listAdapter.resetData(serviceWindows);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceWindowItem serviceWindow = listAdapter.getItem(position);
        boolean needRefresh = false;

        // Only windows with unread messages are marked read. The flag tells the next screen
        // whether to refetch.
        if (serviceWindow.getUnreadCnt() > 0) {
            presenter.markRead(serviceWindow);
            needRefresh = true;
        }

        // Only type 1 opens a screen; other types are marked read but nothing opens.
        if (serviceWindow.getType() == 1) {
            Intent intent = new Intent(this, EventRecommendActivity.class);
            intent.putExtra("INTENT_NEED_REFRESH", needRefresh);
            startActivity(intent);
        }
    }
}
