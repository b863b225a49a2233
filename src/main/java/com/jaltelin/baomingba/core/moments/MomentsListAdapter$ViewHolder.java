package com.jaltelin.baomingba.core.moments;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ExpandableTextLayout;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.model.moment.MomentCommentModel;
import com.jaltelin.baomingba.model.MomentEventModel;
import com.jaltelin.baomingba.utils.DateFormatter;

import java.util.List;

/**
 * Holder for one moment row. It is reused across moments, so every bind must overwrite or reset
 * each view and flag it touches.
 */
class MomentsListAdapter$ViewHolder {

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


    public MomentsListAdapter$ViewHolder(MomentsListAdapter adapter, View view) {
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
