package com.jaltelin.baomingba.core.moments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.ImageOptions;

/**
 * Holder for the header row: the friend's avatar, cover and name, an empty-list hint, and the
 * unread-message banner.
 */
class MomentsListAdapter$HeadViewHolder {

    @Bind(R.id.cover)
    ImageView cover;

    @Bind(R.id.head)
    ImageView head;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.profile_null_info1)
    TextView profile_null_info;

    @Bind(R.id.unread_msg_flag)
    ViewGroup unread_msg_flag;

    @Bind(R.id.latest_msg_avatar)
    ImageView latest_msg_avatar;

    @Bind(R.id.latest_msg_text)
    TextView latest_msg_text;

    final MomentsListAdapter adapter;

    public MomentsListAdapter$HeadViewHolder(MomentsListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bindData() {
        // With no friendUser set, avatar, cover and name are left as they were.
        if (adapter.friendUser != null) {
            ImageLoader.getInstance().displayImage(adapter.friendUser.getHeadPhoto(), head, ImageOptions.getAvatarOptions());
            ImageLoader.getInstance().displayImage(adapter.friendUser.getCover(), cover);
            name.setText(adapter.friendUser.getDisplayedName());
        }

        // The header is always present because getCount adds one, so the hint is what shows when
        // there are no moments.
        if (adapter.items.size() == 0) {
            profile_null_info.setText(adapter.context.getResources().getString(R.string.friend_circle_null_action1));
            profile_null_info.setVisibility(View.VISIBLE);
        } else {
            profile_null_info.setVisibility(View.GONE);
        }

        // the unread banner is shown only when there are new messages with a known sender
        if (adapter.momentStat == null || adapter.momentStat.getCommentCount() <= 0
                || adapter.momentStat.getCommenter() == null) {
            unread_msg_flag.setVisibility(View.GONE);
        } else {
            unread_msg_flag.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(adapter.momentStat.getCommenter().getHeadPhoto(),
                    latest_msg_avatar, ImageOptions.getAvatarOptions());
            // For example, a count of 3 shows "3条新消息".
            latest_msg_text.setText(adapter.momentStat.getCommentCount() + "条新消息");
        }

    }

    public void bindListeners() {

        HeadClickListener headClickListener = new HeadClickListener(this);
        // Head and name only get a listener once friendUser is set. Listeners set earlier are not
        // cleared.
        if (adapter.friendUser != null) {
            head.setOnClickListener(headClickListener);
            name.setOnClickListener(headClickListener);
        }

        unread_msg_flag.setOnClickListener(new UnreadClickListener(this));

    }
}
