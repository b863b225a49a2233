package com.jaltelin.baomingba.core.moments;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.component.customView.ExpandableTextLayout;
import com.jaltelin.baomingba.model.moment.MomentCommentModel;
import com.jaltelin.baomingba.utils.DateFormatter;
import com.jaltelin.baomingba.utils.ImageOptions;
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

    private void bindImages(MomentEventModel momentEvent, ViewHolder holder) {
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
            HeadViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.moments_top, parent, false);
                holder = new HeadViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeadViewHolder) convertView.getTag();
            }

            holder.bindData();
            holder.bindListeners();
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.activity_friend_circle_item, parent, false);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Shift by one for the header row.
            MomentEventModel moment = getItem(position - 1);

            holder.bind(moment, position);
            bindImages(moment, holder);
            holder.bindActions(moment);

        }
        return convertView;
    }

    /**
     * Holder for one moment row. It is reused across moments, so every bind must overwrite or reset
     * each view and flag it touches.
     */
    static class ViewHolder {

        @Bind(R.id.fc_signup_cnt)
        TextView fc_signup_cnt;

        @Bind(R.id.fc_user_name)
        TextView fc_user_name;

        @Bind(R.id.expandLayout)
        ExpandableTextLayout fc_share_text_layout;

        @Bind(R.id.fc_event_title)
        TextView fc_event_title;

        @Bind(R.id.fc_actvity_role)
        TextView fc_activity_role;

        @Bind(R.id.fc_image_group)
        GridLayout fc_image_group;

        @Bind(R.id.fc_city)
        TextView fc_city;

        @Bind(R.id.fc_publishTimestamp)
        TextView fc_event_begintime;

        @Bind(R.id.fc_timestamp)
        TextView fc_act_time;

        @Bind(R.id.fc_user_img)
        ImageView fc_user_avatar;

        @Bind(R.id.fc_remove)
        TextView fc_remove;

        @Bind(R.id.action_like)
        ImageView fc_action_like;

        @Bind(R.id.moment_liked_list)
        TextView fc_liked_list;

        @Bind(R.id.moment_interaction_layout)
        ViewGroup fc_interaction_area;

        // 本人是否对当前 moment 点过赞
        boolean likedByMe = false;
        boolean pending = false;

        final MomentsListAdapter adapter;


        public ViewHolder(MomentsListAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Builds a heart image followed by commenter names, each name a separate click target. With
         * names A and B, the names part is " A , B" and the heart part is "p " (length 2). The spans
         * then cover [2,5) and [6,8).
         */
        private CharSequence buildLikedText(List<MomentCommentModel> comments) {

            int startIndex;
            ImageSpan span = new ImageSpan(adapter.context, R.mipmap.moment_list_liked);

            // using a placeholder "p " , placing ImageSpan on it
            SpannableString heart = new SpannableString("p ");
            heart.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // the names after the [heart]
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < comments.size(); i++) {
                MomentCommentModel comment = comments.get(i);
                // Every commenter id must be present in userMap.
                nameBuilder.append(" " + adapter.userMap.get(comment.getFromUserId()).getDisplayedName());
                if (i != comments.size() - 1) {
                    nameBuilder.append(" ,");
                }
            }


            String nameString = nameBuilder.toString();

            // copy heart span and append the names
            SpannableStringBuilder ssb = new SpannableStringBuilder(heart);
            ssb.append(nameString);

            startIndex = 0;
            // apply Clickable Span to individual names
            for (int i = 0; i < comments.size(); i++) {
                MomentCommentModel comment = comments.get(i);
                // Names are split on commas, so this relies on display names containing no comma.
                int idx = nameString.indexOf(',', startIndex);
                if (idx == -1) {
                    idx = nameString.length();
                }
                ssb.setSpan(new CommentClickListener(this, comment), startIndex + heart.length(),
                        idx + heart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                startIndex = idx + 1;
            }

            return ssb;
        }

        private void bindComments(MomentEventModel moment) {
            // Reset, because the holder may still carry the flag from a previous moment.
            likedByMe = false;

            List<MomentCommentModel> comments = moment.getComments();
            if (comments == null || comments.size() == 0) {
                fc_interaction_area.setVisibility(View.GONE);
            } else {
                fc_interaction_area.setVisibility(View.VISIBLE);
                for (MomentCommentModel comment : comments) {
                    // Any comment from the current user counts as a like by that user.
                    if (comment.getFromUserId().equals(AccountManager.getInstance().getAccountInfo().getUserId())) {
                        likedByMe = true;
                        break;
                    }
                }
            }
        }

        private void bindLikes(MomentEventModel moment) {
            List<MomentCommentModel> comments = moment.getComments();
            // Needed for the clickable spans in the liked text to receive taps.
            fc_liked_list.setMovementMethod(LinkMovementMethod.getInstance());
            if (comments != null && comments.size() != 0) {
                CharSequence likedText = buildLikedText(comments);
                fc_liked_list.setText(likedText);
            } else {
                // Clears names left from a recycled row.
                fc_liked_list.setText("");
            }
        }

        public void bindActions(MomentEventModel moment) {
            FriendUserModel user = adapter.userMap.get(moment.getUserId());

            EventClickListener eventClickListener = new EventClickListener(this, moment);
            fc_event_title.setOnClickListener(eventClickListener);
            fc_image_group.setOnClickListener(eventClickListener);

            UserClickListener userClickListener = new UserClickListener(this, user);
            fc_user_avatar.setOnClickListener(userClickListener);
            fc_user_name.setOnClickListener(userClickListener);

            fc_remove.setOnClickListener(new RemoveClickListener(this, moment));
            fc_action_like.setOnClickListener(new LikeClickListener(this, moment));
        }

        public void bind(MomentEventModel moment, int position) {
            FriendUserModel user = adapter.userMap.get(moment.getUserId());

            fc_signup_cnt.setText(moment.getSignUpCount() + "");
            fc_user_name.setText(user.getDisplayedName());

            // Position is the list position, header included, and is the key into expandStates.
            fc_share_text_layout.setText(moment.getShareTxt(), adapter.expandStates, position);

            fc_event_title.setText(moment.getTitle());
            fc_activity_role.setText(moment.getEventRoleMomentLabel());
            fc_city.setText(moment.getCity());
            fc_act_time.setText(DateFormatter.formatActTime(moment.getActTime()));
            fc_event_begintime.setText(DateFormatter.formatBeginTime(moment.getBeginTime()));

            ImageLoader.getInstance().displayImage(user.getHeadPhoto(), fc_user_avatar);

            if (moment.getUserId().equals(adapter.currentUser.getUserId())) {
                // current user equals owner of moment
                fc_remove.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same for own and other moments.
                fc_remove.setVisibility(View.INVISIBLE);
            }

            // bindComments must run before setSelected, because it computes likedByMe.
            bindComments(moment);
            bindLikes(moment);

            fc_action_like.setSelected(likedByMe);

        }


    }

    /**
     * Holder for the header row: the friend's avatar, cover and name, an empty-list hint, and the
     * unread-message banner.
     */
    static class HeadViewHolder {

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

        public HeadViewHolder(MomentsListAdapter adapter, View view) {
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
}
