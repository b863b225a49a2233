/*
 * A serializable bean that holds one user's profile: identity and contact strings, location,
 * counts, flags, and nested verification and permission objects. It is filled either one field at
 * a time through the setters or all at once through the long constructor, and the getters read the
 * values back unchanged. Only two methods compute anything. getShowName chooses a display name
 * from username, then name, then a masked telephone. shouldShowRedSpot reports whether any of
 * several profile fields is still missing. Lists, dates and nested objects are stored as the
 * references passed in, so later changes made by the caller show through.
 */
package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.CollectionUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PersonInfo1 implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes Java's
     * serialization reject those streams with InvalidClassException.
     */
    private static final long serialVersionUID = 201314L;
    /**
     * Starts at -1, which shouldShowRedSpot counts as missing; a value of 1 also makes school
     * required there.
     */
    int studentFlag = -1;
    /**
     * Also starts at -1 rather than 0, so a default-constructed instance differs from one built
     * with an explicit 0.
     */
    int newOrgFlag = -1;
    /**
     * These fields are package-private, so classes in the same package can read and write them
     * directly without going through the accessors.
     */
    String userId, username, telephone, address, headPhoto, name, email, defaultAddress, ageRange,
            company, qq, job;
    Date birthday;
    int sex;
    Date createTime;
    String salt;
    String province, city, district;
    String avatar;
    int source;
    String cover, imuserPassword;
    boolean weixinBind;
    String qrCode;
    int messageCount, likeCount, draftCount;
    String remark;
    int relationshipStatus;
    String photoTag;
    boolean newAppUser, hasPayPasswd, smsReject;
    /**
     * shouldShowRedSpot checks tags for emptiness; newTags is only stored and returned.
     */
    List<String> tags, newTags;
    /**
     * shouldShowRedSpot counts a cityCode of 0 or below as missing, so a default-constructed
     * instance triggers the spot until a positive code is set.
     */
    int eventCount, followCount, fansCount, fanInformSwitch, cityCode;
    String school;
    AuthenticateStatus authenticateStatus;
    UserVerifyModel userVerify;
    UserPermission userPermission;
    String intro;
    long totalViewCount, totalActivityCount;
    double totalBalance;
    boolean needLogout;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setAuthenticateStatus(AuthenticateStatus authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setFanInformSwitch(int fanInformSwitch) {
        this.fanInformSwitch = fanInformSwitch;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setHasPayPasswd(boolean hasPayPasswd) {
        this.hasPayPasswd = hasPayPasswd;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setImuserPassword(String imuserPassword) {
        this.imuserPassword = imuserPassword;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedLogout(boolean needLogout) {
        this.needLogout = needLogout;
    }

    public void setNewAppUser(boolean newAppUser) {
        this.newAppUser = newAppUser;
    }

    public void setNewOrgFlag(int newOrgFlag) {
        this.newOrgFlag = newOrgFlag;
    }

    public void setNewTags(List<String> newTags) {
        this.newTags = newTags;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRelationshipStatus(int relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSmsReject(boolean smsReject) {
        this.smsReject = smsReject;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStudentFlag(int studentFlag) {
        this.studentFlag = studentFlag;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotalActivityCount(long totalActivityCount) {
        this.totalActivityCount = totalActivityCount;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalViewCount(long totalViewCount) {
        this.totalViewCount = totalViewCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPermission(UserPermission userPermission) {
        this.userPermission = userPermission;
    }

    public void setUserVerify(UserVerifyModel userVerify) {
        this.userVerify = userVerify;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeixinBind(boolean weixinBind) {
        this.weixinBind = weixinBind;
    }

    public PersonInfo1() {
    }


    /**
     * Arguments are positional and do not follow the field declaration order: studentFlag comes
     * after cityCode, and newOrgFlag after school. Callers must match this list exactly, because
     * many neighbouring parameters share a type and a swap would still compile. Passing -1 for
     * studentFlag keeps the missing meaning that shouldShowRedSpot relies on.
     */
    public PersonInfo1(String userId, String username, String telephone, String address, String headPhoto, String name, String email, String defaultAddress, String ageRange, String company, String qq, String job, Date birth, int sex, Date createTime, String salt, String province, String city, String district, String avatar, int source, String cover, String imuserPassword, boolean weixinBind, String qrCode, int messageCount, int likeCount, int draftCount, String remark, int relationshipStatus, String photoTag, boolean newAppUser, boolean hasPayPasswd, boolean smsReject, List<String> tags, List<String> newTags, int eventCount, int followCount, int fansCount, int fanInformSwitch, int cityCode, int studentFlag, String school, int newOrgFlag, AuthenticateStatus authenticateStatus, UserVerifyModel userVerify, UserPermission userPermission, String intro, long totalViewCount, long totalActivityCount, double totalBalance, boolean needLogout) {
        this.userId = userId;
        this.username = username;
        this.telephone = telephone;
        this.address = address;
        this.headPhoto = headPhoto;
        this.name = name;
        this.email = email;
        this.defaultAddress = defaultAddress;
        this.ageRange = ageRange;
        this.company = company;
        this.qq = qq;
        this.job = job;
        // The parameter is named birth but it fills the birthday field.
        this.birthday = birth;
        this.sex = sex;
        this.createTime = createTime;
        this.salt = salt;
        this.province = province;
        this.city = city;
        this.district = district;
        this.avatar = avatar;
        this.source = source;
        this.cover = cover;
        this.imuserPassword = imuserPassword;
        this.weixinBind = weixinBind;
        this.qrCode = qrCode;
        this.messageCount = messageCount;
        this.likeCount = likeCount;
        this.draftCount = draftCount;
        this.remark = remark;
        this.relationshipStatus = relationshipStatus;
        this.photoTag = photoTag;
        this.newAppUser = newAppUser;
        this.hasPayPasswd = hasPayPasswd;
        this.smsReject = smsReject;
        this.tags = tags;
        this.newTags = newTags;
        this.eventCount = eventCount;
        this.followCount = followCount;
        this.fansCount = fansCount;
        this.fanInformSwitch = fanInformSwitch;
        this.cityCode = cityCode;
        this.studentFlag = studentFlag;
        this.school = school;
        this.newOrgFlag = newOrgFlag;
        this.authenticateStatus = authenticateStatus;
        this.userVerify = userVerify;
        this.userPermission = userPermission;
        this.intro = intro;
        this.totalViewCount = totalViewCount;
        this.totalActivityCount = totalActivityCount;
        this.totalBalance = totalBalance;
        this.needLogout = needLogout;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public String getCompany() {
        return company;
    }

    public String getQq() {
        return qq;
    }

    public String getJob() {
        return job;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getSalt() {
        return salt;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSource() {
        return source;
    }

    public String getCover() {
        return cover;
    }

    public String getImuserPassword() {
        return imuserPassword;
    }

    public boolean isWeixinBind() {
        return weixinBind;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDraftCount() {
        return draftCount;
    }

    public String getRemark() {
        return remark;
    }

    public int getRelationshipStatus() {
        return relationshipStatus;
    }

    public String getPhotoTag() {
        return photoTag;
    }

    public boolean isNewAppUser() {
        return newAppUser;
    }

    public boolean isHasPayPasswd() {
        return hasPayPasswd;
    }

    public boolean isSmsReject() {
        return smsReject;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getNewTags() {
        return newTags;
    }

    public int getEventCount() {
        return eventCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFanInformSwitch() {
        return fanInformSwitch;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getStudentFlag() {
        return studentFlag;
    }

    public String getSchool() {
        return school;
    }

    public int getNewOrgFlag() {
        return newOrgFlag;
    }

    public AuthenticateStatus getAuthenticateStatus() {
        return authenticateStatus;
    }

    public UserVerifyModel getUserVerify() {
        return userVerify;
    }

    public UserPermission getUserPermission() {
        return userPermission;
    }

    public String getIntro() {
        return intro;
    }

    public long getTotalViewCount() {
        return totalViewCount;
    }

    public long getTotalActivityCount() {
        return totalActivityCount;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public boolean isNeedLogout() {
        return needLogout;
    }

    /**
     * Falls through three sources in order: a non-blank username, then a non-blank name, then the
     * telephone with digits masked. If all three are blank it returns null, so callers must handle
     * null. Blankness is whatever StringUtil.isBlank decides.
     */
    public String getShowName() {
        String showname = null;
        if (StringUtil.isBlank(this.username)) {
            if (!StringUtil.isBlank(this.name)) {
                showname = name;
            } else {
                if (!StringUtil.isBlank(this.telephone)) {
                    // mask up to four digits before the last four
                    byte values[] = this.telephone.getBytes();
                    int size = this.telephone.length();
                    // Each pass masks the position i+5 from the end, so up to four characters just
                    // before the last four are replaced. Example: "13812345678" has size 11, so
                    // indexes 6, 5, 4 and 3 become '*', giving "138****5678".
                    for (int i = 0; i < 4; i++) {
                        // The strict > 0 check skips negative indexes and also leaves index 0
                        // unmasked. Example: with "123456" (size 6) only index 1 is masked, giving
                        // "1*3456". With five characters or fewer, nothing is masked.
                        if (size - (i + 5) > 0) {
                            values[size - (i + 5)] = '*';
                        }
                    }
                    showname = new String(values);
                }
            }
        } else {
            showname = this.username;
        }
        return showname;
    }

    /**
     * Returns true as soon as any check holds, evaluated left to right: cityCode is 0 or less;
     * CollectionUtils reports tags as empty; username is blank; studentFlag is still -1; or
     * studentFlag is 1 and school is blank. Example: a positive cityCode, tags ["a"], username
     * "x", studentFlag 1 and school "" gives true. The same values with studentFlag 0 give false.
     */
    public boolean shouldShowRedSpot() {
        return cityCode <= 0 || CollectionUtils.isCollectionEmpty(tags)
                || StringUtil.isBlank(username) || studentFlag == -1
                || (studentFlag == 1 && StringUtil.isBlank(school));
    }

}
