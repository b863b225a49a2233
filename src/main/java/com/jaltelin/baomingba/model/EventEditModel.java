/*
 * Holds the editable state of one event (text, times, fees, limits, organizers, photos, voting and
 * identity-check settings) and moves it between Android components as a Parcel or as a
 * Java-serialized byte stream. writeToParcel and the Parcel constructor form one contract: the
 * constructor reads values in exactly the order writeToParcel writes them, so any field added to
 * one must be added to the other at the same position. deepCopy round-trips the whole object graph
 * through Java object streams to get a separate copy. getChargeSettingDesc turns payPath and the
 * two sign-up limits into a short display string. Three fields are mapped by fastjson under
 * different JSON keys through JSONField.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.EventDetailModel.OrganizerUserModel;
import com.jaltelin.baomingba.model.event.EventBallotItemModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both Parcelable, for passing through Parcels via CREATOR and writeToParcel, and
 * Serializable, which deepCopy relies on; every object reachable from the fields must also be
 * Serializable for deepCopy to succeed.
 */
public class EventEditModel implements Parcelable,Serializable{

	public static final int GUIDE_SCENE_ID = 99999;
	/**
	 * Same numbers as the 0 and 1 codes noted on publicType below; ONLY_FAN adds 2 to that set.
	 */
	public static final int PRIVATE_TYPE = 0;
	public static final int PUBLIC_TYPE = 1;
	
	/** 公开类型，只对粉丝可见 */
	public static final int ONLY_FAN = 2;
	
	public static final int VID_PACKAGE = 2;
	
	public static final int VIDCHILDNEED_TYPE = 3;

	
	/** 不需要身份验证 */
	public static final int VIDNONEED_TYPE =0 ;	
	/** 需要身份验证 */
	public static final int VIDNEED_TYPE = 1;
	

	
	/**
	 * Fixed at 1, so the stream identity checked when deepCopy reads its bytes back does not
	 * change when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both organizer lists may be null; the Parcel round trip keeps null as null, because a null
	 * typed list is written as a -1 count and read back as null.
	 */
	List<OrganizationModel> authenticatedOrganizers;	// 认证组织者列表
	List<CustomOrgModel> customOrganizers;				// 自定义组织者列表
	
	String id;
	String title;	
	/**
	 * charge and fee are parceled separately: charge is written right after title, while fee is
	 * written near the end, after showGallery.
	 */
	double charge;
	double fee;
	/**
	 * getChargeSettingDesc prints signUpLimit when it is positive and otherwise falls back to
	 * userNumLimit.
	 */
	int signUpLimit;
	int userNumLimit;
	int userPermissionType;
	String organizer;
	String organizerAvatar;
	String telephone;
	String intro;
	int introType;
	String photoPathPrefix;
	String qiniuPhotoPrefix;
	String avatarPrefix;
	/**
	 * Each of the five dates crosses a Parcel as epoch milliseconds, with -1 standing for null; a
	 * Date exactly one millisecond before the epoch would therefore come back as null.
	 */
	Date createTime;
	Date beginTime;
	Date endTime;
	Date signUpStartTime;
	Date expireTime;
	EventAddress address;
	int status;
	int sceneType;//场景类型
	int anonSignUp;
	int sceneId;//场景id（99999: 引导活动页）
	int templateId;//模板id
	 
	/**
	 * Declared as ArrayList rather than List, so the setter and getter also require and return
	 * ArrayList.
	 */
	ArrayList<ConditionModel> conditions;
	List<PhotoModel> photos;
	List<PhotoModel> introPhotos;
	/**
	 * Parceled as a single byte, separate from the int publicType; the two are never kept in step
	 * by this class.
	 */
	boolean isPublic; // true 公开  false  隐私
	
	boolean signUpVisible;
	
	String photoTag;
	 
	
	int createSource; // 创建来源
	int isShare; // 是否分享过
	
	int rejectedCount; // 被拒绝的人数
	
	int realSceneId;	// 实际场景id
	
	
	/**
	 * getChargeSettingDesc switches on this value; codes 0 to 5 each give a label, and codes 3 and
	 * 5 also suppress the participant-limit suffix.
	 */
	int payPath;	// 缴费方式
	
	
	boolean needBind;
	boolean hideAddr;	//  隐藏位置 true: 是  false 否
	int actCat; // 活动类目
	String linkman; //活动联系人
	
