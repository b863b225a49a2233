/*
 * Lists service windows, each row showing an unread count, a title, a message and a fixed cover
 * image. A ServiceWindowPresenter fills the list once on create and again whenever it pushes a new
 * list through showServiceWindows. Tapping a row with unread messages marks it read through the
 * presenter, and a type-1 row then opens the recommended-events screen, passing whether anything
 * was marked. Pressing back first marks type-1 messages read in the local message store.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

import java.util.List;

@Deprecated
public class ServiceWindowActivity extends BMBBaseActivity implements AdapterView.OnItemClickListener, ServiceWindowListView {

    @Bind(R.id.service_item_list)
    ListView mServiceList;

    ServiceWindowListAdapter listAdapter;

    private ServiceWindowPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_window);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        listAdapter = new ServiceWindowListAdapter(this);
        mServiceList.setAdapter(listAdapter);
        mServiceList.setOnItemClickListener(this);

        // Created after the adapter is set, because refresh below hands its list to
        // showServiceWindows, which fills listAdapter.
        presenter = new ServiceWindowPresenter(this);
        setPresenter(presenter);

        presenter.refresh();
    }

    @Override
    public void onBackPressed() {
        // Unread state is cleared before the default back handling finishes the activity.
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
        // needRefresh tells the next screen whether this tap marked anything read; a row with 0
        // unread passes false.
        boolean needRefresh = false;

        if (serviceWindow.getUnreadCnt() > 0) {
            presenter.markRead(serviceWindow);
            needRefresh = true;
        }

        // Only type 1 opens another screen; for other types the tap at most marks the row read.
        if (serviceWindow.getType() == 1) {
            Intent intent = new Intent(this, EventRecommendActivity.class);
            intent.putExtra("INTENT_NEED_REFRESH", needRefresh);
            startActivity(intent);
        }
    }

    public static class ServiceWindowListAdapter extends DataListAdapter<ServiceWindowItem> {

        public ServiceWindowListAdapter(Context context) {
            super(context);
        }

        @Override
        public String getLastAnchor() {
            // This adapter offers no paging anchor and always returns null.
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows reuse their holder through the view tag, so inflating and view lookups happen
            // only for a new row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).
                        inflate(R.layout.item_service_window_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bindItem(getItem(position));
            return convertView;
        }

        public static class ViewHolder {
            @Bind(R.id.unread_indicator)
            UnreadIndicator mUnreadIndicator;
            @Bind(R.id.title)
            TextView mTitle;
            @Bind(R.id.message)
            TextView mMessage;
            @Bind(R.id.cover)
            ImageView mCover;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void bindItem(ServiceWindowItem item) {
                // The cover is always the same recommend icon, whatever the item.
                mUnreadIndicator.setShowNumber(true);
                mUnreadIndicator.setUnreadCnt(item.getUnreadCnt());
                mTitle.setText(item.getTitle());
                mMessage.setText(item.getMessage());
                mCover.setImageResource(R.mipmap.service_window_recommend);
            }
        }
    }
}
