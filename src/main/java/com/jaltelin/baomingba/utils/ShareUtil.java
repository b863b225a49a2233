/*
 * Builds ShareInfo payloads for events, photo galleries, rank pages and app invitations, then
 * sends one to a single channel through share. The WeChat channels use the WeChat SDK after an
 * asynchronous thumbnail load. QQ, SMS and e-mail go out as Android intents, and an intent that no
 * app handles ends in a toast. A relative path is resolved against the UserPrefs prefix only at
 * share time, through getFullLink.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.account.InviteShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareMessage;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;

/**
 * 分享工具：把分享内容发到微信好友/朋友圈、QQ、短信、邮件，或复制链接。
 * Channel codes: 100 WeChat friend, 101 WeChat timeline, 103 QQ friend, 104 QQ zone, 105 SMS,
 * 106 e-mail.
 */
public class ShareUtil {

    /**
     * Used both as the invite URL and inside the invite text; it is already absolute, so shareTo
     * marks the info absolute.
     */
    private static final String APP_LINK = "http://www.share-host.example/app";

    /**
     * What a share carries: title, description, image, link and the ids the share statistics need.
     * A link that is not absolute is a path that gets the share prefix in front (getFullLink).
     */
    public static class ShareInfo implements Parcelable {
        /**
         * Required by the Parcelable contract; the platform finds this static field by its name.
         */
        public static final Parcelable.Creator CREATOR = new ShareInfoCreator();

        private String title;
        private String url;
        /**
         * When false, url is a path that getFullLink prefixes. It defaults to false, so a bare new
         * ShareInfo treats its url as a path.
         */
        private boolean absoluteUrl;
        private String description;
        private String imageUrl;
        private String inviteContent;
        private String inviteTitle;
        private String qrCode;
        private String eventId;
        /**
         * Read back under two getter names, getOId and getCanvassOid.
         */
        private int optionId;