	EventBallotItemModel voteItem;		// 投票项
	int anonVote;			// 是否开启匿名投票
	int voteRate;
	
	boolean autoPub; // 是否自动发布
	
	List<EventAgendaModel> agendas; // 活动行程
	List<EventGuestModel> guests;  // 活动嘉宾列表
	
	ArrayList<ChargeRationModel> activityCharges;  //收费项列表
	int appCount;  //报名总数
	int appToPayCount;
	
	int payLimit;
	
	boolean onlyApplComtable;
	
	/**
	 * fastjson reads and writes this field under the JSON key isOrgActivity instead of
	 * orgActivity; showReward and showGallery below are mapped the same way to tipControl and
	 * photowallControl.
	 */
	@JSONField(name="isOrgActivity")
	boolean orgActivity;	//是否是组织发起活动 ,true 是,false :否 
	OrganizerUserModel organizerUser;//活动发起人用户信息
	int publicType;			// 活动对象, 1：公开 0 ： 私密
	int signupPrivilege;	   // 报名权限

	int isOrgBindUser;
	String boundOrgName;	//绑定的组织名称
	
	int asOrgActivity;	// 是否作为组织活动发起
	
	/** 是否显示打赏按钮 */
	@JSONField(name="tipControl")
	boolean showReward;
	
	/** 是否显示图库入口 */
	@JSONField(name="photowallControl")
	boolean showGallery;
	
