/*
 * Pages invited events from ApiClient in steps of 10, using the anchor of the last loaded item as
 * the cursor; an empty anchor means the first page. NextPageCallback receives each page.
 * parseEvents turns the response's events array into EventItems and marks the list complete once a
 * page comes back short. MyAdapter renders each row through a ViewHolder whose views ButterKnife
 * binds, and a tap marks detail messages read before opening the event's detail screen.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.BaseListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.core.event.EventDetailActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.utils.DateFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InvitedEventActivity extends BMBBaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invited_event);
  }

  public static class InvitedEventFragment extends BMBBaseListFragment {
      MyAdapter adapter;

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          EventItem item = this.adapter.getItem(position);
          // The read call is made only when unread detail messages exist, and
          // MarkDetailReadCallback keeps the item. The detail screen opens right after, without
          // waiting for that call.
          if (item.getUrDetailMsgCount() > 0) {
              List<String> msgIds = new ArrayList<>();
              msgIds.add(item.getLatestMsg().getMsgId());
              EventReadService.markDetailMsgRead(item.getEventId(), new MarkDetailReadCallback(this, item));
          }
          Intent intent = new Intent(getActivity(), EventDetailActivity.class);
          intent.putExtra("INTENT_EVENT_ID", item.getEventId());
          startActivity(intent);
      }

      List<EventItem> parseEvents(JSONObject data) {
          List<EventItem> events = JSON.parseArray(data.get("events").toString(), EventItem.class);
          // A page shorter than the requested 10 ends paging. For example, 7 events sets load
          // complete to true, while 10 leaves more loading possible.
          mListView.setLoadComplete(events.size() < 10);
          return events;
      }

      @Override
      protected void doLoadMore() {
          ApiClient.getInstance().getInvitedEvents(this.adapter.getLastAnchor(), 10, new NextPageCallback(this, getActivity()));
      }

      @Override
      protected void doReload() {
          // Clearing the items before the request keeps stale rows from staying, and the empty
          // anchor asks for the first page.
          this.adapter.items.clear();
          ApiClient.getInstance().getInvitedEvents("", 10, new NextPageCallback(this, getActivity()));
      }

      @Override
      protected void initAdapter() {
          this.adapter = new MyAdapter(this, getActivity());
          setAdapter(this.adapter);
          // initAdapter loads the first page itself, so the list fills without a separate refresh.
          showInitLoading();
          doReload();
      }

      @Override
      protected void doRefresh() {
          showInitLoading();
          doReload();
      }

      static class MyAdapter extends BaseListAdapter<EventItem> {
          final InvitedEventFragment fragment;

          public MyAdapter(InvitedEventFragment fragment, Context context) {
              super(context);
              this.fragment = fragment;
          }

          /**
           * An empty list yields an empty anchor, which matches the first-page request in
           * doReload.
           */
          public String getLastAnchor() {
              return this.items.size() > 0 ? this.items.get(this.items.size() - 1).getAnchor() : "";
          }

          @Override
          public View getView(int position, View convertView, ViewGroup parent) {
              ViewHolder holder;
              // Rows are recycled: a new view is inflated, with its ViewHolder stored as the tag,
              // only when convertView is null.
              if (convertView == null) {
                  convertView = LayoutInflater.from(this.context).inflate(R.layout.item_invited_event_new, parent, false);
                  holder = new ViewHolder(this, convertView);
                  convertView.setTag(holder);
              } else {
                  holder = (ViewHolder) convertView.getTag();
              }
              EventItem eventItem = getItem(position);
              // Expects every item to have a latest message; its placeholder replaces xx in the
              // invitation text.
              holder.message.setText("好友 xx 邀请你参加".replace("xx", eventItem.getLatestMsg().getPlaceholder()));
              holder.title.setText(eventItem.getTitle());
              holder.unreadIndicator.setShowNumber(false);
              ImageLoader.getInstance().displayImage(eventItem.getCover(), holder.cover);
              holder.timeLabel.setText(DateFormatter.formatTime(eventItem.getBeginTime()));
              String str = String.valueOf(eventItem.getSignUpCount());
              // Only the count part is colored. For 25 signups the text is "25 报名" and the span
              // covers characters 0 to 2.
              Spannable span = new SpannableString(str + " 报名");
              span.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.hot_event_signupCnt)), 0, str.length(), 17);
              holder.signupLabel.setText(span);
              // The indicator shows no number, and its count is set to 1 rather than the real
              // unread total, so it works as an on/off mark for unread detail messages.
              if (eventItem.getUrDetailMsgCount() > 0) {
                  holder.unreadIndicator.setVisibility(0);
                  holder.unreadIndicator.setUnreadCnt(1);
              } else {
                  holder.unreadIndicator.setVisibility(8);
                  holder.unreadIndicator.setUnreadCnt(0);
              }
              return convertView;
          }

          static class ViewHolder {
              @Bind(R.id.message)
              public TextView message;
              final MyAdapter adapter;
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

              /**
               * Binding here fills the annotated fields before getView first reads them.
               */
              public ViewHolder(MyAdapter adapter, View view) {
                  this.adapter = adapter;
                  ButterKnife.bind(this, view);
              }
          }
      }
  }
}
