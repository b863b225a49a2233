/*
 * Holds one event's full detail record, filled from JSON through fastjson, with a few keys renamed
 * by @JSONField. The record moves between Android components either as a Parcelable or through
 * Java serialization. Besides plain accessors, it derives display text from its own fields.
 * getShareInfo builds a ShareUtil.ShareInfo from a path made of id and actCat, plus text and an
 * image from generateShareIntro, getSharePhotoUrl and getShareInviteContent, which in turn read
 * getShareDisplayTime, getShareAddress and getShareUserName. getChargeString turns payPath, charge
 * and the price tiers into a price label, and checkCanUserComment combines onlyApplComtable with
 * the attached UserStatus. writeToParcel and the Parcel constructor must handle fields in exactly
 * the same order.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.model.event.EventStatus;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活动详情Model
 */
public class EventDetailModel implements Parcelable, Serializable {
    /**
     * Fixes the Java serialization version of this class; changing the value makes instances
     * serialized under the old value fail to deserialize with InvalidClassException, so it must
     * stay put unless old serialized copies may be discarded.
     */
    private static final long serialVersionUID = 201314L;

    /**
     * Fallback share images that getSharePhotoUrl picks by actCat: the generic event image for
     * actCat 5 without any photos and for every category not listed, and one fixed image each for
     * actCat 6, 8 and 9.
     */
    public static final String RELEASE_EVENT_SHARE_IMG_URL = "http://upload.eventhub.example/act_share_cover";
    public static final String RELEASE_STATIC_INFO_SHARE_IMG_URL = "https://upload.eventhub.example/def/sta_cover1";
    public static final String RELEASE_SURVEY_SHARE_IMG_URL = "https://upload.eventhub.example/def/survey_cover";
    public static final String RELEASE_NEWSIGNIN_SHARE_IMG_URL = "https://upload.eventhub.example/def/new_signin_cover";
    public static final String RELEASE_PHOTOFLOW_SHARE_IMG_URL = "https://upload.eventhub.example/def/photoflow_cover";

    /* 活动ID */
    String id;
    /* 活动标题 */
    String title;
    /* 收费标准 */
    double charge;
    /* 报名人数限制 */
    int signUpLimit;
    /* 主办方 */
    String organizer;
    /* 主办方头像 */
    String organizerAvatar;
    /* 联系电话 */
    String telephone;
    /* 活动介绍 */
    String intro;
    /* 介绍文字的类型 */
    int introType;
    /* 存储活动宣传图片的路径前缀 */
    String photoPathPrefix;
    /* 七牛存储活动宣传图片的路径前缀 */
    String qiniuPhotoPrefix;
    /* 头像图片的路径前缀 */
    String avatarPrefix;
    /* 活动创建时间 */
    long createTime;
    /* 活动开始时间 */
    long beginTime;
    /* 活动截止时间 */
    long endTime;
    /* 活动报名开始时间 */
    long signUpStartTime;
    /* 活动报名截止时间 */
    long expireTime;
    /* 活动地址 */
    EventAddress address;
    /* 活动状态 @Status */
    int status;
    /* 场景活动类型 */
    int sceneType;
    /* 是否匿名报名 */
    int anonSignUp;
    /* 场景ID */
    int sceneId;
    /* 活动模板 */
    int templateId;
    /* 报名条件 */
    List<ConditionModel> conditions;
    /* 活动图片 */
    List<PhotoModel> photos;
    /* 介绍图片 */
    List<PhotoModel> introPhotos;
    /* 个性定制主办方 */
    List<CustomOrgModel> customOrganizers;
    /* 认证主办方 */
    List<OrganizationModel> authenticatedOrganizers;
    /* 认证活动主办方 */
    List<ActivityOrganizationModel> authActivityOrganizers;
    /* 主办方图片 */
    String organPhoto;
    /* 活动报名是否截至 */
    boolean signUpClosed;
    /* 是否显示报名 */
    boolean signUpVisible;
    /* 活动成员是否可以自行取消报名 */
    boolean signUpCancellable;
    /* 活动是否已经结束 */
    boolean eventEnded;
    /* 报名备注 */
    String signUpRemark;
    /* 用来显示的时间 */
    String displayedTime;
    /* 二维码 */
    String qrCode;
    /* 签到ID */
    String signInId;
    /* 当前用户的状态 */
    UserStatus userStatus;
    /* 活动状态 */
    EventStatus eventStatus;
    /* 评论个数 */
    int commentCount;
    /* 报名人数 */
    int signUpCount;
    /* 报名总数 */
    int signUpTotal;
    /* 点赞个数 */
    int likeCount;
    /* 查看个数 */
    int visitorCount;
    /* 待审核个数 */
    int uncheckedSignUpCount;
    /* 活动发起人昵称 */
    @JSONField(name = "username")
    String userName;
    /* 活动成员 */
    List<SignupModel> signUps;
    /* 评论 */
    List<CommentModel> comments;
    /* 聊天群组ID */
    String chatGroupId;
    /* 是否倒计时 */
    boolean countDown;
    /**
     * Stored through the constructor, both parcel directions and serialization, and reached
     * through isCheck() and setIsCheck(check) rather than a get/set pair; nothing in this class
     * branches on it.
     */
    boolean isCheck;
    /* 是否隐藏活动地址 */
    boolean hideAddr;
    /* 活动类型 */
    int actCat;
    /* 联系人 */
    String linkman;
    /* 投票详情 */
    List<BallotOptionModel> voteDetails;
    /* 投票人数 */
    int voterCount;
    /* 是否匿名投票 */
    int anonVote;
    /* 投票频率 */
    int voteRate;
    /* 投票次数 */
    int voteNum;
    /* 投票状态 */
    int voteStatus;
    /* 自动公布周期 */
    int pubCycle;
    /* 提前多少分钟公布结果 */
    int pubAdvanceMins;
    /* 是否开启自动公布 */
    boolean autoPub;
    /* 封面图地址 */
    String cover;
    /* 活动日程 */
    List<EventAgendaModel> agendas;
    /* 活动嘉宾 */
    List<EventGuestModel> guests;
    /* 价格阶梯 */
    ArrayList<ChargeRationModel> activityCharges;
    /* 支付限制 */
    int payLimit;
    /* 是否仅报名者可评论 */
    boolean onlyApplComtable;
    /* 红包操作文字*/
    @JSONField(name = "tipOperationDesc")
    String rewardOperationDesc;
    /* 红包图标*/
    @JSONField(name = "tipOperationIcon")
    String rewardOperationIcon;
    /* 打赏人数 */
    @JSONField(name = "tipUserCount")
    int rewardUserCount;
    /* 打赏用户 */
    @JSONField(name = "tipUsers")
    List<EventRewardModel> rewardUsers;
    /* 打赏上限 */
    double tipLimit;
    /* 是否需要绑定 */
    boolean needBind;
    /**
     * Stored only: set by the constructor or setters, parceled right after needBind in both
     * directions, and returned by getVoteUsername and getVoteTelephone; no method here derives
     * anything from them.
     */
    String voteUsername;
    String voteTelephone;
    /* 是否附属于组织 */
    @JSONField(name = "isOrgActivity")
    boolean orgActivity;
    /* 活动创建者 */
    OrganizerUserModel organizerUser;
    /* 推荐标记 */
    int recFlag;
    /* 是否是组织成员*/
    boolean memberOfOrg;
    /* 报名权限 */
    int signupPrivilege;
    /* 奖项数量 */
    int awardCount;
    /* 预报名人数 */
    int preSignUpCount;
    /* 活动相册处的图片数量 */
    int photoWallCount;
    /* 活动相册处的图片 */
    List<EventGalleryPhotoModel> photoWalls;
    /* 活动相册处图片前缀 */
    String photoWallPrefix;
    /* 默认相册封面 */
    String defPhotoWall;
    /* 打赏开关 */
    boolean tipControl;
    /* 相册开关 */
    boolean photowallControl;
    /* 支付方式 */
    int payPath;
    /* 文章摘要 */
    String articleAbstract;

