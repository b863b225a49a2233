package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for the message center list. Row 0 is always the header with the recommend counters.
 * Data items start at row 1, so every data lookup uses position - 1.
 */
public class MessageCenterAdapter extends DataListAdapter<MessageCenterItem> implements View.OnClickListener {

    private LoadStateListener listener;

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    public void setListener(LoadStateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the create time of the last item in the list as a string. Returns an empty string
     * when nothing is loaded.
     */
    @Override
    public String getLastAnchor() {
        if ((mData != null) && (mData.size() > 0)) {
            return String.valueOf(mData.get(mData.size() - 1).getCreateTime());
        } else {
            return "";
        }
    }

    /**
     * If a message with the same msgId is already present, it is merged into that entry, so
     * repeated pushes never duplicate a row. A new id goes to index 0. When the list is null, it
     * is created with this message as its only entry.
     */
    public void addMessage(MessageCenterItem messageCenterItem) {
        if (mData != null) {
            for (int        i = 0; i < mData.size(); i++) {
                if ((mData.get(i) != null) && (mData.get(i).getMsgId() == messageCenterItem.getMsgId())) {
                    mData.get(i).mergeMessage(messageCenterItem);
                    return;
                }
            }
            mData.add(0, messageCenterItem);
        } else {
            mData = new ArrayList<>();
            mData.add(messageCenterItem);
        }
    }

    /**
     * Only type 7 items match, which are the rows drawn with the refund-apply layout. Status 1
     * makes that row show the refunded label, and the change is also saved to the unread cache.
     * Every matching item is updated, not just the first.
     */
    public void markRefundRead(int refundId) {
        if (mData != null) {
            for (MessageCenterItem messageCenterItem : mData) {
                if ((messageCenterItem.getType() == 7) && (messageCenterItem.getRefundId() == refundId)) {
                    messageCenterItem.setStatus(1);
                    MessageCenterUnread.getInstance().saveMessage(messageCenterItem);
                }
            }
        }
    }

    /**
     * Works like markRefundRead, but for type 14 items matched by msgId. Status 1 shows the
     * processed label when the item has no user id.
     */
    public void markRecommendRead(int msgId) {
        if (mData != null) {
            for (MessageCenterItem item : mData) {
                if ((item.getType() == 14) && (item.getMsgId() == msgId)) {
                    item.setStatus(1);
                    MessageCenterUnread.getInstance().saveMessage(item);
                }
            }
        }
    }

    /**
     * Removes only the first item with this msgId. Returning right after the removal stops the
     * for-each loop from running over the changed list.
     */
    public void removeMessage(int msgId) {
        if (mData != null) {
            for (MessageCenterItem item : mData) {
                if (item.getMsgId() == msgId) {
                    mData.remove(item);
                    return;
                }
            }
        }
    }

    // the header row comes first; with no data an empty-view row follows it
    @Override
    public int getCount() {
        if ((mData == null) || (mData.size() == 0)) {
            return 2;
        } else {
            // For example, three items give four rows, and rows 1 to 3 map to items 0 to 2.
            return mData.size() + 1;
        }
    }

    private static final int VIEW_TYPE_NORMAL = 0;

    private static final int VIEW_TYPE_CANVASS = 1;

    private static final int VIEW_TYPE_REFUND_APPLY = 2;

    private static final int VIEW_TYPE_HEADER = 3;

    private static final int VIEW_TYPE_EMPTY = 4;

    /**
     * Must equal the number of VIEW_TYPE constants, because every returned type other than -1 has
     * to lie between 0 and this count minus one.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (((mData == null) || (mData.size() == 0)) && (position == 1)) {
            return VIEW_TYPE_EMPTY;
        } else {
            MessageCenterItem item = getItem(position - 1);
            if (item == null) {
                // -1 is the framework's ignore type. Rows with it are never recycled, and getView
                // gives them a blank view. A type with no layout below falls through to the same
                // value.
                return -1;
            } else {
                int type = item.getType();
                // These types share one layout and are told apart again in the switch in getView.
                // A type added here also needs a case there.
                if (type == 2 || type == 1 || type == 3 || type == 8 || type == 9 || type == 10 || type == 11
                        || type == 12 || type == 13 || type == 14 || type == 15) {
                    return VIEW_TYPE_NORMAL;
                } else if (type == 4) {
                    return VIEW_TYPE_CANVASS;
                } else if (type == 7) {
                    return VIEW_TYPE_REFUND_APPLY;
                }
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.message_center_header, parent, false);
                }
                // The header view is reused as it is, but the counts are read again on every call,
                // so they follow each notifyDataSetChanged.
                View eventWrapper = convertView.findViewById(R.id.recommend_event_wrapper);
                View articleWrapper = convertView.findViewById(R.id.recommend_article_wrapper);
                UnreadIndicator eventIndicator = (UnreadIndicator) convertView.findViewById(R.id.recommend_event_unread_indicator);
                UnreadIndicator articleIndicator = (UnreadIndicator) convertView.findViewById(R.id.recommend_article_unread_indicator);
                eventIndicator.setShowNumber(true);
                articleIndicator.setShowNumber(true);
                eventIndicator.setUnreadCnt(MessageCenterUnread.getInstance().getRecommendEventUnreadCount());
                articleIndicator.setUnreadCnt(MessageCenterUnread.getInstance().getRecommendArticleUnreadCount());
                eventWrapper.setOnClickListener(this);
                articleWrapper.setOnClickListener(this);
                return convertView;
            case VIEW_TYPE_REFUND_APPLY:
                MessageCenterAdapter.ViewHolder holder5;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center_apply_refund, parent, false);
                    holder5 = new MessageCenterAdapter.ViewHolder(mContext, convertView);
                    convertView.setTag(holder5);
                } else {
                    holder5 = (MessageCenterAdapter.ViewHolder) convertView.getTag();
                }
                MessageCenterItem item5 = getItem(position - 1);
                if (item5 != null) {
                    // reasonText is not bound by ButterKnife because only this layout has it. It
                    // must be set before bindRefundApply, which uses it without a null check.
                    holder5.reasonText = (TextView) convertView.findViewById(R.id.message_reason);
                    holder5.bindRefundApply(item5);
                }
                return convertView;
            case VIEW_TYPE_NORMAL:
                MessageCenterAdapter.ViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center, parent, false);
                    holder = new MessageCenterAdapter.ViewHolder(mContext, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (MessageCenterAdapter.ViewHolder) convertView.getTag();
                }
                MessageCenterItem item = getItem(position - 1);
                if (item != null) {
                    // Types 12 and 13 render the same way through bindPlainMessage.
                    switch (item.getType()) {
                        case 1:
                            holder.bindReward(item);
                            break;
                        case 2:
                            holder.bindPublish(item);
                            break;
                        case 3:
                            holder.bindRefund(item);
                            break;
                        case 8:
                            holder.bindEventNotice(item);
                            break;
                        case 9:
                            holder.bindTitleSubtitle(item);
                            break;
                        case 10:
                            holder.bindTitleSubtitleDetail(item);
                            break;
                        case 11:
                            holder.bindCoverEvent(item);
                            break;
                        case 12:
                            holder.bindPlainMessage(item);
                            break;
                        case 13:
                            holder.bindPlainMessage(item);
                            break;
                        case 14:
                            holder.bindVerifiedEvent(item);
                            break;
                        case 15:
                            holder.bindExportList(item);
                            break;
                    }
                }
                return convertView;
            case VIEW_TYPE_CANVASS:
                MessageCenterAdapter.ViewHolder holder3;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center_canvass, parent, false);
                    holder3 = new MessageCenterAdapter.ViewHolder(mContext, convertView);
                    convertView.setTag(holder3);
                } else {
                    holder3 = (MessageCenterAdapter.ViewHolder) convertView.getTag();
                }

                MessageCenterItem item3 = getItem(position - 1);
                if (item3 != null) {
                    // rankText likewise exists only in the canvass layout. bindRank skips it when
                    // it is null.
                    holder3.rankText = (TextView) convertView.findViewById(R.id.current_rank);
                    holder3.bindRank(item3);
                }
                return convertView;
            case VIEW_TYPE_EMPTY:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.message_center_empty_view, parent, false);
                }
                return convertView;
            default:
                // Rows of type -1 get a fresh empty view every time, and nothing is recycled for
                // them.
                return new View(mContext);
        }
    }

    @Override
    public void onClick(View v) {
        // Header clicks are ignored until setListener has been called.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.recommend_event_wrapper:
                    listener.onLoadEnd();
                    break;
                case R.id.recommend_article_wrapper:
                    listener.onLoadStart();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One holder class serves the normal, canvass and refund-apply layouts. Each of them must
     * therefore contain all six bound ids, or binding fails when the holder is created.
     */
    public static class ViewHolder {

        @Bind(R.id.message_time)
        TextView messageTime;

        @Bind(R.id.message_content)
        TextView messageContent;

        @Bind(R.id.message_cover)
        ImageView messageCover;

        @Bind(R.id.event_title)
        TextView eventTitle;

        @Bind(R.id.check_detail)
        TextView checkDetail;

        @Bind(R.id.check_detail_icon)
        ImageView checkDetailIcon;

        TextView rankText;

        TextView reasonText;

        /**
         * Compiled once and shared by all holders. It matches digits, one more character, one or
         * two digits, then 元.
         */
        private static final Pattern pricePattern = Pattern.compile("\\d+.\\d{1,2}元");

        Context context;

        public ViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            this.context = context;
        }

        final void bindReward(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            Matcher matcher = pricePattern.matcher(messageCenterItem.getMessage());
            int start=0, end=0, matchGroup=0;
            // the last price in the message gets highlighted
            while (matcher.find()) {
                matchGroup++;
                start = matcher.start();
                end = matcher.end();
            }
            // For example, in a message holding 12.50元 and later 3.8元, only the 3.8元 span is
            // coloured.
            if (matchGroup > 0) {
                SpannableString contentSSB = new SpannableString(messageCenterItem.getMessage());
                contentSSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_cost)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                messageContent.setText(contentSSB);
            } else {
                messageContent.setText(messageCenterItem.getMessage());
            }
            // Visibility is set explicitly because this layout is shared with binds that hide the
            // cover. A recycled row would otherwise keep it hidden.
            messageCover.setVisibility(View.VISIBLE);
            messageCover.setImageResource(R.mipmap.reward_message_center);
            eventTitle.setText(messageCenterItem.getTitle());
            checkDetail.setText("立即查看");
        }