        public ShareInfo() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A new field must go at
         * the same position in both methods, or every later field shifts.
         */
        public ShareInfo(Parcel in) {
            title = in.readString();
            url = in.readString();
            // Written as 1 or 0, so any non-zero value reads back as true.
            absoluteUrl = in.readInt() != 0;
            description = in.readString();
            imageUrl = in.readString();
            inviteContent = in.readString();
            inviteTitle = in.readString();
            qrCode = in.readString();
            eventId = in.readString();
            optionId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
            dest.writeInt(absoluteUrl ? 1 : 0);
            dest.writeString(description);
            dest.writeString(imageUrl);
            dest.writeString(inviteContent);
            dest.writeString(inviteTitle);
            dest.writeString(qrCode);
            dest.writeString(eventId);
            dest.writeInt(optionId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPath(String path) {
            setUrl(path);
        }

        public String getLink() {
            return url;
        }

        public boolean isFullLink() {
            return absoluteUrl;
        }

        public void setAbsoluteUrl(boolean absoluteUrl) {
            this.absoluteUrl = absoluteUrl;
        }

        public void setFlag(boolean absoluteUrl) {
            setAbsoluteUrl(absoluteUrl);
        }

        /**
         * The link with the share prefix in front when it is only a path.
         */
        public String getFullLink() {
            // A null url stays null, and an absolute url is returned unchanged.
            if (url == null || absoluteUrl) {
                return url;
            }
            // The prefix is looked up on every call. No separator is inserted, so a path /event/42
            // becomes the prefix followed directly by /event/42.
            return UserPrefs.getInstance().getBaseUrl("KEY_DEFAULT_SHARE_PREFIX") + url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIntro(String intro) {
            setDescription(intro);
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            setImageUrl(photoUrl);
        }

        public String getInviteContent() {
            return inviteContent;
        }

        public void setInviteContent(String inviteContent) {
            this.inviteContent = inviteContent;
        }

        public String getInviteTitle() {
            return inviteTitle;
        }

        public void setInviteTitle(String inviteTitle) {
            this.inviteTitle = inviteTitle;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public int getOId() {
            return optionId;
        }

        public int getCanvassOid() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }
    }

    /**
     * The event path is relative, so getFullLink adds the share prefix. No image is set, so the
     * WeChat thumbnail load gets a null URL.
     */
    public static ShareInfo buildBallotShare(String eventId, String eventTitle, String summary) {
        ShareInfo info = new ShareInfo();
        info.setTitle(eventTitle);
        info.setDescription(summary);
        info.setPath("/event/" + eventId);
        info.setFlag(false);
        info.setEventId(eventId);
        return info;
    }

    public static ShareInfo toShareInfo(PhotoEventRecord record) {
        ShareInfo info = new ShareInfo();
        info.setTitle(record.getTitle());
        info.setDescription(record.getAddress());
        // The first cover is preferred; a null or empty cover list falls back to the head photo.
        info.setImageUrl(record.getCovers() != null && !record.getCovers().isEmpty() ? record.getCovers().get(0) : record.getHeadPhoto());
        // For event 42 this gives /event/42/gallery before the prefix is added.
        info.setPath("/event/" + record.getEventId() + "/gallery");
        info.setFlag(false);
        info.setQrCode(record.getPhotoFlowqrcode());
        info.setEventId(record.getEventId());
        return info;
    }

    /**
     * Both rank shares use this method and differ only in the description text. The link carries
     * the user id as the uid query parameter.
     */
    private static ShareInfo rankShareInfo(String eventId, String userId, GroupPointRankResponse.ActInfo actInfo, String description) {
        ShareInfo info = new ShareInfo();
        info.setTitle(actInfo.getTitle());
        info.setDescription(description);
        info.setImageUrl(actInfo.getCover());
        info.setPath("/event/" + eventId + "/rank?uid=" + userId);
        info.setFlag(false);
        info.setEventId(eventId);
        return info;
    }

    public static ShareInfo getGroupAssistRankShareInfo(String eventId, String userId, GroupPointRankResponse.ActInfo actInfo) {
        return rankShareInfo(eventId, userId, actInfo, "快来帮我助力，一起领取福利");
    }

    public static ShareInfo getLotteryRankShareInfo(String eventId, String userId, GroupPointRankResponse.ActInfo actInfo) {
        return rankShareInfo(eventId, userId, actInfo, "快来帮我助力，一起参与抽奖");
    }

    /**
     * Tag of a WeChat request: the kind plus the time, so answers can be told apart.
     */
    public static String buildTransaction(String type) {
        // A null type gives the bare timestamp rather than the text null followed by it; type
        // webpage at time 1234 gives webpage1234.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shares the message's ShareInfo on the channel (see the class comment).
     */
    public static void share(Activity activity, ShareMessage message, int channel) {
        ShareInfo info = message.getShareInfo();
        // When the message carries no info, nothing is shared and no feedback is shown.
        if (info == null) {
            return;
        }
        // The full link is resolved once here, so every channel sees the same URL.
        String link = info.getFullLink();
        switch (channel) {
            case 100:
            case 101:
                shareToWeixin(activity, info, link, channel == 100);
                break;
            case 103:
            case 104:
                // Both QQ codes send the same plain-text intent, limited to QQ's package. Without
                // QQ installed, startActivity throws and startOrToast shows the toast.
                sendText(activity, "com.tencent.mobileqq", info.getTitle(), join(info.getTitle(), info.getDescription(), link));
                break;
            case 105:
                // Prepared invite text takes precedence over the title-plus-link fallback, so app
                // invitations keep their own wording.
                sendSms(activity, info.getInviteContent() != null ? info.getInviteContent() : join(info.getTitle(), link));
                break;
            case 106:
                // Subject and body fall back separately: the invite title or else the title, and
                // the invite content or else the joined title, description and link.
                sendMail(activity, info.getInviteTitle() != null ? info.getInviteTitle() : info.getTitle(),
                        info.getInviteContent() != null ? info.getInviteContent() : join(info.getTitle(), info.getDescription(), link));
                break;
            default:
                break;
        }
    }

    /**
     * Invites friends to the app itself on the channel.
     */
    public static void shareTo(InviteShareActivity activity, int channel) {
        ShareInfo info = new ShareInfo();
        info.setTitle("报名吧");
        info.setDescription("活动报名、签到、投票，就用报名吧");
        info.setInviteTitle("邀请你使用报名吧");
        info.setInviteContent("活动报名、签到、投票，就用报名吧。下载地址：" + APP_LINK);
        info.setUrl(APP_LINK);
        // Marked absolute so that getFullLink returns the download link unchanged instead of
        // prefixing it.
        info.setAbsoluteUrl(true);
        // Goes through the common share path. SMS and e-mail therefore use the invite title and
        // content, while WeChat and QQ use the title and description.
        share(activity, ShareMessage.fromInfo(info), channel);
    }

    /**
     * Copies the link and tells the user.
     */
    public static void shareLink(Activity activity, String link) {
        copyText(activity, link);
        ToastUtil.show(activity, "链接已复制", Toast.LENGTH_SHORT);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When there is no clipboard service, the copy is skipped without any error.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyText(Activity activity, String text) {
        copyToClipboard(activity, text);
    }

    /**
     * Joins the non-empty parts with newlines and skips nulls and empty strings without leaving
     * blank lines. For example, ("Title", null, "link") gives "Title\nlink", and all-empty input
     * gives "".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * WeChat webpage message; the thumbnail is loaded first and WxWebpageShareListener sends the
     * request (or sends it without a thumbnail when loading fails).
     */
    private static void shareToWeixin(Activity activity, ShareInfo info, String link, boolean session) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = info.getTitle();
        message.description = info.getDescription();
        // The progress dialog is shown before the image load starts and is handed to the listener,
        // which is the only holder of it afterwards.
        ProgressDialog dialog = new ProgressDialogBuilder(activity).setTitle("正在分享...").show();
        // The WeChat request is sent from the listener's callback after the load, so this method
        // returns before anything reaches WeChat.
        ImageLoader.getInstance().loadImage(info.getImageUrl(), new WxWebpageShareListener(dialog, message, session, activity));
    }

    private static void sendText(Activity activity, String targetPackage, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(targetPackage);
        startOrToast(activity, intent);
    }

    private static void sendSms(Activity activity, String text) {
        // A smsto: URI without a number opens a new message with only the body filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        startOrToast(activity, intent);
    }

    private static void sendMail(Activity activity, String subject, String text) {
        // ACTION_SENDTO with a bare mailto: URI matches only e-mail apps; the subject and body
        // travel in the extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startOrToast(activity, intent);
    }

    private static void startOrToast(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(activity, "没有可用的分享应用", Toast.LENGTH_SHORT);
        }
    }
}
