/*
 * Feeds a list view one header row with the total reward count, followed by one row per reward
 * record. getView picks the layout from the row type and reuses convert views. Each item view
 * keeps its ViewHolder in its tag. Position 1, the first reward, also gets a stamp inflated from a
 * ViewStub. Clicking a row opens the rewarder's home page through the adapter's context.
 * imageBaseUrl and rewardCount are set from outside and read whenever a row is bound.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.EventRewardModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.Date;

class RewardListAdapter extends DataListAdapter<EventRewardModel> {

    Context context;
    String imageBaseUrl;
    /**
     * Shown in the header row; it is set separately and does not come from mData.size().
     */
    int rewardCount;

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public RewardListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    final void openUserProfile(String userID) {
        context.startActivity(NavigationUtils.createHomePageIntent(context,userID));
    }

    @Override
    public String getLastAnchor() {
        // Returns null, so the adapter supplies no anchor; the presenter pages by the offset
        // stored in its list model instead.
        return null;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so the count is 1 when mData is empty, and reward i sits
        // at position i+1.
        return mData.size()+1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types let the list recycle header and item views apart, so a convertView handed
        // in always has the layout for its type.
        return position==0? 0:1;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == 0) {
            view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.reward_detail_user_count, parent, false);
            }
            TextView textView = (TextView)view.findViewById(R.id.reward_detail_user_count_text);
            // The count is written ahead of a fixed label, e.g. 12 gives "12" followed by that
            // label.
            textView.setText(rewardCount+"人打赏");
            return view;
        } else {
            ViewHolder holder;
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.reward_detail_list_item, parent, false);
                holder = new ViewHolder(this, view);
                view.setTag(holder);
            }
            else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // Inflating a ViewStub replaces it in the hierarchy, so a reused view no longer finds
            // the stub and looks up the inflated stamp by its own id.
            if (position==1) {
                ViewStub stamp = (ViewStub)view.findViewById(R.id.reward_first_stub);
                View firstStamp;
                if (stamp != null)
                    firstStamp = stamp.inflate();
                else
                    firstStamp = view.findViewById(R.id.reward_first_stamp);
                if (firstStamp!=null)
                    firstStamp.setHasTransientState(true);
            }
            // Shifts past the header: position 1 reads mData index 0.
            EventRewardModel item = mData.get(position-1);
            holder.bind(item, position);
            return view;
        }

    }

    static class ViewHolder {

        final RewardListAdapter adapter;
        View itemView;

        @Bind(R.id.reward_item_head_photo)
        ImageView headPhoto;
        @Bind(R.id.reward_item_user_name)
        TextView userName;
        @Bind(R.id.reward_item_money)
        TextView money;
        @Bind(R.id.reward_item_time)
        TextView time;



        public ViewHolder(RewardListAdapter adapter, View itemView) {
            this.adapter = adapter;
            this.itemView = itemView;
            // Fills the four @Bind fields through the generated ViewBinder.
            ButterKnife.bind(this, itemView);
        }

        public void bind(EventRewardModel item,int position) {
            // With no base URL the item's full image URL is used; otherwise the head photo path is
            // appended to the base, e.g. base "B/" and path "p.jpg" give "B/p.jpg".
            ImageLoader.getInstance().displayImage(adapter.imageBaseUrl == null ? item.getImageUrl(): adapter.imageBaseUrl +item.getHeadPhoto(), headPhoto, ImageUtils.avatarDisplayOptions());
            if (item.getUserName() != null)
                userName.setText(item.getUserName());
            else
                userName.setText("");
            money.setText(item.getCharge() + "元");
            // createTime is taken as epoch milliseconds and shown as month-day hour:minute, with
            // no year.
            time.setText(DateTimeUtils.formatWithPattern(new Date(item.getCreateTime()),"MM-dd HH:mm"));
            // A new listener on each bind, so a recycled row opens the profile of the item it
            // currently shows.
            itemView.setOnClickListener(new RewardUserClickListener(this,item));


        }
    }
}