        public void bindPublish(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            messageCover.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageCenterItem.getCover(), messageCover, ImageUtils.eventCoverOptions());
            eventTitle.setText(messageCenterItem.getTitle());
            checkDetail.setText("马上发布");
        }

        public void bindRefund(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            // Status 0 and 1 pick the failure and success texts. Any other status clears the line
            // so text from a recycled row does not remain.
            if (messageCenterItem.getStatus() == 0) {
                messageContent.setText("提现失败");
            } else if (messageCenterItem.getStatus() == 1) {
                messageContent.setText("提现成功");
            } else {
                messageContent.setText("");
            }
            messageCover.setVisibility(View.GONE);
            eventTitle.setText(messageCenterItem.getMessage());
            checkDetail.setText("立即查看");
        }

        public void bindRank(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            ImageLoader.getInstance().displayImage(messageCenterItem.getCover(),
                    messageCover, ImageUtils.ballotPicOptions());
            eventTitle.setText(messageCenterItem.getTitle());
            if (rankText != null) {
                // The prefix is 5 chars (four characters and a space), so the span from index 5
                // colours only the rank. For example, rank 12 gives a 7-char string and a span
                // from 5 to 7.
                String rankMessage = "当前排名 " + messageCenterItem.getRank();
                SpannableString ssb = new SpannableString(rankMessage);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_cost)), 5, rankMessage.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                rankText.setText(ssb);
            }
            checkDetail.setText("立即查看");
        }

        public void bindRefundApply(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            messageCover.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageCenterItem.getCover(), messageCover, ImageUtils.eventCoverOptions());
            eventTitle.setText(messageCenterItem.getTitle());
            reasonText.setText("取消原因：" + messageCenterItem.getReason());
            // Both branches set text, colour and icon. Otherwise a recycled row would keep the
            // previous item's colour and icon.
            if (messageCenterItem.getStatus() == 1) {
                checkDetail.setText("已退款");
                checkDetail.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
                checkDetailIcon.setImageResource(R.mipmap.check_detail_disabled);
            } else {
                checkDetail.setText("待处理");
                checkDetail.setTextColor(ContextCompat.getColor(context, R.color.accent_orange));
                checkDetailIcon.setImageResource(R.mipmap.check_detail);
            }
        }

        public void bindEventNotice(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            messageCover.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageCenterItem.getCover(), messageCover, ImageUtils.eventCoverOptions());
            eventTitle.setText(messageCenterItem.getTitle());
            checkDetail.setText("立即查看");
        }

        public void bindTitleSubtitle(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            // Title and message swap places compared with the other binds: the title goes in the
            // content line, the message in the title line.
            messageContent.setText(messageCenterItem.getTitle());
            messageCover.setVisibility(View.GONE);
            eventTitle.setText(messageCenterItem.getMessage());
            checkDetail.setText("立即查看");
        }

        /**
         * Produces the same display as bindTitleSubtitle.
         */
        public void bindTitleSubtitleDetail(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getTitle());
            messageCover.setVisibility(View.GONE);
            eventTitle.setText(messageCenterItem.getMessage());
            checkDetail.setText("立即查看");
        }

        public void bindCoverEvent(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            messageCover.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageCenterItem.getCover(), messageCover, ImageUtils.eventCoverOptions());
            eventTitle.setText(messageCenterItem.getTitle());
            checkDetail.setText("立即查看");
        }

        public void bindPlainMessage(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            messageCover.setVisibility(View.GONE);
            eventTitle.setText(messageCenterItem.getTitle());
            checkDetail.setText("立即查看");
        }

        public void bindVerifiedEvent(MessageCenterItem messageCenterItem) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(messageCenterItem.getCreateTime()), "MM月dd日 HH:mm"));
            messageContent.setText(messageCenterItem.getMessage());
            messageCover.setVisibility(View.GONE);
            eventTitle.setText(messageCenterItem.getTitle());
            // With a blank user id, the label follows status: 1 shows processed, anything else
            // pending. With a user id, it always shows the view label in the active colour.
            if (StringUtil.isBlank(messageCenterItem.getUserId())) {
                if (messageCenterItem.getStatus() == 1) {
                    checkDetail.setText("已处理");
                    checkDetail.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
                    checkDetailIcon.setImageResource(R.mipmap.check_detail_disabled);
                } else {
                    checkDetail.setText("待处理");
                    checkDetail.setTextColor(ContextCompat.getColor(context, R.color.accent_orange));
                    checkDetailIcon.setImageResource(R.mipmap.check_detail);
                }
            } else {
                checkDetail.setText("立即查看");
                checkDetail.setTextColor(ContextCompat.getColor(context, R.color.accent_orange));
                checkDetailIcon.setImageResource(R.mipmap.check_detail);
            }
        }

        public void bindExportList(MessageCenterItem item) {
            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(item.getCreateTime()), "MM月dd日 HH:mm"));
            // The content line is fixed text; the item's message is not shown.
            messageContent.setText("导出名单");
            messageCover.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getCover(), messageCover, ImageUtils.eventCoverOptions());
            eventTitle.setText(item.getTitle());
            checkDetail.setText("立即查看");
        }

    }

}
