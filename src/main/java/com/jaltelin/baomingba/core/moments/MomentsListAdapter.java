package com.jaltelin.baomingba.core.moments;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BaseListAdapter;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.data.file.schema.MomentStat;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.model.MomentEventModel;
import com.jaltelin.baomingba.model.PersonInfo1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter with one header row at list position 0, followed by one row per moment. List position p
 * shows items[p - 1].
 */
public class MomentsListAdapter extends BaseListAdapter<MomentEventModel> {
    Context context;
    private final int width;
    PersonInfo1 currentUser;
    Map<String, FriendUserModel> userMap = new HashMap<>();

    FriendUserModel friendUser;
    MomentStat momentStat;
    /**
     * Expanded or collapsed state of each share text, keyed by list position, so the state
     * survives view recycling.
     */
    SparseBooleanArray expandStates;
    MomentDataListener listener;


    public MomentsListAdapter(Context ctx, int width) {
        super(ctx);
        this.context = ctx;
        this.width = width;
        expandStates = new SparseBooleanArray();
        // Read once at construction. A later account change is not seen by this adapter.
        currentUser = AccountManager.getInstance().getAccountInfo();
    }

    private void bindImages(MomentEventModel momentEvent, MomentsListAdapter$ViewHolder holder) {
        GridLayout imageGroup = holder.fc_image_group;
        List<String> photoUrls = momentEvent.getPhotos();
        if (photoUrls == null || photoUrls.size() == 0) {
            imageGroup.removeAllViews();
            return;
        }

        // A recycled row's grid still holds the previous moment's images, so clear it before
        // adding new ones.
        if (imageGroup.getChildCount() > 0) {
            imageGroup.removeAllViews();
        }

        int count = photoUrls.size();
        // At most 9 images are shown, in a 3 x 3 grid. Extra URLs are ignored.
        for (int index = 0; index < Math.min(count, 9); index++) {
            String imageUrl = photoUrls.get(index);
            ImageView iv = new ImageView(context);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            if (count > 1) {
                imageGroup.setColumnCount(3);
                // Integer division comes first, so the width is rounded down to whole hundreds.
                // For example, 1080 or 1099 both give 10 * 22 = 220 px. A width under 100 gives 0.
                layoutParams.width = width / 100 * 22;
                layoutParams.height = width / 100 * 22;
                layoutParams.setMargins(5, 5, 5, 5);
                // Rows start at 1. Indexes 0-2 go to row 1, 3-5 to row 2 and 6-8 to row 3.
                layoutParams.rowSpec = GridLayout.spec((index + 3) / 3);
                layoutParams.columnSpec = GridLayout.spec((index % 3));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(layoutParams);
            } else {
                imageGroup.setColumnCount(1);
                // A single image spans the full width at 31% of the width in height, and is
                // aligned to the top-left rather than cropped.
                layoutParams.height = width / 100 * 31;
                layoutParams.width = GridLayout.LayoutParams.MATCH_PARENT;
                layoutParams.rowSpec = GridLayout.spec((index + 3) / 3);
                layoutParams.columnSpec = GridLayout.spec((index % 3));
                iv.setScaleType(ImageView.ScaleType.FIT_START);
                iv.setLayoutParams(layoutParams);
            }
            imageGroup.addView(iv);
            ImageLoader.getInstance().displayImage(imageUrl, iv);
        }
    }

    public FriendUserModel getFriendUser() {
        return this.friendUser;
    }

    public void setListener(MomentDataListener listener) {
        this.listener = listener;
    }

    public void setMomentStat(MomentStat momentStat) {
        this.momentStat = momentStat;
        notifyDataSetChanged();
    }

    public void setFriendUser(FriendUserModel user) {
        this.friendUser = user;
        notifyDataSetChanged();
    }

    public void setUserMap(Map<String, FriendUserModel> userMap) {
        // Does not refresh the list. The map must hold every moment owner and commenter id,
        // because the row holders dereference lookups without a null check.
        this.userMap = userMap;
    }

    @Override
    public String getDefaultText() {
        return null;
    }

    @Override
    public int getCount() {
        // one extra row for the header
        return items.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Must agree with getViewTypeCount. Recycled views are only reused within the same type, which
     * makes the tag casts in getView hold.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        if (type == 0) {
            MomentsListAdapter$HeadViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.moments_top, parent, false);
                holder = new MomentsListAdapter$HeadViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (MomentsListAdapter$HeadViewHolder) convertView.getTag();
            }

            holder.bindData();
            holder.bindListeners();
        } else {
            MomentsListAdapter$ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.activity_friend_circle_item, parent, false);
                holder = new MomentsListAdapter$ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (MomentsListAdapter$ViewHolder) convertView.getTag();
            }

            // Shift by one for the header row.
            MomentEventModel moment = getItem(position - 1);

            holder.bind(moment, position);
            bindImages(moment, holder);
            holder.bindActions(moment);

        }
        return convertView;
    }
}
