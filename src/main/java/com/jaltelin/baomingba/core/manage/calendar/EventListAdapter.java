/*
 * Renders calendar event items as list rows, reusing recycled row views and the holder type of
 * HomeEventListAdapter. Each row shows role, start time, title, latest message, sign-up count with
 * the number highlighted, cover image, a status badge and an unread indicator. getLastAnchor
 * returns null.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.core.manage.eventMessage.HomeEventListAdapter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.StringUtil;

public class EventListAdapter extends DataListAdapter<EventItem> {
	public EventListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public String getLastAnchor() {
		return null;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeEventListAdapter.NormalViewHolder viewHolder = null;
		View view = convertView;
		// A row is inflated and its holder stored in the tag only when no recycled view is
		// supplied; a recycled row reuses the holder from its tag.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_event_msg_new, parent, false);
			viewHolder = new HomeEventListAdapter.NormalViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (HomeEventListAdapter.NormalViewHolder) view.getTag();
		}
		EventItem item = getItem(position);
		viewHolder.bindRole(mContext, item);
		viewHolder.getTimeLabel().setText(DateTimeUtils.formatShortDate(item.getBeginTime()));
		viewHolder.getEventTitle().setText(item.getTitle());
		// A missing latest message, or one with blank text, clears the label so a recycled row
		// never keeps an earlier item's text.
		if (item.getLatestMsg() == null || StringUtil.isBlank(item.getLatestMsg().getMessage())) {
			viewHolder.getLastMsgLabel().setText("");
		} else {
			viewHolder.getLastMsgLabel().setText(item.getLatestMsg().getDisplayMsgText());
		}
		String signupStr = String.valueOf(item.getSignUpCount());
		Spannable word = new SpannableString(signupStr + " 报名");
		// Only the digits are colored: for a count of 12 the span covers characters 0 to 2 of "12
		// 报名", leaving the suffix in the default color.
		word.setSpan(new ForegroundColorSpan(
						mContext.getResources().getColor(R.color.hot_event_signupCnt)), 0,
				signupStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		viewHolder.getSignupLabel().setText(word);
		// Clearing the cover first keeps a recycled row from showing the previous item's image
		// while the new one loads.
		viewHolder.getEventCover().setImageDrawable(new ColorDrawable(0));
		ImageLoader.getInstance().displayImage(item.getCover(),
				viewHolder.getEventCover());
		// Status 4 shows the canceled badge; status 1 shows the ended badge only once the event
		// has ended; every other case hides the badge, so no earlier badge lingers on a reused
		// row.
		if (4 ==item.getEventStatus()) {
			viewHolder.getEventStatus().setVisibility(View.VISIBLE);
			viewHolder.getEventStatus().setImageResource(R.mipmap.event_canceled);
		} else if (1 ==item.getEventStatus()) {
			if (item.isEventEnded()) {
				viewHolder.getEventStatus().setVisibility(View.VISIBLE);
				viewHolder.getEventStatus().setImageResource(R.mipmap.event_ended);
			} else {
				viewHolder.getEventStatus().setVisibility(View.GONE);
			}
		} else {
			viewHolder.getEventStatus().setVisibility(View.GONE);
		}
		viewHolder.bindUnreadIndicator(item);

		return view;
	}
	
}
