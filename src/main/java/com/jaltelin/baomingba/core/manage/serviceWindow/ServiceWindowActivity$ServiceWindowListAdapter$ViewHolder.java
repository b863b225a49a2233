package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

public class ServiceWindowActivity$ServiceWindowListAdapter$ViewHolder {
    @Bind(R.id.unread_indicator)
    UnreadIndicator mUnreadIndicator;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.message)
    TextView mMessage;
    @Bind(R.id.cover)
    ImageView mCover;

    /**
     * All four fields are bound here, before bindItem can touch them.
     */
    public ServiceWindowActivity$ServiceWindowListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindItem(ServiceWindowItem item) {
        // The count is always shown as a number. The cover is one fixed icon for every item,
        // whatever the item holds.
        mUnreadIndicator.setShowNumber(true);
        mUnreadIndicator.setUnreadCnt(item.getUnreadCnt());
        mTitle.setText(item.getTitle());
        mMessage.setText(item.getMessage());
        mCover.setImageResource(R.mipmap.service_window_recommend);
    }
}
