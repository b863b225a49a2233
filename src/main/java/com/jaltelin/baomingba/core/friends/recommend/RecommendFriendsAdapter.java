/*
 * Backs the recommendation grid. It holds the friend models and a list of selected positions that
 * the activity reads when submitting. setData preselects every row. Tapping a row or its checkbox
 * toggles that position and redraws, and getView marks each checkbox from the same list. Selection
 * is stored by position, not by user id, so it stays meaningful only while the order of friends is
 * unchanged.
 */
package com.jaltelin.baomingba.core.friends.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.RecommendFriendModel;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<RecommendFriendModel> friends;
    /**
     * Indexes into friends, in the order they were selected. Duplicates never occur: setData adds
     * distinct indexes, and toggleSelection adds only when a position is absent.
     */
    private List<Integer> selectedPositions;

    public RecommendFriendsAdapter(Context context) {
        this.context = context;
        friends = new ArrayList<>();
        selectedPositions = new ArrayList<>();
    }

    /**
     * Appends to any rows already held but selects only positions 0 to n-1 of the new list; for
     * example, four friends give selections [0, 1, 2, 3].
     */
    public void setData(List<RecommendFriendModel> friendsList) {
        friends.addAll(friendsList);
        //默认选中全部好友
        selectedPositions.clear();
        for (int i = 0; i < friendsList.size(); i++) {
            selectedPositions.add(i);
        }
    }

    /**
     * Maps each selected position to its user id in selection order; with selections [2, 0], the
     * result is the ids of friend 2 and then friend 0.
     */
    public List<String> getSelectedUserIds() {
        List<String> userIds = new ArrayList<>();
        for (Integer position : selectedPositions) {
            userIds.add(friends.get(position).getUserId());
        }

        return userIds;
    }

    void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            // The cast makes List.remove(Object) drop the matching value. remove(int) would
            // instead drop whatever entry sits at that index.
            selectedPositions.remove((Integer) position);
        } else {
            selectedPositions.add(position);
        }

        // Redraws the grid so getView repaints the checkbox state.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final RecommendFriendModel item = friends.get(position);
        // Inflates the cell and caches its child views once; recycled cells reuse the holder
        // stored in the view tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_recommend_friends, null);
            holder = new ViewHolder(this);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.recommend_friends_head);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.recommend_friends_checkbox);
            holder.nickname = (TextView) convertView.findViewById(R.id.recommend_friends_nickname);
            convertView.setTag(holder);
        } else {
            //reuse view and incoming viewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar is a square 10% of screen height on each side, for example 192 by 192 pixels
        // on a 1920-pixel-tall screen.
        holder.avatar.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (SharedState.screenHeight * 0.1f),
                (int) (SharedState.screenHeight * 0.1f)));
        ImageLoader.getInstance().displayImage(item.getHeadPhoto(), holder.avatar);
        holder.nickname.setText(item.getUserName());

        // Selected state is read from selectedPositions, so a recycled view shows the state of the
        // position it now displays.
        holder.checkBox.setSelected(selectedPositions.contains(position));
        // Listeners are rebuilt on every bind because a recycled view may now show a different
        // position.
        holder.checkBox.setOnClickListener(new PositionClickListener(this, position));

        convertView.setOnClickListener(new ItemClickListener(this, position));

        return convertView;
    }
}
