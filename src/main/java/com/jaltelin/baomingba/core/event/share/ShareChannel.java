/*
 * Defines the fixed set of share targets, each a pair of string and icon resource ids. Static
 * lists supply the rows of the share panel, and share sends a message to the app route that
 * matches this channel. Equality compares the two ids, so a channel rebuilt from a Parcel matches
 * its static instance. share relies on that equality. writeToParcel and the Parcel constructor
 * handle the two ints in the same order.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.ShareUtil;

import java.util.Arrays;
import java.util.List;

public class ShareChannel  implements Parcelable {
    /**
     * These two ids are the channel's whole identity: equals and parceling use nothing else.
     */
    int titleRes;
    int iconRes;

    public final static ShareChannel BMB_LIST   = new ShareChannel(R.string.share_bmb_list, R.mipmap.share_bmb_name_list);
    public final static ShareChannel WEIXIN     = new ShareChannel(R.string.share_weixin,R.mipmap.share_friend);
    public final static ShareChannel WEIXIN_TIMELINE = new ShareChannel(R.string.share_weixin_timeline,R.mipmap.share_friends);
    public final static ShareChannel QQ    = new ShareChannel(R.string.share_qq,R.mipmap.share_qq);
    public final static ShareChannel MAIL = new ShareChannel(R.string.share_mail,R.mipmap.share_email);
    public final static ShareChannel SMS  = new ShareChannel(R.string.share_sms,R.mipmap.share_msg);

    public final static ShareChannel INVITATION = new ShareChannel(R.string.share_invitation, R.mipmap.share_bmb_invitation);
    public final static ShareChannel QRCODE = new ShareChannel(R.string.share_qrcode, R.mipmap.share_qrcode);
    public final static ShareChannel LINK = new ShareChannel(R.string.share_link, R.mipmap.share_link);
    public final static ShareChannel REPORT = new ShareChannel(R.string.share_report, R.mipmap.manual_share_report);

    // The names the share panel uses for the same channels (the poster is the invitation card).
    public final static ShareChannel WECHAT = WEIXIN;
    public final static ShareChannel QR_CODE = QRCODE;
    public final static ShareChannel POSTER = INVITATION;

    /**
     * Unlike bottomChannels, this list leaves out REPORT.
     */
    public static List<ShareChannel> allChannels() {
        return Arrays.asList(ShareChannel.BMB_LIST,
                ShareChannel.WEIXIN, ShareChannel.WEIXIN_TIMELINE,
                ShareChannel.QQ, ShareChannel.MAIL, ShareChannel.SMS,
                ShareChannel.INVITATION, ShareChannel.QRCODE, ShareChannel.LINK);
    }

    public static List<ShareChannel> bottomChannels() {
        return Arrays.asList(ShareChannel.INVITATION,
                ShareChannel.QRCODE, ShareChannel.LINK, ShareChannel.REPORT);
    }

    public static List<ShareChannel> topChannels() {
        return Arrays.asList(ShareChannel.BMB_LIST,
                ShareChannel.WEIXIN, ShareChannel.WEIXIN_TIMELINE,
                ShareChannel.QQ, ShareChannel.MAIL, ShareChannel.SMS);
    }

    /**
     * Used only by the compact single-row layout of the share panel.
     */
    public static List<ShareChannel> compactChannels() {
        return Arrays.asList(
                ShareChannel.WEIXIN,
                ShareChannel.QRCODE, ShareChannel.LINK);
    }

    /**
     * Private, so outside code gets channels only from the static instances or from a Parcel.
     */
    private ShareChannel(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Equality compares both resource ids, so a channel read back from a Parcel equals its static
     * instance. ManualShareFragment still compares with ==.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof already rejects null, so the null test only makes that case explicit.
        if (o == null || !(o instanceof ShareChannel)) {
            return false;
        }

        ShareChannel other = (ShareChannel) o;

        return this.titleRes == other.titleRes && this.iconRes == other.iconRes;
    }

    /**
     * WeChat and QQ are checked for installation first, and a dialog replaces the share when the
     * app is missing. The numeric codes are handed straight to ShareUtil.share. BMB_LIST,
     * INVITATION, QRCODE and REPORT match no branch and do nothing here, and ManualShareFragment
     * handles them before calling this.
     */
    public void share(ShareMessage message, HostActivityProvider activityProvider) {
        boolean wechatInstalled = AppUtil.isWeChatInstalled(activityProvider.getHostActivity());
        boolean qqInstalled = AppUtil.isQqInstalled(activityProvider.getHostActivity());
        Activity hostActivity = activityProvider.getHostActivity();

        if (equals(WEIXIN)) {
            if (wechatInstalled) {
                ShareUtil.share(activityProvider.getHostActivity(), message, 100);
            } else {
                new MessageDialog(hostActivity).setMessage("请先安装微信").show();
            }
        } else if (equals(WEIXIN_TIMELINE)) {
            if (wechatInstalled) {
                ShareUtil.share(hostActivity, message, 101);
            } else {
                new MessageDialog(hostActivity).setMessage("请先安装微信").show();
            }
        } else if (equals(QQ)) {
            if (qqInstalled) {
                ShareUtil.share(hostActivity, message, 103);
            } else {
                new MessageDialog(hostActivity).setMessage("请先安装QQ").show();
            }
        } else if (equals(SMS)) {
            ShareUtil.share(hostActivity, message, 105);
        } else if (equals(MAIL)) {
            ShareUtil.share(hostActivity, message, 106);
        } else if (equals(LINK)) {
            // A link not marked full gets the stored share prefix in front; for a full link an
            // empty string is prepended, so the link is used as it is.
            ShareUtil.shareLink(hostActivity, (message.getShareInfo().isFullLink() ? "":
                    UserPrefs.getInstance().getBaseUrl("KEY_DEFAULT_SHARE_PREFIX"))
                    + message.getShareInfo().getLink());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads titleRes and then
        // iconRes.
        dest.writeInt(this.titleRes);
        dest.writeInt(this.iconRes);
    }

    protected ShareChannel(Parcel in) {
        this.titleRes = in.readInt();
        this.iconRes = in.readInt();
    }

    /**
     * Rebuilding is left to ShareChannelCreator; ShareScene uses this to restore its channel
     * lists.
     */
    public static final Parcelable.Creator<ShareChannel> CREATOR = new ShareChannelCreator();
}