	/**
	 * needValidateId, validateIdType and validateIdLeftCount are parceled together as a byte, an
	 * int and a long, just before the last three trailing values.
	 */
	boolean needValidateId;	// 是否需要验证报名人身份 false 不需要 true 需要
	int validateIdType;	// 验证报名人身份类型
	long validateIdLeftCount;  //身份验证剩余次数
	/**
	 * Setters and getters store and return references as given: lists, dates and nested models are
	 * shared with the caller, not copied, and no value is checked.
	 */
	public void setActCat(int actCat) {
		this.actCat = actCat;
	}
	public void setActivityCharges(
			ArrayList<ChargeRationModel> activityCharges) {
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
	public void setAppCount(int appCount) {
		this.appCount = appCount;
	}
	public void setAppToPayCount(int appToPayCount) {
		this.appToPayCount = appToPayCount;
	}
	public void setAsOrgActivity(int asOrgActivity) {
		this.asOrgActivity = asOrgActivity;
	}
	public void setAuthenticatedOrganizers(
			List<OrganizationModel> authenticatedOrganizers) {
		this.authenticatedOrganizers = authenticatedOrganizers;
	}
	public void setAutoPub(boolean autoPub) {
		this.autoPub = autoPub;
	}
	public void setAvatarPrefix(String avatarPrefix) {
		this.avatarPrefix = avatarPrefix;
	}
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}
	public void setBoundOrgName(String boundOrgName) {
		this.boundOrgName = boundOrgName;
	}
	public void setCharge(double charge) {
		this.charge = charge;
	}
	/**
	 * Writes the field declared further down, whose initializer defaults it to true.
	 */
	public void setChargeSettingsModifiable(boolean isChargeSettingsModifiable) {
		this.isChargeSettingsModifiable = isChargeSettingsModifiable;
	}
	public void setConditions(ArrayList<ConditionModel> conditions) {
		this.conditions = conditions;
	}
	public void setCreateSource(int createSource) {
		this.createSource = createSource;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setCustomOrganizers(List<CustomOrgModel> customOrganizers) {
		this.customOrganizers = customOrganizers;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}
	public void setFee(double fee) {
		this.fee = fee;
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

	public void setIsOrgBindUser(int isOrgBindUser) {
		this.isOrgBindUser = isOrgBindUser;
	}

	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public void setNeedBind(boolean needBind) {
		this.needBind = needBind;
	}
	public void setNeedValidateId(boolean needValidateId) {
		this.needValidateId = needValidateId;
	}
	public void setOnlyApplComtable(boolean onlyApplComtable) {
		this.onlyApplComtable = onlyApplComtable;
	}
	public void setOrgActivity(boolean orgActivity) {
		this.orgActivity = orgActivity;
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
	/**
	 * payLimits is a separate field from payLimit; the two are parceled at different positions and
	 * neither setter touches the other.
	 */
	public void setPayLimits(int payLimits) {
		this.payLimits = payLimits;
	}
	public void setPayPath(int payPath) {
		this.payPath = payPath;
	}
	public void setPhotoPathPrefix(String photoPathPrefix) {
		this.photoPathPrefix = photoPathPrefix;
	}
	public void setPhotoTag(String photoTag) {
		this.photoTag = photoTag;
	}
	public void setPhotos(List<PhotoModel> photos) {
		this.photos = photos;
	}
	public void setPublicType(int publicType) {
		this.publicType = publicType;
	}
	public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
		this.qiniuPhotoPrefix = qiniuPhotoPrefix;
	}
	public void setRealSceneId(int realSceneId) {
		this.realSceneId = realSceneId;
	}
	public void setRejectedCount(int rejectedCount) {
		this.rejectedCount = rejectedCount;
	}
	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}
	public void setSceneType(int sceneType) {
		this.sceneType = sceneType;
	}
	public void setShowGallery(boolean showGallery) {
		this.showGallery = showGallery;
	}
	public void setShowReward(boolean showReward) {
		this.showReward = showReward;
	}
	public void setSignUpLimit(int signUpLimit) {
		this.signUpLimit = signUpLimit;
	}
	public void setSignUpStartTime(Date signUpStartTime) {
		this.signUpStartTime = signUpStartTime;
	}
	public void setSignUpVisible(boolean signUpVisible) {
		this.signUpVisible = signUpVisible;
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
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserNumLimit(int userNumLimit) {
		this.userNumLimit = userNumLimit;
	}
	public void setUserPermissionType(int userPermissionType) {
		this.userPermissionType = userPermissionType;
	}
	public void setValidateIdLeftCount(long validateIdLeftCount) {
		this.validateIdLeftCount = validateIdLeftCount;
	}
	public void setValidateIdType(int validateIdType) {
		this.validateIdType = validateIdType;
	}
	public void setVoteItem(EventBallotItemModel voteItem) {
		this.voteItem = voteItem;
	}
	public void setVoteRate(int voteRate) {
		this.voteRate = voteRate;
	}
	/**
	 * 费用设置是否可更改
	 */
	boolean isChargeSettingsModifiable = true;	//费用设置是否可更改	true:可更改	false:不可更改
	/**
	 * Written as the last value of the Parcel, so it is also the last one read by the Parcel
	 * constructor.
	 */
	int payLimits;
	
	/**
	 * Leaves every field at its Java default (null, 0 or false) except isChargeSettingsModifiable,
	 * whose field initializer makes it true.
	 */
	public EventEditModel() {
	}
	
	/**
	 * Only reached through CREATOR; reads in writeToParcel's order, and reading one value with the
	 * wrong type or position shifts every later read onto the wrong bytes.
	 */
	protected EventEditModel(Parcel in) {
		// createTypedArrayList returns null when the writer stored a null list, so list fields may
		// be null after unparceling.
		authenticatedOrganizers =  in.createTypedArrayList(OrganizationModel.CREATOR);
		customOrganizers = in.createTypedArrayList(CustomOrgModel.CREATOR);
		id = in.readString();
		title = in.readString();
		charge = in.readDouble();
		signUpLimit = in.readInt();
		organizer = in.readString();
		organizerAvatar = in.readString();
		telephone = in.readString();
		intro = in.readString();
		introType = in.readInt();
		photoPathPrefix = in.readString();
		qiniuPhotoPrefix = in.readString();
		avatarPrefix = in.readString();
		// Each long is the -1 null marker or epoch milliseconds; for example 0 becomes a Date at
		// the epoch, while -1 leaves the field null.
		long tmpCreateTime = in.readLong();
		createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
		long tmpBeginTime = in.readLong();
		beginTime = tmpBeginTime == -1 ? null : new Date(tmpBeginTime);
		long tmpEndTime = in.readLong();
		endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
		long tmpSignUpStartTime = in.readLong();
		signUpStartTime = tmpSignUpStartTime == -1 ? null : new Date(tmpSignUpStartTime);
		long tmpExpireTime = in.readLong();
		expireTime = tmpExpireTime == -1 ? null : new Date(tmpExpireTime);
		// Nested Parcelables are read with their own class loader; a null written by
		// writeParcelable reads back as null.
		address = (EventAddress) in.readParcelable(EventAddress.class.getClassLoader());
		status = in.readInt();
		sceneType = in.readInt();
		anonSignUp = in.readInt();
		sceneId = in.readInt();
		templateId = in.readInt();
		conditions =  in.createTypedArrayList(ConditionModel.CREATOR);
		photos =   in.createTypedArrayList(PhotoModel.CREATOR);
		introPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
		// Booleans travel as one byte, and any nonzero byte reads as true.
		isPublic = in.readByte() != 0;
		signUpVisible = in.readByte() != 0;
		photoTag = in.readString();
		createSource = in.readInt();
		isShare = in.readInt();
		rejectedCount = in.readInt();
		realSceneId = in.readInt();
		payPath = in.readInt();
		needBind = in.readByte() != 0;
		hideAddr = in.readByte() != 0;
		actCat = in.readInt();
		linkman = in.readString();
		voteItem = (EventBallotItemModel) in.readParcelable(EventBallotItemModel.class.getClassLoader());
		anonVote = in.readInt();
		voteRate = in.readInt();
		autoPub = in.readByte() != 0;
		agendas =   in.createTypedArrayList(EventAgendaModel.CREATOR);
		guests =   in.createTypedArrayList(EventGuestModel.CREATOR);
		activityCharges =   in.createTypedArrayList(ChargeRationModel.CREATOR);
		appCount = in.readInt();
		appToPayCount = in.readInt();
		payLimit = in.readInt();
		onlyApplComtable = in.readByte() != 0;
		// Read right after onlyApplComtable, matching its write position, so the value parceled
		// overrides the true default from the field initializer.
		isChargeSettingsModifiable = in.readByte() !=0;
		orgActivity = in.readByte() != 0;
		organizerUser = (OrganizerUserModel)in.readParcelable(OrganizerUserModel.class.getClassLoader());
		publicType = in.readInt();
		signupPrivilege = in.readInt();
	
		isOrgBindUser = in.readInt();
		boundOrgName = in.readString();
		asOrgActivity = in.readInt();

		showReward = in.readByte() != 0;
		showGallery = in.readByte() != 0;
		// fee is read here rather than beside charge because writeToParcel writes it after
		// showGallery.
		fee = in.readDouble();
		
		// Equivalent to testing the byte for nonzero like the other booleans.
		needValidateId = in.readByte() == 0 ? false : true;
		validateIdType = in.readInt();
		validateIdLeftCount = in.readLong();
		
		// userNumLimit, userPermissionType and payLimits come last, in this order, mirroring the
		// final three writes.
		userNumLimit = in.readInt();
		userPermissionType = in.readInt();
		
		payLimits = in.readInt();
	}

	/**
	 * Copies each argument into the field of the same name by reference, without copying or
	 * checking any value.
	 */
	public EventEditModel(List<OrganizationModel> authenticatedOrganizers,
			List<CustomOrgModel> customOrganizers, String id, String title,
			double charge, double fee, int signUpLimit, int userNumLimit,
			int userPermissionType, String organizer, String organizerAvatar,
			String telephone, String intro, int introType,
			String photoPathPrefix, String qiniuPhotoPrefix,
			String avatarPrefix, Date createTime, Date beginTime,
			Date endTime, Date signUpStartTime, Date expireTime,
			EventAddress address, int status, int sceneType, int anonSignUp,
			int sceneId, int templateId, ArrayList<ConditionModel> conditions,
			List<PhotoModel> photos, List<PhotoModel> introPhotos,
			boolean isPublic, boolean signUpVisible, String photoTag,
			int createSource, int isShare, int rejectedCount, int realSceneId,
			int payPath, boolean needBind, boolean hideAddr, int actCat,
			String linkman, EventBallotItemModel voteItem, int anonVote,
			int voteRate, boolean autoPub, List<EventAgendaModel> agendas,
			List<EventGuestModel> guests,
			ArrayList<ChargeRationModel> activityCharges, int appCount,
			int appToPayCount, int payLimit, int payLimits,
			boolean onlyApplComtable, boolean isChargeSettingsModifiable,
			boolean orgActivity, OrganizerUserModel organizerUser,
			int publicType, int signupPrivilege, int isOrgBindUser,
			String boundOrgName, int asOrgActivity, boolean showReward,
			boolean showGallery,  boolean needValidateId,
			int validateIdType, long validateIdLeftCount) {
		super();
		this.isChargeSettingsModifiable = true;
		this.authenticatedOrganizers = authenticatedOrganizers;
		this.customOrganizers = customOrganizers;
		this.id = id;
		this.title = title;
		this.charge = charge;
		this.fee = fee;
		this.signUpLimit = signUpLimit;
		this.userNumLimit = userNumLimit;
		this.userPermissionType = userPermissionType;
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
		this.isPublic = isPublic;
		this.signUpVisible = signUpVisible;
		this.photoTag = photoTag;
		this.createSource = createSource;
		this.isShare = isShare;
		this.rejectedCount = rejectedCount;
		this.realSceneId = realSceneId;
		this.payPath = payPath;
		this.needBind = needBind;
		this.hideAddr = hideAddr;
		this.actCat = actCat;
		this.linkman = linkman;
		this.voteItem = voteItem;
		this.anonVote = anonVote;
		this.voteRate = voteRate;
		this.autoPub = autoPub;
		this.agendas = agendas;
		this.guests = guests;
		this.activityCharges = activityCharges;
		this.appCount = appCount;
		this.appToPayCount = appToPayCount;
		this.payLimit = payLimit;
		this.payLimits = payLimits;
		this.onlyApplComtable = onlyApplComtable;
		this.isChargeSettingsModifiable = isChargeSettingsModifiable;
		this.orgActivity = orgActivity;
		this.organizerUser = organizerUser;
		this.publicType = publicType;
		this.signupPrivilege = signupPrivilege;
		this.isOrgBindUser = isOrgBindUser;
		this.boundOrgName = boundOrgName;
		this.asOrgActivity = asOrgActivity;
		this.showReward = showReward;
		this.showGallery = showGallery;
		this.needValidateId = needValidateId;
		this.validateIdType = validateIdType;
		this.validateIdLeftCount = validateIdLeftCount;
	}
	/**
	 * Getters hand out the stored references, so changing a returned list changes this model.
	 */
	public List<OrganizationModel> getAuthenticatedOrganizers() {
		return authenticatedOrganizers;
	}
	public List<CustomOrgModel> getCustomOrganizers() {
		return customOrganizers;
	}
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public double getCharge() {
		return charge;
	}
	public double getFee() {
		return fee;
	}
	public int getSignUpLimit() {
		return signUpLimit;
	}
	public int getUserNumLimit() {
		return userNumLimit;
	}
	public int getUserPermissionType() {
		return userPermissionType;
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
	public Date getCreateTime() {
		return createTime;
	}
	public Date getBeginTime() {
		return beginTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public Date getSignUpStartTime() {
		return signUpStartTime;
	}
	public Date getExpireTime() {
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
	public ArrayList<ConditionModel> getConditions() {
		return conditions;
	}
	public List<PhotoModel> getPhotos() {
		return photos;
	}
	public List<PhotoModel> getIntroPhotos() {
		return introPhotos;
	}
	public boolean isSignUpVisible() {
		return signUpVisible;
	}
	public String getPhotoTag() {
		return photoTag;
	}
	public int getCreateSource() {
		return createSource;
	}
	public int getIsShare() {
		return isShare;
	}
	public int getRejectedCount() {
		return rejectedCount;
	}
	public int getRealSceneId() {
		return realSceneId;
	}
	public int getPayPath() {
		return payPath;
	}
	public boolean isNeedBind() {
		return needBind;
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
	public EventBallotItemModel getVoteItem() {
		return voteItem;
	}
	public int getAnonVote() {
		return anonVote;
	}
	public int getVoteRate() {
		return voteRate;
	}
	public boolean isAutoPub() {
		return autoPub;
	}
	public List<EventAgendaModel> getAgendas() {
		return agendas;
	}
	public List<EventGuestModel> getGuests() {
		return guests;
	}
	public ArrayList<ChargeRationModel> getActivityCharges() {
		return activityCharges;
	}
	public int getAppCount() {
		return appCount;
	}
	public int getAppToPayCount() {
		return appToPayCount;
	}
	public int getPayLimit() {
		return payLimit;
	}
	public int getPayLimits() {
		return payLimits;
	}
	public boolean isOnlyApplComtable() {
		return onlyApplComtable;
	}
	public boolean isChargeSettingsModifiable() {
		return isChargeSettingsModifiable;
	}
	public boolean isOrgActivity() {
		return orgActivity;
	}
	public OrganizerUserModel getOrganizerUser() {
		return organizerUser;
	}
	public int getPublicType() {
		return publicType;
	}
	public int getSignupPrivilege() {
		return signupPrivilege;
	}
	public int getIsOrgBindUser() {
		return isOrgBindUser;
	}
	public String getBoundOrgName() {
		return boundOrgName;
	}
	public int getAsOrgActivity() {
		return asOrgActivity;
	}
	public boolean isShowReward() {
		return showReward;
	}
	public boolean isShowGallery() {
		return showGallery;
	}
	public boolean isNeedValidateId() {
		return needValidateId;
	}
	public int getValidateIdType() {
		return validateIdType;
	}
	public long getValidateIdLeftCount() {
		return validateIdLeftCount;
	}
	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}
	public boolean isIsPublic() {
		return isPublic;
	}
	/**
	 * Writes this object into an in-memory byte array with Java serialization and reads it back,
	 * giving a new object graph that shares no references with this one; the caller must cast the
	 * result to EventEditModel.
	 */
	public Object deepCopy() throws IOException, ClassNotFoundException {  
	    ByteArrayOutputStream bao = new ByteArrayOutputStream();  
	    // writeObject throws NotSerializableException, an IOException, if any reachable field
	    // holds an object that is not Serializable.
	    ObjectOutputStream oos = new ObjectOutputStream(bao);  
	    oos.writeObject(this);  
	  
	    // toByteArray copies the serialized bytes, and the input stream reads from that copy.
	    ByteArrayInputStream bis = new ByteArrayInputStream(bao.toByteArray());  
	    ObjectInputStream ois = new ObjectInputStream(bis);  
	    return ois.readObject();  
	} 
	
	/**
	 * Builds the text by appending a payment label for payPath and then, for every code except 3
	 * and 5, the label 限人数 followed by a number. For example payPath 2, signUpLimit 0,
	 * userNumLimit 30 gives 活动现场付款、限人数30; payPath 0 with signUpLimit 50 gives 免费、限人数50; payPath 3
	 * gives just 线上支付.
	 */
	public String getChargeSettingDesc() {
		String result = "";
		switch (payPath) {
			case 0:
				result += "免费、";
				break;
			case 1:
				result += "活动后AA付款、";
				break;
			case 2:
				result += "活动现场付款、";
				break;
			case 3:
				result += "线上支付";
				break;
			case 4:
				result += "线上支付、";
				break;
			case 5:
				result += "线上支付";
				break;
			// Any code outside 0 to 5 adds no label, so for example payPath 7 with signUpLimit 20
			// yields only 限人数20.
			default:
				break;
		}
		// Codes 3 and 5 end their label without the separator because no limit text follows them;
		// code 4 shares their label but keeps the separator and the limit.
		if (payPath != 5&&payPath != 3) {
			// Zero or a negative signUpLimit falls through to userNumLimit, which is printed even
			// when it is 0, giving 限人数0.
			if (signUpLimit > 0) {
				result += "限人数";
				result += signUpLimit;
			} else {
				result += "限人数";
				result += userNumLimit;
			}
		}
		return result;
	}
	
	/**
	 * Android finds this public static field named CREATOR by reflection when it rebuilds the
	 * model from a Parcel.
	 */
	public static final Creator<EventEditModel> CREATOR = new EventEditModelCreator();
	
	/**
	 * Delegates to the protected Parcel constructor, so all field order lives in that constructor
	 * and writeToParcel.
	 */
	static class	EventEditModelCreator implements Creator<EventEditModel>{
		@Override
		public EventEditModel createFromParcel(Parcel in) {
			return new EventEditModel(in);
		}
		@Override
		public EventEditModel[] newArray(int size) {
			return new EventEditModel[size];
		}
	}

	/**
	 * Returns 0 because nothing in this model is written as a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in the fixed order the Parcel constructor reads them; new fields should be
	 * appended at the end here and read at the end there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList accepts null and writes a -1 count, which the reader turns back into a
		// null list.
		dest.writeTypedList(authenticatedOrganizers);
		dest.writeTypedList(customOrganizers);
		dest.writeString(id);
		dest.writeString(title);
		dest.writeDouble(charge);
		dest.writeInt(signUpLimit);
		dest.writeString(organizer);
		dest.writeString(organizerAvatar);
		dest.writeString(telephone);
		dest.writeString(intro);
		dest.writeInt(introType);
		dest.writeString(photoPathPrefix);
		dest.writeString(qiniuPhotoPrefix);
		dest.writeString(avatarPrefix);
		// Null dates are written as -1 so the reader can tell them apart from real times.
		dest.writeLong(createTime != null ? createTime.getTime() : -1);
		dest.writeLong(beginTime != null ? beginTime.getTime() : -1);
		dest.writeLong(endTime != null ? endTime.getTime() : -1);
		dest.writeLong(signUpStartTime != null ? signUpStartTime.getTime() : -1);
		dest.writeLong(expireTime != null ? expireTime.getTime() : -1);
		// writeParcelable stores the concrete class name before the contents and accepts null;
		// flags are passed on to the nested objects.
		dest.writeParcelable(address, flags);
		dest.writeInt(status);
		dest.writeInt(sceneType);
		dest.writeInt(anonSignUp);
		dest.writeInt(sceneId);
		dest.writeInt(templateId);
		dest.writeTypedList(conditions);
		dest.writeTypedList(photos);
		dest.writeTypedList(introPhotos);
		dest.writeByte((byte) (isPublic ? 1 : 0));
		dest.writeByte((byte) (signUpVisible ? 1 : 0));
		dest.writeString(photoTag);
		dest.writeInt(createSource);
		dest.writeInt(isShare);
		dest.writeInt(rejectedCount);
		dest.writeInt(realSceneId);
		dest.writeInt(payPath);
		dest.writeByte((byte) (needBind ? 1 : 0));
		dest.writeByte((byte) (hideAddr ? 1 : 0));
		dest.writeInt(actCat);
		dest.writeString(linkman);
		dest.writeParcelable(voteItem, flags);
		dest.writeInt(anonVote);
		dest.writeInt(voteRate);
		dest.writeByte((byte) (autoPub ? 1 : 0));
		dest.writeTypedList(agendas);
		dest.writeTypedList(guests);
		dest.writeTypedList(activityCharges);
		dest.writeInt(appCount);
		dest.writeInt(appToPayCount);
		dest.writeInt(payLimit);
		dest.writeByte((byte) (onlyApplComtable ? 1 : 0));
		dest.writeByte((byte) (isChargeSettingsModifiable ? 1 : 0));
		dest.writeByte((byte) (orgActivity ? 1 : 0));
		dest.writeParcelable(organizerUser, flags);
		dest.writeInt(publicType);
		dest.writeInt(signupPrivilege);
		dest.writeInt(isOrgBindUser);
		dest.writeString(boundOrgName);
		dest.writeInt(asOrgActivity);
		dest.writeByte((byte)(showReward ? 1 : 0));
		dest.writeByte((byte)(showGallery ? 1 : 0));
		dest.writeDouble(fee);
		// Writes 0 for false and 1 for true, the same byte form used for the other booleans.
		dest.writeByte((byte)(needValidateId==false?0:1));
		dest.writeInt(validateIdType);
		dest.writeLong(validateIdLeftCount);
	
		// These three were appended after the identity-check values; the reader expects them last,
		// in this same order.
		dest.writeInt(userNumLimit);
		dest.writeInt(userPermissionType);
		dest.writeInt(payLimits);
	}

	
}