    /**
     * Every setter below is a bare assignment with no validation; list arguments are kept as the
     * same reference, so later changes the caller makes to that list show up in this model and in
     * anything derived from it, such as share text or the price label.
     */
    public void setActCat(int actCat) {
        this.actCat = actCat;
    }

    public void setActivityCharges(ArrayList<ChargeRationModel> activityCharges) {
        this.activityCharges = activityCharges;
    }

    public void setAddress(EventAddress address) {
        this.address = address;
    }

    public void setAgendas(List<EventAgendaModel> agendas) {
        this.agendas = agendas;
    }

    public void setAnonSignUp(int anonSignUp) {
        this.anonSignUp = anonSignUp;
    }

    public void setAnonVote(int anonVote) {
        this.anonVote = anonVote;
    }

    public void setArticleAbstract(String articleAbstract) {
        this.articleAbstract = articleAbstract;
    }

    public void setAuthActivityOrganizers(List<ActivityOrganizationModel> authActivityOrganizers) {
        this.authActivityOrganizers = authActivityOrganizers;
    }

    public void setAuthenticatedOrganizers(List<OrganizationModel> authenticatedOrganizers) {
        this.authenticatedOrganizers = authenticatedOrganizers;
    }

    public void setAutoPub(boolean autoPub) {
        this.autoPub = autoPub;
    }

    public void setAvatarPrefix(String avatarPrefix) {
        this.avatarPrefix = avatarPrefix;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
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

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }

    public void setConditions(List<ConditionModel> conditions) {
        this.conditions = conditions;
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

    public void setDefPhotoWall(String defPhotoWall) {
        this.defPhotoWall = defPhotoWall;
    }

    public void setDisplayedTime(String displayedTime) {
        this.displayedTime = displayedTime;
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

    public void setGuests(List<EventGuestModel> guests) {
        this.guests = guests;
    }

    public void setHideAddr(boolean hideAddr) {
        this.hideAddr = hideAddr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntroPhotos(List<PhotoModel> introPhotos) {
        this.introPhotos = introPhotos;
    }

    public void setIntroType(int introType) {
        this.introType = introType;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMemberOfOrg(boolean memberOfOrg) {
        this.memberOfOrg = memberOfOrg;
    }

    public void setNeedBind(boolean needBind) {
        this.needBind = needBind;
    }

    public void setOnlyApplComtable(boolean onlyApplComtable) {
        this.onlyApplComtable = onlyApplComtable;
    }

    public void setOrgActivity(boolean orgActivity) {
        this.orgActivity = orgActivity;
    }

    public void setOrganPhoto(String organPhoto) {
        this.organPhoto = organPhoto;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setOrganizerAvatar(String organizerAvatar) {
        this.organizerAvatar = organizerAvatar;
    }

    public void setOrganizerUser(OrganizerUserModel organizerUser) {
        this.organizerUser = organizerUser;
    }

    public void setPayLimit(int payLimit) {
        this.payLimit = payLimit;
    }

    public void setPayPath(int payPath) {
        this.payPath = payPath;
    }

    public void setPhotoPathPrefix(String photoPathPrefix) {
        this.photoPathPrefix = photoPathPrefix;
    }

    public void setPhotoWallCount(int photoWallCount) {
        this.photoWallCount = photoWallCount;
    }

    public void setPhotoWallPrefix(String photoWallPrefix) {
        this.photoWallPrefix = photoWallPrefix;
    }

    public void setPhotoWalls(List<EventGalleryPhotoModel> photoWalls) {
        this.photoWalls = photoWalls;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    public void setPhotowallControl(boolean photowallControl) {
        this.photowallControl = photowallControl;
    }

    public void setPreSignUpCount(int preSignUpCount) {
        this.preSignUpCount = preSignUpCount;
    }

    public void setPubAdvanceMins(int pubAdvanceMins) {
        this.pubAdvanceMins = pubAdvanceMins;
    }

    public void setPubCycle(int pubCycle) {
        this.pubCycle = pubCycle;
    }

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRecFlag(int recFlag) {
        this.recFlag = recFlag;
    }

    public void setRewardOperationDesc(String rewardOperationDesc) {
        this.rewardOperationDesc = rewardOperationDesc;
    }

    public void setRewardOperationIcon(String rewardOperationIcon) {
        this.rewardOperationIcon = rewardOperationIcon;
    }

    public void setRewardUserCount(int rewardUserCount) {
        this.rewardUserCount = rewardUserCount;
    }

    public void setRewardUsers(List<EventRewardModel> rewardUsers) {
        this.rewardUsers = rewardUsers;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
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

    public void setSignUps(List<SignupModel> signUps) {
        this.signUps = signUps;
    }

    public void setSignupPrivilege(int signupPrivilege) {
        this.signupPrivilege = signupPrivilege;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTipControl(boolean tipControl) {
        this.tipControl = tipControl;
    }

    public void setTipLimit(double tipLimit) {
        this.tipLimit = tipLimit;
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

    public void setVoteDetails(List<BallotOptionModel> voteDetails) {
        this.voteDetails = voteDetails;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setVoteRate(int voteRate) {
        this.voteRate = voteRate;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public void setVoteTelephone(String voteTelephone) {
        this.voteTelephone = voteTelephone;
    }

    public void setVoteUsername(String voteUsername) {
        this.voteUsername = voteUsername;
    }

    public void setVoterCount(int voterCount) {
        this.voterCount = voterCount;
    }


    /**
     * Copies each argument into the field of the same name, with no checks or defaults, so null
     * lists, zero times and -1 charges stay exactly as passed. The share and price helpers later
     * branch on those raw values; for example, null address yields an empty address in share text.
     */
    public EventDetailModel(String id, String title, double charge, int signUpLimit, String organizer, String organizerAvatar, String telephone, String intro,
                            int introType, String photoPathPrefix, String qiniuPhotoPrefix, String avatarPrefix, long createTime, long beginTime, long endTime, long signUpStartTime,
                            long expireTime, EventAddress address, int status, int sceneType, int anonSignUp, int sceneId, int templateId, List<ConditionModel> conditions,
                            List<PhotoModel> photos, List<PhotoModel> introPhotos, List<CustomOrgModel> customOrganizers,
                            List<OrganizationModel> authenticatedOrganizers, List<ActivityOrganizationModel> authActivityOrganizers,
                            String organPhoto, boolean signUpClosed, boolean signUpVisible, boolean signUpCancellable, boolean eventEnded,
                            String signUpRemark, String displayedTime, String qrCode, String signInId, UserStatus userStatus,
                            EventStatus eventStatus, int commentCount, int signUpCount, int signUpTotal, int likeCount, int visitorCount,
                            int uncheckedSignUpCount, String userName, List<SignupModel> signUps, List<CommentModel> comments,
                            String chatGroupId, boolean countDown, boolean isCheck, boolean hideAddr, int actCat, String linkman,
                            List<BallotOptionModel> voteDetails, int voterCount, int anonVote, int voteRate, int voteNum,
                            int voteStatus, int pubCycle, int pubAdvanceMins, boolean autoPub, String cover,
                            List<EventAgendaModel> agendas, List<EventGuestModel> guests, ArrayList<ChargeRationModel> activityCharges,
                            int payLimit, boolean onlyApplComtable, String rewardOperationDesc, String rewardOperationIcon,
                            int rewardUserCount, List<EventRewardModel> rewardUsers, double tipLimit, boolean needBind, String voteUsername,
                            String voteTelephone, boolean orgActivity, OrganizerUserModel organizerUser, int recFlag,
                            boolean memberOfOrg, int signupPrivilege, int awardCount, int preSignUpCount,
                            int photoWallCount, List<EventGalleryPhotoModel> photoWalls, String photoWallPrefix,
                            String defPhotoWall, boolean tipControl, boolean photowallControl, int payPath, String articleAbstract) {
        this.id = id;
        this.title = title;
        this.charge = charge;
        this.signUpLimit = signUpLimit;
        this.organizer = organizer;
        this.organizerAvatar = organizerAvatar;
        this.telephone = telephone;
        this.intro = intro;
        this.introType = introType;
        this.photoPathPrefix = photoPathPrefix;
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
        this.avatarPrefix = avatarPrefix;
        this.createTime = createTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.signUpStartTime = signUpStartTime;
        this.expireTime = expireTime;
        this.address = address;
        this.status = status;
        this.sceneType = sceneType;
        this.anonSignUp = anonSignUp;
        this.sceneId = sceneId;
        this.templateId = templateId;
        this.conditions = conditions;
        this.photos = photos;
        this.introPhotos = introPhotos;
        this.customOrganizers = customOrganizers;
        this.authenticatedOrganizers = authenticatedOrganizers;
        this.authActivityOrganizers = authActivityOrganizers;
        this.organPhoto = organPhoto;
        this.signUpClosed = signUpClosed;
        this.signUpVisible = signUpVisible;
        this.signUpCancellable = signUpCancellable;
        this.eventEnded = eventEnded;
        this.signUpRemark = signUpRemark;
        this.displayedTime = displayedTime;
        this.qrCode = qrCode;
        this.signInId = signInId;
        this.userStatus = userStatus;
        this.eventStatus = eventStatus;
        this.commentCount = commentCount;
        this.signUpCount = signUpCount;
        this.signUpTotal = signUpTotal;
        this.likeCount = likeCount;
        this.visitorCount = visitorCount;
        this.uncheckedSignUpCount = uncheckedSignUpCount;
        this.userName = userName;
        this.signUps = signUps;
        this.comments = comments;
        this.chatGroupId = chatGroupId;
        this.countDown = countDown;
        this.isCheck = isCheck;
        this.hideAddr = hideAddr;
        this.actCat = actCat;
        this.linkman = linkman;
        this.voteDetails = voteDetails;
        this.voterCount = voterCount;
        this.anonVote = anonVote;
        this.voteRate = voteRate;
        this.voteNum = voteNum;
        this.voteStatus = voteStatus;
        this.pubCycle = pubCycle;
        this.pubAdvanceMins = pubAdvanceMins;
        this.autoPub = autoPub;
        this.cover = cover;
        this.agendas = agendas;
        this.guests = guests;
        this.activityCharges = activityCharges;
        this.payLimit = payLimit;
        this.onlyApplComtable = onlyApplComtable;
        this.rewardOperationDesc = rewardOperationDesc;
        this.rewardOperationIcon = rewardOperationIcon;
        this.rewardUserCount = rewardUserCount;
        this.rewardUsers = rewardUsers;
        this.tipLimit = tipLimit;
        this.needBind = needBind;
        this.voteUsername = voteUsername;
        this.voteTelephone = voteTelephone;
        this.orgActivity = orgActivity;
        this.organizerUser = organizerUser;
        this.recFlag = recFlag;
        this.memberOfOrg = memberOfOrg;
        this.signupPrivilege = signupPrivilege;
        this.awardCount = awardCount;
        this.preSignUpCount = preSignUpCount;
        this.photoWallCount = photoWallCount;
        this.photoWalls = photoWalls;
        this.photoWallPrefix = photoWallPrefix;
        this.defPhotoWall = defPhotoWall;
        this.tipControl = tipControl;
        this.photowallControl = photowallControl;
        this.payPath = payPath;
        this.articleAbstract = articleAbstract;
    }


    /**
     * Leaves every field at its Java default (null references, 0, false) until setters run. The
     * helpers then take their empty branches: getShareAddress returns an empty string because
     * address is null, getChargeString returns the free label because payPath is 0, and
     * getSharePhotoUrl returns the generic event image because actCat 0 matches no case.
     */
    public EventDetailModel() {

    }

    /**
     * Getters below return the stored field itself; for lists that is the live list, so a caller
     * that adds or removes items changes this model and everything computed from it afterwards.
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

    public String getOrganizer() {
        return organizer;
    }

    public String getOrganizerAvatar() {
        return organizerAvatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getIntro() {
        return intro;
    }

    public int getIntroType() {
        return introType;
    }

    public String getPhotoPathPrefix() {
        return photoPathPrefix;
    }

    public String getQiniuPhotoPrefix() {
        return qiniuPhotoPrefix;
    }

    public String getAvatarPrefix() {
        return avatarPrefix;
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

    public EventAddress getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getAnonSignUp() {
        return anonSignUp;
    }

    public int getSceneId() {
        return sceneId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public List<PhotoModel> getIntroPhotos() {
        return introPhotos;
    }

    public List<CustomOrgModel> getCustomOrganizers() {
        return customOrganizers;
    }

    public List<OrganizationModel> getAuthenticatedOrganizers() {
        return authenticatedOrganizers;
    }

    public List<ActivityOrganizationModel> getAuthActivityOrganizers() {
        return authActivityOrganizers;
    }

    public String getOrganPhoto() {
        return organPhoto;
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

    public String getDisplayedTime() {
        return displayedTime;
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

    public EventStatus getEventStatus() {
        return eventStatus;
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

    public String getUserName() {
        return userName;
    }

    public List<SignupModel> getSignUps() {
        return signUps;
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public boolean isCountDown() {
        return countDown;
    }

    public boolean isHideAddr() {
        return hideAddr;
    }

    public int getActCat() {
        return actCat;
    }

    public String getLinkman() {
        return linkman;
    }

    public List<BallotOptionModel> getVoteDetails() {
        return voteDetails;
    }

    public int getVoterCount() {
        return voterCount;
    }

    public int getAnonVote() {
        return anonVote;
    }

    public int getVoteRate() {
        return voteRate;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public int getVoteStatus() {
        return voteStatus;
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

    public String getCover() {
        return cover;
    }

    public List<EventAgendaModel> getAgendas() {
        return agendas;
    }

    public List<EventGuestModel> getGuests() {
        return guests;
    }

    /**
     * Typed as ArrayList, not List, matching the field; the Parcel constructor assigns the
     * ArrayList produced by createTypedArrayList straight into it.
     */
    public ArrayList<ChargeRationModel> getActivityCharges() {
        return activityCharges;
    }

    public int getPayLimit() {
        return payLimit;
    }

    public boolean isOnlyApplComtable() {
        return onlyApplComtable;
    }

    public String getRewardOperationDesc() {
        return rewardOperationDesc;
    }

    public String getRewardOperationIcon() {
        return rewardOperationIcon;
    }

    public int getRewardUserCount() {
        return rewardUserCount;
    }

    public List<EventRewardModel> getRewardUsers() {
        return rewardUsers;
    }

    public double getTipLimit() {
        return tipLimit;
    }

    public boolean isNeedBind() {
        return needBind;
    }

    public String getVoteUsername() {
        return voteUsername;
    }

    public String getVoteTelephone() {
        return voteTelephone;
    }

    public boolean isOrgActivity() {
        return orgActivity;
    }

    public OrganizerUserModel getOrganizerUser() {
        return organizerUser;
    }

    public int getRecFlag() {
        return recFlag;
    }

    public boolean isMemberOfOrg() {
        return memberOfOrg;
    }

    public int getSignupPrivilege() {
        return signupPrivilege;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public int getPreSignUpCount() {
        return preSignUpCount;
    }

    public int getPhotoWallCount() {
        return photoWallCount;
    }

    public List<EventGalleryPhotoModel> getPhotoWalls() {
        return photoWalls;
    }

    public String getPhotoWallPrefix() {
        return photoWallPrefix;
    }

    public String getDefPhotoWall() {
        return defPhotoWall;
    }

    public boolean isTipControl() {
        return tipControl;
    }

    public boolean isPhotowallControl() {
        return photowallControl;
    }

    public int getPayPath() {
        return payPath;
    }

    public String getArticleAbstract() {
        return articleAbstract;
    }

    /**
     * The boolean field isCheck is read here and written through setIsCheck, so bean-style tooling
     * looking for getCheck or setCheck will not see this pair.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Denies commenting only when the event limits comments to applicants and the current user
     * neither owns the event nor has signup status 1 or 2; every other case returns true. The &&
     * chain stops at isOnlyApplComtable(), so userStatus is touched only when that flag is on. A
     * null UserStatus is fine for open events but must be present otherwise. Example: flag on, not
     * owner, status 0 gives false; status 2 gives true.
     */
    public boolean checkCanUserComment() {
        UserStatus userStatus = getUserStatus();
        if (isOnlyApplComtable() && (!userStatus.isOwned())
                && userStatus.getSignupStatus() != 1
                && userStatus.getSignupStatus() != 2) {
            return false;
        }

        return true;
    }

    /**
     * Builds the share payload from the current fields, so it reflects whatever setters last
     * stored. The path is computed once and reused for both the share path and the invite link,
     * keeping the two consistent.
     */
    public ShareUtil.ShareInfo getShareInfo() {
        ShareUtil.ShareInfo info = new ShareUtil.ShareInfo();
        // recFlag 1 replaces the event title with a fixed promotional title, and
        // generateShareIntro then shows remaining places; any other value, including 0 from an
        // unfilled model, shares the title as stored, possibly null.
        if (recFlag == 1) {
            info.setTitle("我在[活动汇]抢福利，快来一起嗨!");
        } else {
            info.setTitle(title);
        }
        // Categories 6, 8 and 9 link straight to the signup page: id "42" with actCat 8 gives
        // "/event/42/signup", while actCat 3 gives "/event/42". A null id is concatenated as the
        // text null.
        String path = "/event/" + id;
        if (actCat == 6 || actCat == 8 || actCat == 9) {
            path += "/signup";
        }
        // Because the same path string feeds getShareInviteContent below, the signup suffix also
        // appears in the invitation link.
        info.setPath(path);
        info.setFlag(false);
        info.setDescription(generateShareIntro());
        info.setImageUrl(getSharePhotoUrl());
        info.setInviteContent(getShareInviteContent(path));
        // The invite title always uses title, even when recFlag 1 replaced the share title above.
        info.setInviteTitle("活动邀请「" + title + "」");
        info.setQrCode(qrCode);
        info.setEventId(id);
        return info;
    }

    /**
     * Builds the invitation paragraph; the link is the share prefix from UserPrefs under
     * KEY_DEFAULT_SHARE_PREFIX followed by path. Voting events (actCat 3) state only a closing
     * time, taken by getShareDisplayTime from endTime. Every other category states the start time
     * from beginTime and the place from getShareAddress, which is an empty string when the address
     * is missing or hidden, leaving that slot blank in the sentence.
     */
    private String getShareInviteContent(String path) {
        String content;
        if (actCat == 3) { // 投票
            content = String.format("非常高兴邀请您投票 「%s」，投票将于%s截止。投票链接：%s", title, getShareDisplayTime(), UserPrefs.getInstance().getBaseUrl("KEY_DEFAULT_SHARE_PREFIX") + path);
        } else {
            content = String.format("非常高兴邀请您参加「%s」，活动将于%s在%s举行。报名链接：%s", title, getShareDisplayTime(), getShareAddress(), UserPrefs.getInstance().getBaseUrl("KEY_DEFAULT_SHARE_PREFIX") + path);
        }
        return content;
    }

    /**
     * Picks the share description. recFlag 1 overrides every category: title plus remaining
     * places, computed as signUpLimit minus signUpCount. For example, 50 and 12 give 38, and 10
     * and 12 give -2 because nothing clamps the difference. Otherwise, voting events (actCat 3)
     * show a deadline line and the organizer or initiator. actCat 5 returns articleAbstract as is,
     * null if unset. All others join time, address and name on three lines.
     */
    private String generateShareIntro() {
        String intro;
        if (recFlag == 1) {
            intro = String.format("%s\n仅剩%d个名额", title,(signUpLimit - signUpCount));
        } else {
            if (actCat == 3) {
                intro = String.format("截止时间\n%s\n%s", getShareDisplayTime(), getShareUserName());
            } else if (actCat == 5) {
                intro = articleAbstract;
            } else {
                intro = String.format("%s\n%s\n%s", getShareDisplayTime(), getShareAddress(), getShareUserName());
            }
        }
        return intro;
    }

    /**
     * Static because it uses no event fields. It builds the share payload for one ballot option;
     * the path carries the event id plus uid and oid query parameters. For example, eventId "7",
     * userId "u1" and option id "3" give "/event/7/canvassing?uid=u1&oid=3". All parts are
     * concatenated as they are, with no encoding.
     */
    public static ShareUtil.ShareInfo getCanvassShareInfo(BallotOptionModel model, String sharerName, String imageName, String imagePrefix, String userId, String eventId, String itemTitle) {
        ShareUtil.ShareInfo info = new ShareUtil.ShareInfo();
        info.setTitle("来自" + sharerName + "的分享。投票就用活动汇");
        info.setPath("/event/" + eventId + "/canvassing" + "?uid=" + userId + "&oid=" + model.getId());
        info.setFlag(false);
        info.setOptionId(model.getId());
        info.setDescription(itemTitle + "\n快来投Ta一票，帮忙加人气");
        // With a non-blank imageName, the option's own image is used unless it is blank or equals
        // the literal def/vote_item, in which case imageName is used. With a blank imageName, the
        // option image is used if present; otherwise no image URL is set at all. Both cases
        // prepend imagePrefix: prefix P, imageName "a.jpg" and option image "def/vote_item" give P
        // + "a.jpg".
        if (!StringUtil.isBlank(imageName)) {
            if (!StringUtil.isBlank(model.getImageURL())) {
                if (model.getImageURL().equals("def/vote_item")) {
                    info.setImageUrl(imagePrefix + imageName);
                } else {
                    info.setImageUrl(imagePrefix + model.getImageURL());
                }
            } else {
                info.setImageUrl(imagePrefix + imageName);
            }
        } else if (!StringUtil.isBlank(model.getImageURL())) {
            info.setImageUrl(imagePrefix + model.getImageURL());
        }
        info.setEventId(eventId);
        return info;
    }

    /**
     * Chooses the share thumbnail by actCat. Voting (3) prefers cover, used as is with no prefix,
     * then the first intro photo after qiniuPhotoPrefix, then a fixed vote image. Category 5 tries
     * the first event photo, then the first intro photo, then the generic event image. 6, 8 and 9
     * always use their fixed images, ignoring any photos. Example: actCat 5, empty photos,
     * introPhotos holding "x.png" yields qiniuPhotoPrefix + "x.png".
     */
    public String getSharePhotoUrl() {
        String photoUrl;
        if (actCat == 3) {
            if (!StringUtil.isBlank(cover)) {
                photoUrl = cover;
            } else if (introPhotos != null && introPhotos.size() > 0) {
                photoUrl = qiniuPhotoPrefix + introPhotos.get(0).getName();
            } else {
                photoUrl = "http://upload.eventhub.example/def/vote_cover?imageView2/1/w/320/h/320";
            }
        } else if (actCat == 5) {
            if (photos != null && photos.size() > 0) {
                photoUrl = qiniuPhotoPrefix + photos.get(0).getName();
            } else if (introPhotos != null && introPhotos.size() > 0) {
                photoUrl = qiniuPhotoPrefix + introPhotos.get(0).getName();
            } else {
                photoUrl = RELEASE_EVENT_SHARE_IMG_URL;
            }
        } else if (actCat == 6) {
            photoUrl = RELEASE_STATIC_INFO_SHARE_IMG_URL;
        } else if (actCat == 8) {
            photoUrl = RELEASE_SURVEY_SHARE_IMG_URL;
        } else if (actCat == 9) {
            photoUrl = RELEASE_NEWSIGNIN_SHARE_IMG_URL;
        } else {
            photoUrl = RELEASE_EVENT_SHARE_IMG_URL;
        }
        return photoUrl;
    }

    /**
     * Builds the price label from payPath first and charge second. payPath 0 always means free,
     * even when charge is -1. Paths 2 and 3 show charge, 2 with an on-site payment prefix. 4 shows
     * a fixed starting price, 5 reads the tiers, and any other path with a real charge shows the
     * plain amount. Example: payPath 3 with charge 25 gives the yen sign and
     * MoneyUtil.formatTwoDecimals(25).
     */
    public String getChargeString() {
        String cityInfo;
        if (payPath == 0) {
            cityInfo = "免费活动";
        } else if (payPath != 1 && charge != -1) {
            if (payPath == 2) {
                cityInfo = "活动现场付款 ¥ " + MoneyUtil.formatTwoDecimals(charge);
            } else if (payPath == 3) {
                cityInfo = "¥ " + MoneyUtil.formatTwoDecimals(charge);
            } else if (payPath == 4) {
                cityInfo = "¥0.01元起";
            } else if (payPath == 5) {
                // 价格阶梯：首尾价格相同时只显示一个价格
                if (activityCharges.get(0).getCharge() == activityCharges.get(activityCharges.size() - 1).getCharge()) {
                    // Reached only when the first and last tier charges are exactly equal as
                    // doubles; a zero there reads as free. Middle tiers are never examined, so
                    // tiers 0, 15, 0 show free. payPath 5 reads activityCharges.get(0) without any
                    // check, so it needs a non-null, non-empty tier list.
                    if (activityCharges.get(0).getCharge() == 0) {
                        cityInfo = "免费活动";
                    } else {
                        cityInfo = "¥ " + MoneyUtil.formatTwoDecimals(activityCharges.get(0).getCharge());
                    }
                } else {
                    // Unequal ends give a range from the first tier to the last in list order:
                    // tiers 10, 20, 30 show 10 to 30. A list stored highest first would read
                    // downwards, since nothing sorts it.
                    cityInfo = "¥ " + MoneyUtil.formatTwoDecimals(activityCharges.get(0).getCharge()) + " ~ " + MoneyUtil.formatTwoDecimals(activityCharges.get(activityCharges.size() - 1).getCharge());
                }
            } else {
                // Any payPath outside 0 to 5, including negative values, with a charge other than
                // -1 shows the plain amount, exactly as payPath 3 does.
                cityInfo = "¥ " + MoneyUtil.formatTwoDecimals(charge);
            }
        } else {
            // Reached for payPath 1 whatever charge holds, and for every nonzero payPath when
            // charge is exactly -1. For example, payPath 3 with charge -1 ends here and shows the
            // pay-after-the-event label instead of a price.
            cityInfo = "活动后再AA";
        }
        return cityInfo;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one.
     * Parcel keeps no field names, so adding, removing or reordering a write without the matching
     * read shifts all later fields and corrupts them. Booleans go out as one byte, 1 or 0. Nested
     * Parcelable objects are written with their class so they can be rebuilt on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeDouble(this.charge);
        dest.writeInt(this.signUpLimit);
        dest.writeString(this.organizer);
        dest.writeString(this.organizerAvatar);
        dest.writeString(this.telephone);
        dest.writeString(this.intro);
        dest.writeInt(this.introType);
        dest.writeString(this.photoPathPrefix);
        dest.writeString(this.qiniuPhotoPrefix);
        dest.writeString(this.avatarPrefix);
        dest.writeLong(this.createTime);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.signUpStartTime);
        dest.writeLong(this.expireTime);
        dest.writeParcelable(this.address, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.sceneType);
        dest.writeInt(this.anonSignUp);
        dest.writeInt(this.sceneId);
        dest.writeInt(this.templateId);
        // Typed lists carry only element contents, so each must be read back with the element
        // type's CREATOR, as the constructor does; a null list is written as a marker and comes
        // back null rather than empty.
        dest.writeTypedList(conditions);
        dest.writeTypedList(photos);
        dest.writeTypedList(introPhotos);
        dest.writeTypedList(customOrganizers);
        dest.writeTypedList(authenticatedOrganizers);
        dest.writeTypedList(authActivityOrganizers);
        dest.writeString(this.organPhoto);
        dest.writeByte(this.signUpClosed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signUpCancellable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.eventEnded ? (byte) 1 : (byte) 0);
        dest.writeString(this.signUpRemark);
        dest.writeString(this.displayedTime);
        dest.writeString(this.qrCode);
        dest.writeString(this.signInId);
        dest.writeParcelable(this.userStatus, flags);
        dest.writeParcelable(this.eventStatus, flags);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.signUpCount);
        dest.writeInt(this.signUpTotal);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.visitorCount);
        dest.writeInt(this.uncheckedSignUpCount);
        dest.writeString(this.userName);
        dest.writeTypedList(this.signUps);
        dest.writeTypedList(this.comments);
        dest.writeString(this.chatGroupId);
        dest.writeByte(this.countDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideAddr ? (byte) 1 : (byte) 0);
        dest.writeInt(this.actCat);
        dest.writeString(this.linkman);
        dest.writeTypedList(voteDetails);
        dest.writeInt(voterCount);
        dest.writeInt(anonVote);
        dest.writeInt(voteRate);
        dest.writeInt(voteNum);
        dest.writeInt(voteStatus);
        dest.writeInt(pubCycle);
        dest.writeInt(pubAdvanceMins);
        dest.writeByte(autoPub ? (byte) 1 : (byte) 0);
        dest.writeString(cover);
        dest.writeTypedList(agendas);
        dest.writeTypedList(guests);
        dest.writeTypedList(activityCharges);
        dest.writeInt(payLimit);
        dest.writeByte(this.onlyApplComtable ? (byte) 1 : (byte) 0);
        dest.writeString(this.rewardOperationDesc);
        dest.writeString(this.rewardOperationIcon);
        dest.writeInt(this.rewardUserCount);
        // Unlike every other list here, rewardUsers uses the generic writeList, which tags each
        // element with its type; readList on the other side must match it.
        dest.writeList(this.rewardUsers);
        dest.writeDouble(this.tipLimit);
        dest.writeByte(this.needBind ? (byte) 1 : (byte) 0);
        dest.writeString(this.voteUsername);
        dest.writeString(this.voteTelephone);
        dest.writeByte(this.orgActivity ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.organizerUser, flags);
        dest.writeInt(this.recFlag);
        dest.writeByte(this.memberOfOrg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.signupPrivilege);
        dest.writeInt(this.awardCount);
        dest.writeInt(this.preSignUpCount);
        dest.writeInt(this.photoWallCount);
        dest.writeTypedList(this.photoWalls);
        dest.writeString(this.photoWallPrefix);
        dest.writeString(this.defPhotoWall);
        dest.writeByte(this.tipControl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.photowallControl ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payPath);
        dest.writeString(this.articleAbstract);
    }

    /**
     * Rebuilds a model by reading the fields in exactly the sequence writeToParcel wrote them;
     * position in the stream is the only link between a value and its field.
     */
    protected EventDetailModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.charge = in.readDouble();
        this.signUpLimit = in.readInt();
        this.organizer = in.readString();
        this.organizerAvatar = in.readString();
        this.telephone = in.readString();
        this.intro = in.readString();
        this.introType = in.readInt();
        this.photoPathPrefix = in.readString();
        this.qiniuPhotoPrefix = in.readString();
        this.avatarPrefix = in.readString();
        this.createTime = in.readLong();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.signUpStartTime = in.readLong();
        this.expireTime = in.readLong();
        // readParcelable needs a class loader able to load the stored type; the same pattern is
        // used for userStatus, eventStatus and organizerUser.
        this.address = in.readParcelable(EventAddress.class.getClassLoader());
        this.status = in.readInt();
        this.sceneType = in.readInt();
        this.anonSignUp = in.readInt();
        this.sceneId = in.readInt();
        this.templateId = in.readInt();
        // Each typed list is rebuilt as a new ArrayList through the element CREATOR; a list
        // written as null comes back null, so getters may still return null after a round trip.
        this.conditions = in.createTypedArrayList(ConditionModel.CREATOR);
        this.photos = in.createTypedArrayList(PhotoModel.CREATOR);
        this.introPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
        this.customOrganizers = in.createTypedArrayList(CustomOrgModel.CREATOR);
        this.authenticatedOrganizers = in.createTypedArrayList(OrganizationModel.CREATOR);
        this.authActivityOrganizers = in.createTypedArrayList(ActivityOrganizationModel.CREATOR);
        this.organPhoto = in.readString();
        this.signUpClosed = in.readByte() != 0;
        this.signUpVisible = in.readByte() != 0;
        this.signUpCancellable = in.readByte() != 0;
        this.eventEnded = in.readByte() != 0;
        this.signUpRemark = in.readString();
        this.displayedTime = in.readString();
        this.qrCode = in.readString();
        this.signInId = in.readString();
        this.userStatus = in.readParcelable(UserStatus.class.getClassLoader());
        this.eventStatus = in.readParcelable(EventStatus.class.getClassLoader());
        this.commentCount = in.readInt();
        this.signUpCount = in.readInt();
        this.signUpTotal = in.readInt();
        this.likeCount = in.readInt();
        this.visitorCount = in.readInt();
        this.uncheckedSignUpCount = in.readInt();
        this.userName = in.readString();
        this.signUps = in.createTypedArrayList(SignupModel.CREATOR);
        this.comments = in.createTypedArrayList(CommentModel.CREATOR);
        this.chatGroupId = in.readString();
        this.countDown = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
        this.hideAddr = in.readByte() != 0;
        this.actCat = in.readInt();
        this.linkman = in.readString();
        this.voteDetails = in.createTypedArrayList(BallotOptionModel.CREATOR);
        this.voterCount = in.readInt();
        this.anonVote = in.readInt();
        this.voteRate = in.readInt();
        this.voteNum = in.readInt();
        this.voteStatus = in.readInt();
        this.pubCycle = in.readInt();
        this.pubAdvanceMins = in.readInt();
        this.autoPub = in.readByte() != 0;
        this.cover = in.readString();
        this.agendas = in.createTypedArrayList(EventAgendaModel.CREATOR);
        this.guests = in.createTypedArrayList(EventGuestModel.CREATOR);
        this.activityCharges = in.createTypedArrayList(ChargeRationModel.CREATOR);
        this.payLimit = in.readInt();
        this.onlyApplComtable = in.readByte() != 0;
        this.rewardOperationDesc = in.readString();
        this.rewardOperationIcon = in.readString();
        this.rewardUserCount = in.readInt();
        // A fresh list is allocated before readList fills it in place, so after unparceling
        // rewardUsers is always a list object, never null, unlike the typed lists.
        this.rewardUsers = new ArrayList<>();
        in.readList(this.rewardUsers, EventRewardModel.class.getClassLoader());
        this.tipLimit = in.readDouble();
        this.needBind = in.readByte() != 0;
        this.voteUsername = in.readString();
        this.voteTelephone = in.readString();
        this.orgActivity = in.readByte() != 0;
        this.organizerUser = in.readParcelable(OrganizerUserModel.class.getClassLoader());
        this.recFlag = in.readInt();
        this.memberOfOrg = in.readByte() != 0;
        this.signupPrivilege = in.readInt();
        this.awardCount = in.readInt();
        this.preSignUpCount = in.readInt();
        this.photoWallCount = in.readInt();
        this.photoWalls = in.createTypedArrayList(EventGalleryPhotoModel.CREATOR);
        this.photoWallPrefix = in.readString();
        this.defPhotoWall = in.readString();
        this.tipControl = in.readByte() != 0;
        this.photowallControl = in.readByte() != 0;
        this.payPath = in.readInt();
        this.articleAbstract = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor and newArray sizes typed
     * arrays for bulk reads.
     */
    public static final Parcelable.Creator<EventDetailModel> CREATOR = new Parcelable.Creator<EventDetailModel>() {
        @Override
        public EventDetailModel createFromParcel(Parcel source) {
            return new EventDetailModel(source);
        }

        @Override
        public EventDetailModel[] newArray(int size) {
            return new EventDetailModel[size];
        }
    };

    /**
     * Returns the reward users with their avatar prefix filled in, or null when the list is null
     * or empty. Only the first element is checked: if its header prefix is non-null the list is
     * returned untouched, otherwise every element gets avatarPrefix. Elements are changed in
     * place, so later calls find the prefix set and skip the loop. Callers receive the same list
     * instance this model holds.
     */
    public List<EventRewardModel> getRewardUsersWithPhotoPrefix() {
        if (rewardUsers == null || rewardUsers.size() == 0) {
            return null;
        }
        if (rewardUsers.get(0).getHeaderPrefix() != null) {
            return rewardUsers;
        }
        for (EventRewardModel rewardModel : rewardUsers) {
            rewardModel.setHeaderPrefix(getAvatarPrefix());
        }
        return rewardUsers;
    }

    /**
     * Formats the key share time as month, day and 24-hour time: voting events (actCat 3) show
     * their end, others their start. Both fields go to new Date as epoch milliseconds, so an unset
     * time of 0 formats as the epoch instant.
     */
    private String getShareDisplayTime() {
        String timeFormatStr = "MM月dd日 HH:mm";
        if (actCat == 3) {
            return DateTimeUtils.formatWithPattern(new Date(endTime), timeFormatStr);
        } else {
            return DateTimeUtils.formatWithPattern(new Date(beginTime), timeFormatStr);
        }
    }

    /**
     * Voting events build a labelled name from the first entry of a list, with custom organizers
     * taking precedence over authenticated ones. Failing both, a non-blank userName is shown as
     * initiator; otherwise the result is an empty string. Other categories return linkman when it
     * is not blank, else userName, which may be null and then prints as null inside String.format.
     */
    private String getShareUserName() {
        String result;
        if (actCat == 3) {
            StringBuilder builder = new StringBuilder();
            if ((customOrganizers != null && customOrganizers.size() > 0) ||
                    (authenticatedOrganizers != null && authenticatedOrganizers.size() > 0)) {
                // 展示主办方
                builder.append("主办方: ");
                if (customOrganizers != null && customOrganizers.size() > 0) {
                    builder.append(customOrganizers.get(0).getOrganizerName());
                } else {
                    // Reached only when customOrganizers is null or empty, so the outer condition
                    // guarantees authenticatedOrganizers is non-empty here and get(0) is in range.
                    builder.append(authenticatedOrganizers.get(0).getOrgName());
                }
            } else if (!StringUtil.isBlank(userName)) {
                // 展示活动发起人
                builder.append("发起者: ").append(userName);
            }
            result = builder.toString();
        } else {
            // 展示联系人、发起者
            result = (!StringUtil.isBlank(linkman)) ? linkman : userName;
        }
        return result;
    }

    /**
     * Returns an empty string instead of null when there is no address, no short address, or
     * hideAddr is set, so the format calls can use it directly; hideAddr wins even when a short
     * address exists.
     */
    private String getShareAddress() {
        if (address == null || address.getShortAddress() == null || hideAddr) {
            return "";
        } else {
            return address.getShortAddress();
        }
    }

    /**
     * True only for a non-null, non-empty photos list; introPhotos and photoWalls are not
     * considered.
     */
    public boolean hasPhotos() {
        return this.photos != null && this.photos.size() > 0;
    }

    /**
     * 主办者Model
     */
    public static class OrganizerUserModel implements Parcelable, Serializable {
        /* 主办者用户id */
        String userId;
        /* 主办者用户头像 */
        String headPhoto;
        /* 主办者用户昵称 */
        String username;
        /* 是否已经关注该主办者 */
        boolean hasFollow;

        public void setHasFollow(boolean hasFollow) {
            this.hasFollow = hasFollow;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }


        /**
         * Stores the four values as given, with no checks; the no-arg form leaves them null and
         * false. Implementing Serializable lets an instance travel inside a serialized
         * EventDetailModel, whose organizerUser field would otherwise make serialization of the
         * outer model fail.
         */
        public OrganizerUserModel(String userId, String headPhoto, String username, boolean hasFollow) {
            this.userId = userId;
            this.headPhoto = headPhoto;
            this.username = username;
            this.hasFollow = hasFollow;
        }

        public OrganizerUserModel() {

        }

        public String getUserId() {
            return userId;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getUsername() {
            return username;
        }

        public boolean isHasFollow() {
            return hasFollow;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes userId, headPhoto, username and the hasFollow byte in the order the Parcel
         * constructor reads them; the two must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.headPhoto);
            dest.writeString(this.username);
            dest.writeByte(this.hasFollow ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirror of writeToParcel; any non-zero byte reads back as true for hasFollow.
         */
        protected OrganizerUserModel(Parcel in) {
            this.userId = in.readString();
            this.headPhoto = in.readString();
            this.username = in.readString();
            this.hasFollow = in.readByte() != 0;
        }

        /**
         * Used when the outer model's Parcel constructor calls readParcelable with
         * OrganizerUserModel's class loader to rebuild the organizerUser field.
         */
        public static final Creator<OrganizerUserModel> CREATOR = new Creator<OrganizerUserModel>() {
            @Override
            public OrganizerUserModel createFromParcel(Parcel source) {
                return new OrganizerUserModel(source);
            }

            @Override
            public OrganizerUserModel[] newArray(int size) {
                return new OrganizerUserModel[size];
            }
        };
    }

    /**
     * 活动状态
     */
    public abstract class Status {
        /**
         * Integer codes for the outer status field, 0 through 4. As compile-time constants they
         * are referenced as EventDetailModel.Status.SAVED and so on, without any instance of this
         * abstract inner class. Nothing in this class compares status against them.
         */
        public static final int SAVED = 0;
        public static final int PUBLISHED = 1;
        public static final int SIGNUP_CLOSED = 2;
        public static final int DELETED = 3;
        public static final int CANCELED = 4;
    }
}
