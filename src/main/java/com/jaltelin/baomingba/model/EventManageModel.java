/*
 * Holds one event's data as the app receives it through fastjson, passes it between Android
 * components as a Parcelable, and builds the share information for it. Fastjson fills instances
 * through the no-argument constructor and the setters, and the getters expose the values again.
 * getShareInfo() assembles a ShareUtil.ShareInfo from the title, id, actCat, recFlag, times,
 * address and organizer fields, using private helpers that choose text by actCat. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because the Parcel
 * carries no field names.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.event.EventStatus;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class EventManageModel implements Parcelable {
    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the getters and setters below.
     */
    String id;
    String title;
    double charge;
    /**
     * Used with signUpCount in generateShareIntro when recFlag is 1 to print the remaining places;
     * for example, a limit of 50 with 38 sign-ups prints 12.
     */
    int signUpLimit;
    long createTime;
    /**
     * beginTime and endTime are passed to new Date(...) in getShareDisplayTime, so they are epoch
     * milliseconds.
     */
    long beginTime;
    long endTime;
    long signUpStartTime;
    long expireTime;
    int status;
    int anonSignUp;
    int sceneId;
    /**
     * This is the only field whose setter is named setIsCheck and whose getter is isCheck() rather
     * than following the plain field name.
     */
    boolean isCheck;
    /**
     * Drives most of the share logic: the values 3, 6, 8 and 9 each choose a different URL, cover
     * image, time, intro or name text below.
     */
    int actCat;
    int anonVote;
    int voteRate;
    int pubCycle;
    int pubAdvanceMins;
    boolean autoPub;
    boolean signUpClosed;
    boolean signUpVisible;
    boolean signUpCancellable;
    boolean eventEnded;
    String signUpRemark;
    boolean countDown;
    String qrCode;
    String signInId;
    UserStatus userStatus;
    int commentCount;
    int signUpCount;      //报名人数
    int signUpTotal;      //总报名人数
    int likeCount;        //点赞数
    int visitorCount;     //浏览量
    int uncheckedSignUpCount;  //未核销报名人数
    /**
     * Nested Parcelable, written with writeParcelable and read back with EventStatus's class
     * loader.
     */
    EventStatus eventStatus;
    String chatGroupId;
    String cover;
    int rejectedCount;
    int payPath;


    /**
     * When true, getShareAddress returns empty text, so the share intro and invitation leave out
     * the place even if an address is present.
     */
    boolean hideAddr;
    boolean onlyApplComtable;
    EventAddress address;
    /**
     * getShareUserName shows the first entry of this list in preference to the first authenticated
     * organizer.
     */
    List<CustomOrgModel> customOrganizers;
    List<OrganizationModel> authenticatedOrganizers;
    String userName;
    String linkman;
    /**
     * Fastjson maps the JSON key "isOrgActivity" onto this field, whose own name lacks the "is"
     * prefix.
     */
    @JSONField(name = "isOrgActivity")
    boolean orgActivity;
    String telephone;
    /**
     * The value 1 replaces the share title with a fixed promotional line and makes the intro show
     * the remaining places instead of time and address.
     */
    int recFlag;

    //置顶提醒、写照片墙开关
    boolean tipControl;
    boolean photowallControl;

    /**
     * Setters only assign the value, with no validation or copying, so a list passed in stays
     * shared with the caller.
     */
    public void setActCat(int actCat) {
        this.actCat = actCat;
    }

    public void setAddress(EventAddress address) {
        this.address = address;
    }

    public void setAnonSignUp(int anonSignUp) {
        this.anonSignUp = anonSignUp;
    }

    public void setAnonVote(int anonVote) {
        this.anonVote = anonVote;
    }

    public void setAuthenticatedOrganizers(List<OrganizationModel> authenticatedOrganizers) {
        this.authenticatedOrganizers = authenticatedOrganizers;
    }

    public void setAutoPub(boolean autoPub) {
        this.autoPub = autoPub;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomOrganizers(List<CustomOrgModel> customOrganizers) {
        this.customOrganizers = customOrganizers;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventEnded(boolean eventEnded) {
        this.eventEnded = eventEnded;
    }

    public void setEventStatus(EventStatus eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setHideAddr(boolean hideAddr) {
        this.hideAddr = hideAddr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setOnlyApplComtable(boolean onlyApplComtable) {
        this.onlyApplComtable = onlyApplComtable;
    }

    public void setOrgActivity(boolean orgActivity) {
        this.orgActivity = orgActivity;
    }

    public void setPayPath(int payPath) {
        this.payPath = payPath;
    }

    public void setPhotowallControl(boolean photowallControl) {
        this.photowallControl = photowallControl;
    }

    public void setPubAdvanceMins(int pubAdvanceMins) {
        this.pubAdvanceMins = pubAdvanceMins;
    }

    public void setPubCycle(int pubCycle) {
        this.pubCycle = pubCycle;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRecFlag(int recFlag) {
        this.recFlag = recFlag;
    }

    public void setRejectedCount(int rejectedCount) {
        this.rejectedCount = rejectedCount;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSignInId(String signInId) {
        this.signInId = signInId;
    }

    public void setSignUpCancellable(boolean signUpCancellable) {
        this.signUpCancellable = signUpCancellable;
    }

    public void setSignUpClosed(boolean signUpClosed) {
        this.signUpClosed = signUpClosed;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setSignUpLimit(int signUpLimit) {
        this.signUpLimit = signUpLimit;
    }

    public void setSignUpRemark(String signUpRemark) {
        this.signUpRemark = signUpRemark;
    }

    public void setSignUpStartTime(long signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public void setSignUpTotal(int signUpTotal) {
        this.signUpTotal = signUpTotal;
    }

    public void setSignUpVisible(boolean signUpVisible) {
        this.signUpVisible = signUpVisible;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTipControl(boolean tipControl) {
        this.tipControl = tipControl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUncheckedSignUpCount(int uncheckedSignUpCount) {
        this.uncheckedSignUpCount = uncheckedSignUpCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    public void setVisitorCount(int visitorCount) {
        this.visitorCount = visitorCount;
    }

    public void setVoteRate(int voteRate) {
        this.voteRate = voteRate;
    }

    /**
     * All-arguments constructor in field declaration order; many neighbouring parameters share the
     * types int, long or boolean, so a swapped argument compiles silently and lands in the wrong
     * field.
     */
    public EventManageModel(String id, String title, double charge, int signUpLimit, long createTime,
                            long beginTime, long endTime, long signUpStartTime, long expireTime, int status,
                            int anonSignUp, int sceneId, boolean isCheck, int actCat, int anonVote,
                            int voteRate, int pubCycle, int pubAdvanceMins, boolean autoPub, boolean signUpClosed,
                            boolean signUpVisible, boolean signUpCancellable, boolean eventEnded,
                            String signUpRemark, boolean countDown, String qrCode, String signInId,
                            UserStatus userStatus, int commentCount, int signUpCount, int signUpTotal,
                            int likeCount, int visitorCount, int uncheckedSignUpCount, EventStatus eventStatus,
                            String chatGroupId, String cover, int rejectedCount, int payPath, boolean hideAddr,
                            boolean onlyApplComtable, EventAddress address, List<CustomOrgModel> customOrganizers,
                            List<OrganizationModel> authenticatedOrganizers, String userName, String linkman,
                            boolean orgActivity, String telephone, int recFlag, boolean tipControl,
                            boolean photowallControl) {
        this.id = id;
        this.title = title;
        this.charge = charge;
        this.signUpLimit = signUpLimit;
        this.createTime = createTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.signUpStartTime = signUpStartTime;
        this.expireTime = expireTime;
        this.status = status;
        this.anonSignUp = anonSignUp;
        this.sceneId = sceneId;
        this.isCheck = isCheck;
        this.actCat = actCat;
        this.anonVote = anonVote;
        this.voteRate = voteRate;
        this.pubCycle = pubCycle;
        this.pubAdvanceMins = pubAdvanceMins;
        this.autoPub = autoPub;
        this.signUpClosed = signUpClosed;
        this.signUpVisible = signUpVisible;
        this.signUpCancellable = signUpCancellable;
        this.eventEnded = eventEnded;
        this.signUpRemark = signUpRemark;
        this.countDown = countDown;
        this.qrCode = qrCode;
        this.signInId = signInId;
        this.userStatus = userStatus;
        this.commentCount = commentCount;
        this.signUpCount = signUpCount;
        this.signUpTotal = signUpTotal;
        this.likeCount = likeCount;
        this.visitorCount = visitorCount;
        this.uncheckedSignUpCount = uncheckedSignUpCount;
        this.eventStatus = eventStatus;
        this.chatGroupId = chatGroupId;
        this.cover = cover;
        this.rejectedCount = rejectedCount;
        this.payPath = payPath;
        this.hideAddr = hideAddr;
        this.onlyApplComtable = onlyApplComtable;
        this.address = address;
        this.customOrganizers = customOrganizers;
        this.authenticatedOrganizers = authenticatedOrganizers;
        this.userName = userName;
        this.linkman = linkman;
        this.orgActivity = orgActivity;
        this.telephone = telephone;
        this.recFlag = recFlag;
        this.tipControl = tipControl;
        this.photowallControl = photowallControl;
    }

    /**
     * Leaves every field at its Java default (null, 0 or false) so that JSON deserialisation or a
     * caller can fill it through the setters.
     */
    public EventManageModel() {
    }

    /**
     * Getters return the stored values as they are, including null strings and the original list
     * objects.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getCharge() {
        return charge;
    }

    public int getSignUpLimit() {
        return signUpLimit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getSignUpStartTime() {
        return signUpStartTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getStatus() {
        return status;
    }

    public int getAnonSignUp() {
        return anonSignUp;
    }

    public int getSceneId() {
        return sceneId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getActCat() {
        return actCat;
    }

    public int getAnonVote() {
        return anonVote;
    }

    public int getVoteRate() {
        return voteRate;
    }

    public int getPubCycle() {
        return pubCycle;
    }

    public int getPubAdvanceMins() {
        return pubAdvanceMins;
    }

    public boolean isAutoPub() {
        return autoPub;
    }

    public boolean isSignUpClosed() {
        return signUpClosed;
    }

    public boolean isSignUpVisible() {
        return signUpVisible;
    }

    public boolean isSignUpCancellable() {
        return signUpCancellable;
    }

    public boolean isEventEnded() {
        return eventEnded;
    }

    public String getSignUpRemark() {
        return signUpRemark;
    }

    public boolean isCountDown() {
        return countDown;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSignInId() {
        return signInId;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public int getSignUpTotal() {
        return signUpTotal;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    public int getUncheckedSignUpCount() {
        return uncheckedSignUpCount;
    }

    public EventStatus getEventStatus() {
        return eventStatus;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public String getCover() {
        return cover;
    }

    public int getRejectedCount() {
        return rejectedCount;
    }

    public int getPayPath() {
        return payPath;
    }

    public boolean isHideAddr() {
        return hideAddr;
    }

    public boolean isOnlyApplComtable() {
        return onlyApplComtable;
    }

    public EventAddress getAddress() {
        return address;
    }

    public List<CustomOrgModel> getCustomOrganizers() {
        return customOrganizers;
    }

    public List<OrganizationModel> getAuthenticatedOrganizers() {
        return authenticatedOrganizers;
    }

    public String getUserName() {
        return userName;
    }

    public String getLinkman() {
        return linkman;
    }

    public boolean isOrgActivity() {
        return orgActivity;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getRecFlag() {
        return recFlag;
    }

    public boolean isTipControl() {
        return tipControl;
    }

    public boolean isPhotowallControl() {
        return photowallControl;
    }

    /**
     * Pairs with isCheck() above; it is the one setter whose name keeps the "is" prefix.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Builds the share payload from this event's fields; the URL is relative and marked so, and
     * the invitation text prepends a prefix read from UserPrefs under KEY_DEFAULT_SHARE_PREFIX to
     * turn it into a full link.
     */
    public ShareUtil.ShareInfo getShareInfo() {
        ShareUtil.ShareInfo shareInfo = new ShareUtil.ShareInfo();
        // A recFlag of 1 overrides the event title with a fixed promotional line; any other value
        // shares the title as is.
        if (recFlag == 1) {
            shareInfo.setTitle("我在[报名吧]抢福利，快来一起嗨!");
        } else {
            shareInfo.setTitle(title);
        }
        // Default path for an id such as "42" is "/event/42"; the branches below extend it.
        String url = "/event/" + id;
        // actCat values 6, 8 and 9 all produce the same sign-up path, for example
        // "/event/42/signup"; every other value keeps the plain event path.
        if (actCat == 6) {
            url = "/event/" + id + "/signup";
        } else if (actCat == 8) { //问卷
            url = "/event/" + id + "/signup";
        } else if (actCat == 9) { // 签到
            url = "/event/" + id + "/signup";
        }

        shareInfo.setUrl(url);
        // Tells ShareUtil the URL is relative, unlike the static overload, which marks a supplied
        // URL as absolute.
        shareInfo.setAbsoluteUrl(false);
        shareInfo.setIntro(generateShareIntro());
        shareInfo.setPhotoUrl(getSharePhotoUrl());
        // For actCat 3 the invitation names a deadline taken from endTime; for every other value
        // it names the start time from beginTime and the short address, which is empty when hidden
        // or missing.
        shareInfo.setInviteContent(actCat == 3 ?
                String.format("非常高兴邀请您投票 「%s」，投票将于%s截止。投票链接：%s", title, getShareDisplayTime(), UserPrefs.getInstance().getString("KEY_DEFAULT_SHARE_PREFIX") + url) :
                String.format("非常高兴邀请您参加「%s」，活动将于%s在%s举行。报名链接：%s", title, getShareDisplayTime(), getShareAddress(), UserPrefs.getInstance().getString("KEY_DEFAULT_SHARE_PREFIX") + url));
        // The invitation title wraps the event title in corner brackets, regardless of actCat or
        // recFlag.
        shareInfo.setInviteTitle("活动邀请「" + title + "」");
        shareInfo.setQrCode(qrCode);
        shareInfo.setEventId(id);
        return shareInfo;
    }

    /**
     * Chooses the intro text in priority order: recFlag 1 wins over actCat. For example, title
     * "Run", limit 50 and 38 sign-ups give the title followed by a line with 12 places left;
     * actCat 3 gives a deadline label, the time and the organizer line; anything else gives time,
     * address and name, one per line.
     */
    private String generateShareIntro() {
        return recFlag == 1 ? String.format("%s\n仅剩%d个名额", title, signUpLimit - signUpCount) :
                actCat == 3 ? String.format("截止时间\n%s\n%s", getShareDisplayTime(), getShareUserName()) :
                        String.format("%s\n%s\n%s", getShareDisplayTime(), getShareAddress(), getShareUserName());
    }

    /**
     * Builds a ShareInfo from ready-made values instead of from an event; each blank argument
     * leaves that ShareInfo property unset, except the intro, which is set to empty text when
     * blank.
     */
    public static ShareUtil.ShareInfo getShareInfo(String shareTitle, String shareUrl, String sharePhotoUrl, String shareIntro) {
        ShareUtil.ShareInfo shareInfo = new ShareUtil.ShareInfo();
        if (!StringUtil.isBlank(shareTitle)) {
            shareInfo.setTitle(shareTitle);
        }

        if (!StringUtil.isBlank(shareUrl)) {
            shareInfo.setUrl(shareUrl);
            // Only a caller-supplied URL is treated as absolute, so with a blank shareUrl the
            // absolute flag is never set here.
            shareInfo.setAbsoluteUrl(true);
        }

        if (!StringUtil.isBlank(sharePhotoUrl)) {
            shareInfo.setPhotoUrl(sharePhotoUrl);
        }

        if (!StringUtil.isBlank(shareIntro)) {
            shareInfo.setIntro(shareIntro);
        } else {
            shareInfo.setIntro("");
        }
        return shareInfo;
    }

    /**
     * actCat 3 uses the event's cover when it is not blank and a default image otherwise; 6, 8 and
     * 9 each have a fixed default image, and every other value gets a general one.
     */
    public String getSharePhotoUrl() {
        return actCat == 3 ?
                !StringUtil.isBlank(cover) ? cover : "http://upload.media-host.example/def/vote_cover?imageView2/1/w/320/h/320" :
                actCat == 6 ? "https://upload.media-host.example/def/sta_cover1" :
                        actCat == 8 ? "https://upload.media-host.example/def/survey_cover" :
                                actCat == 9 ? "https://upload.media-host.example/def/new_signin_cover" :
                                        "http://upload.media-host.example/act_share_cover";
    }

    /**
     * Formats as month, day, hour and minute with no year; actCat 3 shows endTime and all other
     * values show beginTime, matching the invitation wording in getShareInfo.
     */
    private String getShareDisplayTime() {
        return actCat == 3 ? DateTimeUtils.formatWithPattern(new Date(endTime), "MM月dd日 HH:mm") :
                DateTimeUtils.formatWithPattern(new Date(beginTime), "MM月dd日 HH:mm");
    }

    /**
     * For actCat 3, returns an organizer line when any organizer exists, otherwise an initiator
     * line if userName is not blank, otherwise empty text; for other values, returns linkman when
     * it is not blank and userName otherwise, which may itself be null.
     */
    private String getShareUserName() {
        String name;
        if (actCat == 3) {
            StringBuilder builder = new StringBuilder();
            // Organizers take priority over the initiator; the custom list is checked first, so
            // the authenticated list is used only when the custom one is null or empty.
            if ((customOrganizers != null && customOrganizers.size() > 0) || (authenticatedOrganizers != null && authenticatedOrganizers.size() > 0)) {
                builder.append("主办方: ");
                if (customOrganizers != null && customOrganizers.size() > 0) {
                    builder.append(customOrganizers.get(0).getOrganizerName());
                } else {
                    builder.append(authenticatedOrganizers.get(0).getOrgName());
                }
            } else if (!StringUtil.isBlank(userName)) {
                builder.append("发起者: ").append(userName);
            }
            name = builder.toString();
        } else {
            name = !StringUtil.isBlank(linkman) ? linkman : userName;
        }

        return name;
    }

    /**
     * Returns empty text unless an address exists, its short form is non-null and hideAddr is
     * false; all three checks are needed to avoid a null dereference and to respect the hide flag.
     */
    private String getShareAddress() {
        return address != null && address.getShortAddress() != null && !hideAddr ? address.getShortAddress() : "";
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here defines the Parcel layout; any field added, removed or reordered must be
     * changed at the same position in the Parcel constructor, or every later read shifts and
     * yields wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeDouble(this.charge);
        dest.writeInt(this.signUpLimit);
        dest.writeLong(this.createTime);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.signUpStartTime);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.status);
        dest.writeInt(this.anonSignUp);
        dest.writeInt(this.sceneId);
        // Booleans are written as a single byte, 1 or 0, and the constructor turns any non-zero
        // byte back into true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.actCat);
        dest.writeInt(this.anonVote);
        dest.writeInt(this.voteRate);
        dest.writeInt(this.pubCycle);
        dest.writeInt(this.pubAdvanceMins);
        dest.writeByte(this.autoPub ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpClosed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpCancellable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.eventEnded ? (byte) 1 : (byte) 0);
        dest.writeString(this.signUpRemark);
        dest.writeByte(this.countDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrCode);
        dest.writeString(this.signInId);
        // Nested Parcelables are written with the same flags; a null reference is encoded so that
        // readParcelable returns null on the other side.
        dest.writeParcelable(this.userStatus, flags);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.signUpCount);
        dest.writeInt(this.signUpTotal);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.visitorCount);
        dest.writeInt(this.uncheckedSignUpCount);
        dest.writeParcelable(this.eventStatus, flags);
        dest.writeString(this.chatGroupId);
        dest.writeString(this.cover);
        dest.writeInt(this.rejectedCount);
        dest.writeInt(this.payPath);
        dest.writeByte(this.hideAddr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlyApplComtable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.address, flags);
        // Typed lists are written element by element through each element's own writeToParcel; a
        // null list is recorded as null and comes back as null, not as an empty list.
        dest.writeTypedList(this.customOrganizers);
        dest.writeTypedList(this.authenticatedOrganizers);
        dest.writeString(this.userName);
        dest.writeString(this.linkman);
        dest.writeByte(this.orgActivity ? (byte) 1 : (byte) 0);
        dest.writeString(this.telephone);
        dest.writeInt(this.recFlag);
        dest.writeByte(this.tipControl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.photowallControl ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; it is protected and is reached
     * through CREATOR.
     */
    protected EventManageModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.charge = in.readDouble();
        this.signUpLimit = in.readInt();
        this.createTime = in.readLong();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.signUpStartTime = in.readLong();
        this.expireTime = in.readLong();
        this.status = in.readInt();
        this.anonSignUp = in.readInt();
        this.sceneId = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.actCat = in.readInt();
        this.anonVote = in.readInt();
        this.voteRate = in.readInt();
        this.pubCycle = in.readInt();
        this.pubAdvanceMins = in.readInt();
        this.autoPub = in.readByte() != 0;
        this.signUpClosed = in.readByte() != 0;
        this.signUpVisible = in.readByte() != 0;
        this.signUpCancellable = in.readByte() != 0;
        this.eventEnded = in.readByte() != 0;
        this.signUpRemark = in.readString();
        this.countDown = in.readByte() != 0;
        this.qrCode = in.readString();
        this.signInId = in.readString();
        // Each nested Parcelable is read with its own class's class loader so that the framework
        // can find its CREATOR.
        this.userStatus = in.readParcelable(UserStatus.class.getClassLoader());
        this.commentCount = in.readInt();
        this.signUpCount = in.readInt();
        this.signUpTotal = in.readInt();
        this.likeCount = in.readInt();
        this.visitorCount = in.readInt();
        this.uncheckedSignUpCount = in.readInt();
        this.eventStatus = in.readParcelable(EventStatus.class.getClassLoader());
        this.chatGroupId = in.readString();
        this.cover = in.readString();
        this.rejectedCount = in.readInt();
        this.payPath = in.readInt();
        this.hideAddr = in.readByte() != 0;
        this.onlyApplComtable = in.readByte() != 0;
        this.address = in.readParcelable(EventAddress.class.getClassLoader());
        // The element CREATOR of each organizer type rebuilds the entries, returning a new
        // ArrayList or null if null was written.
        this.customOrganizers = in.createTypedArrayList(CustomOrgModel.CREATOR);
        this.authenticatedOrganizers = in.createTypedArrayList(OrganizationModel.CREATOR);
        this.userName = in.readString();
        this.linkman = in.readString();
        this.orgActivity = in.readByte() != 0;
        this.telephone = in.readString();
        this.recFlag = in.readInt();
        this.tipControl = in.readByte() != 0;
        this.photowallControl = in.readByte() != 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray supplies typed arrays of the requested
     * size.
     */
    public static final Creator<EventManageModel> CREATOR = new Creator<EventManageModel>() {
        @Override
        public EventManageModel createFromParcel(Parcel source) {
            return new EventManageModel(source);
        }

        @Override
        public EventManageModel[] newArray(int size) {
            return new EventManageModel[size];
        }
    };
}
