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
   * The generic getItemAt is used directly inside the adapter.
   */
  public Object getItem(int paramInt)
  {
    return getItemAt(paramInt);
  }

  public DiscoverEventAdapter(Context paramContext)
  {
    this.context = paramContext;
    // Nothing here calls notifyDataSetChanged; after addItems or setItems the caller must call it.
    this.items = new ArrayList();
  }

  public void addItems(List<T> paramList)
  {
    this.items.addAll(paramList);
  }

  public int getCount()
  {
    return this.items.size();
  }

  public T getItemAt(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public List<T> getItems()
  {
    return this.items;
  }

  /**
   * Anchor of the last loaded item, used as the cursor for the next page; an empty list gives "".
   */
  public String getLastAnchor()
  {
    return getCount() > 0 ? getItemAt(getCount() - 1).getAnchor() : "";
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DiscoverEventViewHolder localHolder;
    // Rows are recycled; the holder is kept in the view tag and rebound for each position.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.item_event_discover, paramViewGroup, false);
      localHolder = new DiscoverEventViewHolder(this.context, paramView);
      localHolder.setListener(this);
      paramView.setTag(localHolder);
    }
    else
    {
      localHolder = (DiscoverEventViewHolder)paramView.getTag();
    }
    T localItem = getItemAt(paramInt);
    localHolder.bindData(localItem);
    // The position is passed on so a like change can be matched to this row.
    localHolder.setClickListeners(localItem, paramInt);
    return paramView;
  }

  /**
   * A null status does nothing. Status 1 shows the "under review" toast, status 2 opens the done
   * screen with authId, and any other status warns only when sameUser is false.
   */
  public void onAuthStatus(AuthenticateStatus paramAuthenticateStatus)
  {
    if (paramAuthenticateStatus == null)
      return;
    int j = paramAuthenticateStatus.getAuthStatus();
    // The flag is read but not used
    paramAuthenticateStatus.getAuthFlag();
    int m = paramAuthenticateStatus.getAuthId();
    boolean sameUser = paramAuthenticateStatus.isSameUser();
    if (j == 1)
    {
      String str = !sameUser ? "该主办方申请的认证正在审核" : "您申请的认证正在审核";
      ToastUtil.show(this.context, str, 0);
    }
    else if (j == 2)
    {
      Intent localIntent = new Intent(this.context, AuthenticateDoneActivity.class);
      localIntent.putExtra("authId", m);
      this.context.startActivity(localIntent);
    }
    else if (!sameUser)
    {
      new SmartDialogBuilder(this.context).setTitle("温馨提示").setCancelable(false).setMessage("该主办方未在报名吧平台认证，请您注意风险防范").setPositiveButton("我知道了").setClickListener(new AuthDialogClickListener(this)).show();
    }
  }

  public void onEventClick(EventSummary paramEventSummary)
  {
    if (paramEventSummary != null)
    {
      Intent localIntent = new Intent(this.context, EventDetailPageActivity.class);
      localIntent.putExtra("INTENT_EVENT_ID", paramEventSummary.getEventId());
      this.context.startActivity(localIntent);
    }
  }

  public void onEventComment(String paramString)
  {
    EventDetailPageActivity.startWithAnchor(this.context, paramString, 513, EventDetailStat.from("follow"));
  }

  public void onLikeClick(String paramString, boolean paramBoolean, int paramInt)
  {
    if (this.likeListener != null)
      this.likeListener.onLikeChanged(paramString, paramBoolean, paramInt);
  }

  /**
   * True opens the organization profile, false opens the user's home page; the id must match that
   * choice.
   */
  public void onProfileClick(String paramString, boolean paramBoolean)
  {
    if (paramBoolean)
      OrganizationProfileActivity.start(this.context, paramString);
    else
      this.context.startActivity(NavigationUtils.createHomePageIntent(this.context, paramString));
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show in the adapter.
   */
  public void setItems(List<T> paramList)
  {
    this.items = paramList;
  }

  public void setLikeListener(LikeListener paramLikeListener)
  {
    this.likeListener = paramLikeListener;
  }
}
