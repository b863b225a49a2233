package com.jaltelin.baomingba.core.manage.eventMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;

/**
 * One holder is made per inflated row and kept as the row's tag. Its view fields stay null until
 * ButterKnife.bind fills them.
 */
class InvitedEventActivity$InvitedEventFragment$MyAdapter$ViewHolder {
    @Bind(R.id.message)
    public TextView message;
    /**
     * Set before binding, but never read in this class.
     */
    final InvitedEventActivity$InvitedEventFragment$MyAdapter adapter;
    @Bind(R.id.signup)
    public TextView signupLabel;
    @Bind(R.id.time)
    public TextView timeLabel;
    @Bind(R.id.cover)
    public ImageView cover;
    @Bind(R.id.event_title)
    public TextView title;
    @Bind(R.id.unread_indicator)
    public UnreadIndicator unreadIndicator;

    public InvitedEventActivity$InvitedEventFragment$MyAdapter$ViewHolder(InvitedEventActivity$InvitedEventFragment$MyAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
