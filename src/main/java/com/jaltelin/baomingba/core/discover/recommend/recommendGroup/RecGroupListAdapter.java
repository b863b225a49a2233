package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.discover.RecGroupModel;

/**
 * Rows are paged by anchor; getLastAnchor feeds the next page request.
 */
public class RecGroupListAdapter extends DataListAdapter<RecGroupModel> {

    FollowListener listener;

    Context context;

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public RecGroupListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getLastAnchor() {
        if (mData != null && mData.size() > 0) {
            return mData.get(mData.size() - 1).getAnchor();
        }
        // Returned when nothing has loaded yet.
        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecGroupListAdapter$ViewHolder viewHolder;
        // Recycled rows keep their holder in the view tag, so views are looked up only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special_group_list, parent, false);
            viewHolder = new RecGroupListAdapter$ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecGroupListAdapter$ViewHolder) convertView.getTag();
        }
        final RecGroupModel groupModel = getItem(position);
        viewHolder.bindData(groupModel);
        // A new listener on each bind ties clicks to this row's current model.
        viewHolder.followAction.setOnClickListener(new FollowClickListener(this, groupModel));
        return convertView;
    }

    /**
     * 更新item的关注数据，并刷新view
     */
    public void updateFollowState(ListView listView, String groupId, boolean follow) {
        // Only the first matching id changes. The row is refreshed even when nothing matched.
        for (RecGroupModel groupModel : mData) {
            if (!groupModel.getId().equals(groupId)) {
                continue;
            }
            if (follow) {
                groupModel.setFollowed(1);
            } else {
                groupModel.setFollowed(0);
            }
            break;
        }
        refreshItemView(listView, groupId);
    }

    @Override
    public long getItemId(int position) {
        try {
            // The id hash lets refreshItemView find a row by group id. A null id falls back to the
            // position.
            return mData.get(position).getId().hashCode();
        } catch (NullPointerException e) {
            return position;
        }
    }

    private void refreshItemView(ListView listView, String groupId) {
        if (listView == null) {
            return;
        }
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();

        for (int index = first; index <= last; index++) {
            final int hashcode = groupId.hashCode();
            final long itemIdAtPosition = listView.getItemIdAtPosition(index);
            // The int hash widens to long, so it equals the id that getItemId returned.
            if (hashcode == itemIdAtPosition) {
                // Child index counts from the first visible row: first 3 and a match at 5 give
                // child 2.
                View view = listView.getChildAt(index - first);
                getView(index, view, listView);
                break;
            }
        }
    }
}
