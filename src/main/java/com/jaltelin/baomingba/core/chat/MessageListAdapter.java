/*
 * Backs the chat ListView with the messages of one EaseMob conversation, binding text and image
 * rows in both directions and showing send and download state on each row. Reloads and scrolling
 * go through a ReloadHandler: refresh, refreshAndScroll, scrollToBottom and reloadMessages only
 * post what codes, and the handler fills the messages array that getCount reads. getView inflates
 * a row for the message type, caches its widgets in a ViewHolder and fills the sender's name and
 * avatar. It then hands off to bindTextMessage or bindImageMessage, which start a send when a sent
 * message is in none of the SUCCESS, FAIL or INPROGRESS states. SDK callbacks come back to the UI
 * through activity.runOnUiThread as small Runnable tasks that share the row's ViewHolder.
 */
package com.jaltelin.baomingba.core.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ChatMsgPopupDialog;
import com.jaltelin.baomingba.component.customView.ChatMsgPopupListener;
import com.jaltelin.baomingba.core.chat.image.ImageLoadTask;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.utils.BitmapCache;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChatMsgPopupListener lets the popup's copy action call copyToClipboard, and LoadStateListener
 * lets the member repository attached in the constructor call refreshLoadState.
 */
public class MessageListAdapter extends BaseAdapter
    implements ChatMsgPopupListener, LoadStateListener {

  private String chatId;

  private LayoutInflater inflater;

  // 文本消息view类型
  private static final int MESSAGE_TYPE_RECV_TXT = 0;
  /**
   * Values returned by getItemViewType; each must stay below the 18 returned by getViewTypeCount.
   */
  private static final int MESSAGE_TYPE_SENT_TXT = 1;
  // 图片消息view类型
  private static final int MESSAGE_TYPE_SENT_PICTURE = 2;
  /**
   * The picture codes are 2 and 5, so 3 and 4 are unused slots within the 0 to 17 range.
   */
  private static final int MESSAGE_TYPE_RECV_PICTURE = 5;

  Context context;

  /**
   * The constructor casts the context to this Activity; it is used for runOnUiThread, dialogs and
   * ImageLoadTask, so the context must be an Activity.
   */
  Activity activity;

  /**
   * Long-press popup for text rows; bindTextMessage closes it whenever a text row is bound.
   */
  ChatMsgPopupDialog popup;
  /**
   * Text copied by copyToClipboard, which trims it, so it must be non-null before the copy action
   * fires.
   */
  String text;
  @Override
  public Object getItem(int position) {
    return getMessage(position);
  }

  /**
   * Fetched once in the constructor by chatId; getMessage reads it directly and ReloadHandler
   * copies it into the messages array.
   */
  EMConversation conversation;

  /**
   * The int parameter is not read. The rotating animation gets a LinearInterpolator so the spinner
   * turns at a constant speed. The avatar options cache in memory and on disk and show
   * default_head for an empty or null URI.
   */
  public MessageListAdapter(Context context, String chatId, int i) {
    this.chatId = chatId;
    this.context = context;
    inflater = LayoutInflater.from(context);
    activity = (Activity) context;
    popup = new ChatMsgPopupDialog(activity, R.style.DialogBmbChatMsgPopup, this);
    this.conversation = EMChatManager.getInstance().getConversation(chatId);
    loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
    LinearInterpolator lir = new LinearInterpolator();
    loadingAnimation.setInterpolator(lir);
    friendProvider = new ChatMemberRepository();
    friendProvider.attachView(this);
    imageOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .showImageForEmptyUri(R.mipmap.default_head)
        .build();
  }

  /**
   * Counts the array filled by ReloadHandler, not the live conversation, so the count stays 0
   * until the first what-0 message is handled.
   */
  @Override
  public int getCount() {
    return messages == null ? 0 : messages.length;
  }

  /**
   * Coalesces reloads: while a what-0 message is still queued no second one is posted, so several
   * calls in a row cause only one reload.
   */
  public void refresh() {
    if (!handler.hasMessages(0)) {
      Message msg = handler.obtainMessage(0);
      handler.sendMessage(msg);
    }
  }

  /**
   * Both messages go to the same handler and run in order, so the scroll (what 1) sees the array
   * the reload has just filled.
   */
  public void refreshAndScroll() {
    handler.sendMessage(handler.obtainMessage(0));
    handler.sendMessage(handler.obtainMessage(1));
  }

  /**
   * The handler reads messages.length for this code, so a reload must have been handled first.
   */
  public void scrollToBottom() {
    handler.sendMessage(handler.obtainMessage(1));
  }

  /**
   * getView later reads received messages' senders from this repository.
   */
  public void setFriend(FriendUserModel fm) {
    this.friendProvider.saveFriend(fm);
  }

  /**
   * pos is not read; this always posts a full reload, without refresh's check for one already
   * queued.
   */
  public void reloadMessages(int pos) {
    handler.sendMessage(handler.obtainMessage(0));
  }


  /**
   * Holds one upload-progress Timer per message id, so rebinding an in-progress image row does not
   * start a second timer; Hashtable synchronizes each access.
   */
  private Map<String, Timer> pendingTimers = new Hashtable<String, Timer>();

  /**
   * Reads the live conversation rather than the messages array.
   */
  public EMMessage getMessage(int position) {
    return conversation.getMessage(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * ListView keeps one recycling pool per type, so every value from getItemViewType other than -1
   * must be below 18.
   */
  @Override
  public int getViewTypeCount() {
    return 18;
  }

  private ChatMemberDataSource friendProvider;

  /**
   * Maps type and direction to one of four codes, e.g. a received image gives 5 and a sent text
   * gives 1. Null and other types give -1, which AdapterView treats as ITEM_VIEW_TYPE_IGNORE, so
   * those rows are not recycled.
   */
  @Override
  public int getItemViewType(int position) {
    EMMessage message = getMessage(position);
    if (message == null) {
      return -1;
    }

    if (message.getType() == EMMessage.Type.TXT) {
      return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
    } else if (message.getType() == EMMessage.Type.IMAGE) {
      return message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_PICTURE : MESSAGE_TYPE_SENT_PICTURE;
    } else {
      return -1;// invalid
    }
  }

  /**
   * Picks one of four layouts by type and direction, and every non-image type falls through to the
   * text layouts. Inflating with a null parent means layout params from the XML root are not
   * applied.
   */
  private View inflateRow(EMMessage message, int position) {
    View view;

    switch (message.getType()){
      case IMAGE:
        view = message.direct == EMMessage.Direct.RECEIVE ? inflater
            .inflate(R.layout.row_received_picture, null) : inflater.inflate(
            R.layout.row_sent_picture, null);
        break;
      case TXT:
      default:
        view = message.direct == EMMessage.Direct.RECEIVE ? inflater
            .inflate(R.layout.row_received_message, null) : inflater.inflate(
            R.layout.row_sent_message, null);
    }
    return view;
  }

  /**
   * Profile of the sender of the last received message bound in getView; it is shared by all rows
   * and read again by refreshLoadState.
   */
  private ChatGroupMemberModel sender;

  /**
   * ListView only passes back a convertView built for the same view type, so the ViewHolder fields
   * found at inflation match this message's layout.
   */
  @Override
  @SuppressWarnings("deprecation")
  public View getView(final int position, View convertView, ViewGroup parent) {
    final EMMessage message = getMessage(position);
    // Only received messages update sender; on sent rows the field keeps its previous value, which
    // is not read for them.
    if (message != null && message.direct == EMMessage.Direct.RECEIVE) {
      sender = friendProvider.getMemberByUserId(message.getUserName());
    }
    final EMMessage.ChatType chatType = message.getChatType();
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflateRow(message, position);
      // A cast failure inside either try block is swallowed, leaving that holder field and the
      // ones after it unset.
      if (message.getType() == EMMessage.Type.IMAGE) {
        try {
          holder.picture = ((RoundedImageView) convertView.findViewById(R.id.iv_sendPicture));
          holder.avatar = (RoundedImageView) convertView.findViewById(R.id.iv_userhead);
          holder.loadingLayout = (LinearLayout) convertView.findViewById(R.id.ll_loading);
          holder.content = (TextView) convertView.findViewById(R.id.percentage);
          holder.refreshIcon = (ImageView) convertView.findViewById(R.id.pic_refreshing_icon);
          holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
          holder.userName = (TextView) convertView.findViewById(R.id.tv_userid);
        } catch (Exception e) {
        }
      } else if (message.getType() == EMMessage.Type.TXT) {
        try {
          holder.refreshIcon = (ImageView) convertView.findViewById(R.id.txt_refreshing_icon);
          holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
          holder.avatar = (RoundedImageView) convertView.findViewById(R.id.iv_userhead);
          holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
          // Screen width is read once and cached in SharedState, and text bubbles get 68 percent
          // of it. For example, 1080 px gives 1080 × 0.68 = 734.4, which the int cast makes a 734
          // px max width.
          if(SharedState.firstValue == 0)
            SharedState.firstValue = context.getResources().getDisplayMetrics().widthPixels;
          holder.content.setMaxWidth((int) (SharedState.firstValue * 0.68f));
          holder.userName = (TextView) convertView.findViewById(R.id.tv_userid);
        } catch (Exception e) {
        }
      }
      // The tag stores the holder, so recycled rows skip these findViewById calls.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Only group chats fill the name and avatar. A received row shows the sender's nickname and
    // avatar only when both are non-blank; otherwise it clears the name and loads a null URI,
    // which imageOptions shows as default_head.
    if (chatType == EMMessage.ChatType.GroupChat && message.direct == EMMessage.Direct.RECEIVE) {
      if(hasProfile(sender)) {
        holder.userName.setText(sender.getBmbNickname());
        ImageLoader.getInstance().displayImage(sender.getBmbAvatar(), holder.avatar, imageOptions);
      } else {
        holder.userName.setText("");
        ImageLoader.getInstance().displayImage(null, holder.avatar, imageOptions);
      }
    } else if (chatType == EMMessage.ChatType.GroupChat && message.direct == EMMessage.Direct.SEND) {
      // Sent group rows always show the logged-in account's head photo.
      ImageLoader.getInstance().displayImage(AccountManager.getInstance().getAccountInfo().getHeadPhoto(),
          holder.avatar, imageOptions);
    }

    holder.avatar.setOnClickListener(new AvatarClickListener(this, message));

    switch (message.getType()) {
      case IMAGE:
        bindImageMessage(message, holder, position, convertView);
        break;
      case TXT:
        bindTextMessage(message, holder, position);
        break;
      default:
        break;
    }

    // Only sent rows get a tappable status icon, and its listener is given the position rather
    // than the message.
    if (message.direct == EMMessage.Direct.SEND) {
      convertView.findViewById(R.id.msg_status).setOnClickListener(
          new StatusIconClickListener(this, position));
    }

    TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);
    // Row 0 always shows its time. Later rows hide the time when isWithinTenMinutes holds against
    // the previous message; otherwise they show formatChatTime of the previous and the current
    // time.
    if (position == 0) {
      timestamp.setText(DateTimeUtils.formatChatTime(null, new Date(message
          .getMsgTime())));
      timestamp.setVisibility(View.VISIBLE);
    } else {
      // 两条消息时间离得如果稍长，显示时间
      EMMessage prevMessage = getMessage(position - 1);
      if (prevMessage != null && DateTimeUtils.isWithinTenMinutes(message
          .getMsgTime(), prevMessage.getMsgTime())) {
        timestamp.setVisibility(View.GONE);
      } else {
        timestamp.setText(DateTimeUtils.formatChatTime(new Date(prevMessage
            .getMsgTime()), new Date(message.getMsgTime())));
        timestamp.setVisibility(View.VISIBLE);
      }
    }
    return convertView;
  }

  /**
   * Sets the body text and long-press listener, then sets a sent row's icons from its status.
   * SUCCESS hides both icons, FAIL shows only the status icon, and INPROGRESS spins the refresh
   * icon. Any other status starts the send through sendTextMessage, so binding is what sends a new
   * outgoing text.
   */
  private void bindTextMessage(EMMessage message, ViewHolder holder, int position) {

    // Any open copy popup is closed whenever a text row is bound, for example after a data change.
    if(popup != null){
      if(popup.isShowing()) {
        popup.dismiss();
      }
    }
    TextMessageBody txtBody = (TextMessageBody) message.getBody();
    holder.content.setText(txtBody.getMessage());

    holder.content.setOnLongClickListener(new TextLongClickListener(this, message));
    // 发送的消息根据发送状态显示
    if (message.direct == EMMessage.Direct.SEND) {
      switch (message.status) {
        case SUCCESS:
          holder.refreshIcon.clearAnimation();
          holder.refreshIcon.setVisibility(View.GONE);
          holder.statusIcon.setVisibility(View.GONE);
          break;
        case FAIL: // 发送状态 失败
          holder.refreshIcon.clearAnimation();
          holder.refreshIcon.setVisibility(View.GONE);
          holder.statusIcon.setVisibility(View.VISIBLE);
          break;
        case INPROGRESS:
          holder.refreshIcon.setVisibility(View.VISIBLE);
          holder.refreshIcon.startAnimation(loadingAnimation);
          holder.statusIcon.setVisibility(View.GONE);
          break;
        default:
          sendTextMessage(message, holder);// 发送消息
      }
    }
  }

  // 图片布局显示逻辑
  private void bindImageMessage(EMMessage message, final ViewHolder holder, int position, View convertView) {

    // Position tags on the picture and refresh icon record which row a recycled view currently
    // shows.
    holder.picture.setTag(position);
    holder.refreshIcon.setTag(position);

    holder.picture.setOnLongClickListener(new PictureLongClickListener(this));

    // 接收的消息
    if (message.direct == EMMessage.Direct.RECEIVE) {
      // A received image that is still downloading gets the placeholder plus the progress widgets,
      // and a download callback is attached to its body.
      if (message.status == EMMessage.Status.INPROGRESS) {
        holder.picture.setImageResource(R.drawable.default_image);
        showDownloadProgress(message, holder);
      } else {
        // Otherwise the progress widgets are hidden and the placeholder stays until loadImage
        // fills the thumbnail; nothing is loaded while the body has no local URL.
        holder.loadingLayout.setVisibility(View.GONE);
        holder.refreshIcon.clearAnimation();
        holder.refreshIcon.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);
        holder.picture.setImageResource(R.drawable.default_image);
        ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
        if (imgBody.getLocalUrl() != null) {
          String remote = imgBody.getRemoteUrl();
          String filePath = ImageUtils.getCachedImagePath(remote);
          String thumbPath = imgBody.getThumbnailUrl();
          // Uses the thumbnail URL unless it is empty while the remote URL is not, in which case
          // the remote URL is used; e.g. thumbnail "" and remote "r" gives
          // getCachedThumbPath("r").
          thumbPath = ImageUtils.getCachedThumbPath(!TextUtils.isEmpty(thumbPath) || TextUtils.isEmpty(remote) ? thumbPath : remote);
          loadImage(thumbPath, holder.picture, filePath, imgBody.getRemoteUrl(), message,position);
        }
      }
      // Received rows end here; the status switch below applies only to sent images.
      return;
    }
    // ========收消息处理结束，以下为发消息代码==========
    ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
    String localUrl = imgBody.getLocalUrl();
    // When the local file exists, no remote directory is passed. Otherwise "bmb/image/" goes to
    // ImageLoadTask together with the same local path.
    if (localUrl != null && new File(localUrl).exists()) {
      loadImage(ImageUtils.getCachedThumbPath(localUrl), holder.picture, localUrl, null, message,position);
    } else {
      loadImage(ImageUtils.getCachedThumbPath(localUrl), holder.picture, localUrl, "bmb/image/", message,position);
    }

    // SUCCESS and FAIL both hide the progress widgets and differ only in the status icon.
    // INPROGRESS shows them and starts the polling timer, and any other status starts the upload.
    switch (message.status) {
      case SUCCESS:
        holder.loadingLayout.setVisibility(View.GONE);
        holder.refreshIcon.clearAnimation();
        holder.refreshIcon.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);
        break;
      case FAIL: // 发送状态 失败
        holder.loadingLayout.setVisibility(View.GONE);
        holder.refreshIcon.clearAnimation();
        holder.refreshIcon.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.VISIBLE);
        break;
      case INPROGRESS:
        holder.statusIcon.setVisibility(View.GONE);
        holder.loadingLayout.setVisibility(View.VISIBLE);
        holder.refreshIcon.setVisibility(View.VISIBLE);
        holder.refreshIcon.startAnimation(loadingAnimation);
        holder.content.setVisibility(View.VISIBLE);

        // 每条消息只启动一个定时器刷新上传进度
        if (!pendingTimers.containsKey(message.getMsgId())) {
          final Timer timer = new Timer();
          pendingTimers.put(message.getMsgId(), timer);
          timer.schedule(new UploadProgressTask(this, holder, message, timer), 0, 500);
        }
        break;
      default:
        sendImageMessage(message, holder);
    }

  }

  private DisplayImageOptions imageOptions;

  /**
   * 发送文本消息
   */
  public void sendTextMessage(final EMMessage message, final ViewHolder holder) {
    // Shows the spinner before the asynchronous send so the row looks in progress at once; the
    // outcome arrives through SendTextCallback.
    holder.statusIcon.setVisibility(View.GONE);
    holder.refreshIcon.setVisibility(View.VISIBLE);
    holder.refreshIcon.startAnimation(loadingAnimation);
    long start = System.currentTimeMillis();
    try {
      // Sets em_apns_ext to a JSON object holding an em_push_title string; a JSONException only
      // skips the attribute and the send still happens.
      JSONObject extend = new JSONObject().put("em_push_title", "你有一条新的群聊消息");
      message.setAttribute("em_apns_ext", extend);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // 调用sdk发送异步发送方法
    EMChatManager.getInstance().sendMessage(message, new SendTextCallback(this, message, holder));

  }

  /**
   * 显示下载进度
   */
  private void showDownloadProgress(EMMessage message, ViewHolder holder) {
    EMLog.d("bmb_msg", "!!! show download image progress");

    FileMessageBody fileMessageBody = (FileMessageBody) message.getBody();
    // Each widget is null-checked, so a holder with a missing view still gets the download
    // callback below.
    if (holder.loadingLayout != null) {
      holder.loadingLayout.setVisibility(View.VISIBLE);
    }
    if (holder.refreshIcon != null) {
      holder.refreshIcon.setVisibility(View.VISIBLE);
      holder.refreshIcon.startAnimation(loadingAnimation);
    }
    if (holder.content != null) {
      holder.content.setVisibility(View.VISIBLE);
    }
    // The callback keeps this holder and message and reports progress and completion to them.
    fileMessageBody.setDownloadCallback(new ImageDownloadCallback(this, message, holder));
  }

  /**
   * 发图片
   */
  private void sendImageMessage(final EMMessage message, final ViewHolder holder) {
    // Resets progress to 0% and shows the spinner before the asynchronous send; SendImageCallback
    // then drives progress, done and failure. Any exception thrown here is printed and not
    // rethrown.
    try {
      message.getTo();
      holder.statusIcon.setVisibility(View.GONE);
      holder.loadingLayout.setVisibility(View.VISIBLE);
      holder.refreshIcon.setVisibility(View.VISIBLE);
      holder.refreshIcon.startAnimation(loadingAnimation);
      holder.content.setVisibility(View.VISIBLE);
      holder.content.setText("0%");
      long start = System.currentTimeMillis();

      // 调用sdk发送异步发送方法
      EMChatManager.getInstance().sendMessage(message, new SendImageCallback(this, holder));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 处理状态修改结果_thread
   */
  final void postStatusUpdate(final EMMessage message, final ViewHolder holder) {
    // Can be called from any thread, because the status task always runs on the UI thread.
    activity.runOnUiThread(new TextStatusTask(this, message, holder));
  }

  /**
   * One animation object shared by every spinning icon in the list.
   */
  RotateAnimation loadingAnimation ;

  /**
   * 加载图片
   */
  private boolean loadImage(String thumbernailPath, final ImageView iv, String localFullSizePath, String remoteDir, final EMMessage message, int position) {
    // 先从缓存中取缩略图，没有则异步加载
    Bitmap bitmap = BitmapCache.getInstance().getBitmap(thumbernailPath);
    // A cached thumbnail is shown at once and made clickable through ImageClickListener on the
    // full-size path, while a cache miss hands every argument to ImageLoadTask. The result is
    // always true.
    if(bitmap != null){
      iv.setImageBitmap(bitmap);
      iv.setClickable(true);
      iv.setOnClickListener(new ImageClickListener(this, localFullSizePath, message));
    } else{
      new ImageLoadTask().execute(thumbernailPath, localFullSizePath, remoteDir, message.getChatType(), iv, activity, message);
    }
    return true;
  }

  private boolean hasProfile(ChatGroupMemberModel sender) {
    // True only when the member exists and both avatar and nickname are non-blank.
    return sender != null && !StringUtil.isBlank(sender.getBmbAvatar()) && !StringUtil.isBlank(sender.getBmbNickname());
  }

  @Override
  public void refreshLoadState() {
    // Redraws only when the last stored sender now has a full profile, so a load that leaves that
    // member incomplete causes no redraw.
    if(hasProfile(sender)) {
      notifyDataSetChanged();
    }
  }

  @Override
  public void copyToClipboard() {
    popup.dismiss();
    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // Uses the android.content ClipboardManager, whose setText replaces the clipboard with the
    // trimmed text.
    cmb.setText(text.trim());
  }

  /**
   * Array filled by ReloadHandler on what 0; it is null until then, which getCount reports as 0.
   */
  EMMessage[] messages = null;
  /**
   * Image messages from the last reload, rebuilt each time.
   */
  List<EMMessage> imageMessages = new ArrayList<EMMessage>();

  /**
   * Created in a field initializer, so it is bound to the looper of the thread that builds the
   * adapter.
   */
  Handler handler = new ReloadHandler(this);
}
