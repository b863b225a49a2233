/*
 * Turns InvitedEventItem data into rows for the invited-event list. Rows are recycled through a
 * ViewHolder kept as the view's tag. Every holder field is rewritten on each getView call, so a
 * reused row never keeps another item's text, cover or indicator. getLastAnchor gives the paging
 * anchor of the last loaded item.
 */
package com.jaltelin.baomingba.core.manage.invited;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.utils.TimeFormatUtils;

public class InvitedEventListAdapter extends DataListAdapter<InvitedEventItem> {

    public InvitedEventListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // Returns an empty string when no data is loaded; otherwise returns the final item's
        // anchor, for example index 9 when 10 items are loaded.
        return (mData.size() > 0) ? mData.get(mData.size() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invited_event_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InvitedEventItem item = getItem(i);
        // The xx in the template is replaced by the placeholder text of the item's latest message.
        holder.message.setText("好友 xx 邀请你参加".replace("xx", item.getLatestMsg().getPlaceholder()));
        holder.title.setText(item.getTitle());
        holder.unreadIndicator.setShowNumber(false);

        ImageLoader.getInstance().displayImage(item.getCover(), holder.cover);

        holder.timeLabel.setText(TimeFormatUtils.formatShortDate(item.getBeginTime()));

        String signUpNum = String.valueOf(item.getSignUpCount());
        Spannable spannable = new SpannableString(signUpNum + " 报名");
        int color = mContext.getResources().getColor(R.color.hot_event_signupCnt);
        // Only the count digits are colored: for 25 the span covers indices 0 to 2 and leaves the
        // suffix plain.
        spannable.setSpan(new ForegroundColorSpan(color), 0, signUpNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.signupLabel.setText(spannable);

        // The indicator is set not to show a number, so any positive unread count is shown as 1
        // and zero hides it.
        if (item.getUrDetailMsgCount() > 0) {
            holder.unreadIndicator.setVisibility(View.VISIBLE);
            holder.unreadIndicator.setUnreadCnt(1);
        } else {
            holder.unreadIndicator.setVisibility(View.GONE);
            holder.unreadIndicator.setUnreadCnt(0);
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.message) public TextView message;
        @Bind(R.id.event_title) public TextView title;
        @Bind(R.id.cover) public ImageView cover;
        @Bind(R.id.unread_indicator) public UnreadIndicator unreadIndicator;
        @Bind(R.id.time) public TextView timeLabel;
        @Bind(R.id.signup) public TextView signupLabel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
