/*
 * Backs the discover-feed list: it holds the event items and inflates and recycles one row per
 * item through DiscoverEventViewHolder. It also acts as that holder's EventActionListener. Row
 * clicks come back into the adapter, which opens the event detail, comment, profile or
 * authentication screens, or forwards like toggles to an optional LikeListener. For paging,
 * getLastAnchor reads the anchor of the last loaded item.
 */
package com.jaltelin.baomingba.core.discover;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverEventAdapter<T extends EventSummary> extends BaseAdapter
  implements EventActionListener
{
  private Context context;
  private List<T> items;
  private LikeListener likeListener;

  /**
   * Delegates to the typed getItemAt; an out-of-range position throws from List.get.
   */
  public Object getItem(int position)
  {
    return getItemAt(position);
  }

  public DiscoverEventAdapter(Context context)
  {
    this.context = context;
    this.items = new ArrayList();
  }

  /**
   * Appends to whatever list is current, including one passed to setItems. It does not call
   * notifyDataSetChanged, so the caller must refresh the view.
   */
  public void addItems(List<T> items)
  {
    this.items.addAll(items);
  }

  public int getCount()
  {
    return this.items.size();
  }

  public T getItemAt(int position)
  {
    return this.items.get(position);
  }

  /**
   * The position doubles as the id, so an id follows the slot, not the event, when items are
   * inserted or removed.
   */
  public long getItemId(int position)
  {
    return position;
  }

  /**
   * Returns the adapter's own list, not a copy, so changes made through it change what the adapter
   * shows.
   */
  public List<T> getItems()
  {
    return this.items;
  }

  /**
   * With 3 items this returns the anchor of the item at index 2; with no items it returns an empty
   * string.
   */
  public String getLastAnchor()
  {
    return getCount() > 0 ? getItemAt(getCount() - 1).getAnchor() : "";
  }

  /**
   * A new row inflates the layout, builds a holder wired to this adapter and stores it as the view
   * tag; a recycled row reuses that tag. Click listeners are set again on every bind so they
   * capture the current item and position.
   */
  public View getView(int position, View convertView, ViewGroup parent)
  {
    DiscoverEventViewHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_event_discover, parent, false);
      holder = new DiscoverEventViewHolder(this.context, convertView);
      holder.setListener(this);
      convertView.setTag(holder);
    }
    else
    {
      holder = (DiscoverEventViewHolder)convertView.getTag();
    }
    T item = getItemAt(position);
    holder.bindData(item);
    holder.setClickListeners(item, position);
    return convertView;
  }

  /**
   * Routes on authStatus. A value of 1 shows a toast whose wording depends on isSameUser. A value
   * of 2 opens AuthenticateDoneActivity with the authId extra. Any other value shows a
   * non-cancelable warning dialog, but only when isSameUser is false. Example: status 0 with
   * sameUser true does nothing.
   */
  public void onAuthStatus(AuthenticateStatus status)
  {
    if (status == null)
      return;
    int authStatus = status.getAuthStatus();
    // The flag is read but not used
    status.getAuthFlag();
    int authId = status.getAuthId();
    boolean sameUser = status.isSameUser();
    if (authStatus == 1)
    {
      String message = !sameUser ? "该主办方申请的认证正在审核" : "您申请的认证正在审核";
      ToastUtil.show(this.context, message, 0);
    }
    else if (authStatus == 2)
    {
      Intent intent = new Intent(this.context, AuthenticateDoneActivity.class);
      intent.putExtra("authId", authId);
      this.context.startActivity(intent);
    }
    else if (!sameUser)
    {
      new SmartDialogBuilder(this.context).setTitle("温馨提示").setCancelable(false).setMessage("该主办方未在报名吧平台认证，请您注意风险防范").setPositiveButton("我知道了").setClickListener(new AuthDialogClickListener(this)).show();
    }
  }

  public void onEventClick(EventSummary event)
  {
    if (event != null)
    {
      Intent intent = new Intent(this.context, EventDetailPageActivity.class);
      intent.putExtra("INTENT_EVENT_ID", event.getEventId());
      this.context.startActivity(intent);
    }
  }

  /**
   * Unlike onEventClick, this opens the detail page through startWithAnchor, with the fixed anchor
   * value 513 and a "follow" stat source.
   */
  public void onEventComment(String eventId)
  {
    EventDetailPageActivity.startWithAnchor(this.context, eventId, 513, EventDetailStat.from("follow"));
  }

  /**
   * Dropped when no LikeListener is set; the item's own liked state is not changed here.
   */
  public void onLikeClick(String eventId, boolean like, int position)
  {
    if (this.likeListener != null)
      this.likeListener.onLikeChanged(eventId, like, position);
  }

  /**
   * `id` is an organization id when isOrganizer is true, otherwise a user id for the home page.
   */
  public void onProfileClick(String id, boolean isOrganizer)
  {
    if (isOrganizer)
      OrganizationProfileActivity.start(this.context, id);
    else
      this.context.startActivity(NavigationUtils.createHomePageIntent(this.context, id));
  }

  /**
   * Keeps the caller's list reference, so later addItems calls append to that same list.
   */
  public void setItems(List<T> items)
  {
    this.items = items;
  }

  public void setLikeListener(LikeListener likeListener)
  {
    this.likeListener = likeListener;
  }
}
