/*
 * Keeps one in-memory PersonInfo1 for the current account, restores it from ObjectStorage when the
 * singleton is first built, and writes it back asynchronously after each local change. The
 * constructor marks the account logged out when no PersonInfo1 is found under the storage key, and
 * that includes the case where an older PersonInfo object is found there. Network loads run on the
 * io scheduler and deliver on the main thread to callback objects that receive this manager.
 * applyUserInfo and applyPersonInfo copy server models into the cached object, and toUserInfo and
 * toFriendUserModel copy it back out.
 */
package com.jaltelin.baomingba.cache;

import com.activeandroid.util.Log;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.UserInfo;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.ObjectStorage;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Passes true to the AccountListener constructor. onLogin triggers a full refresh, while onLogout
 * does nothing here.
 */
public class AccountManager extends AccountListener {

    /**
     * Created on the first getInstance call and kept in this static field for the life of the
     * process.
     */
    private static AccountManager instance;

    /**
     * Starts true and is cleared only by the constructor when no PersonInfo1 was restored. No
     * method in this class sets it back to true.
     */
    boolean loggedIn = true;

    /**
     * Never null after construction. Every setter below changes this one object in place and then
     * persists it.
     */
    PersonInfo1 accountInfo;

    private AccountManager() {
        super(true);

        // Reads whatever object saveAccount last wrote under this same key.
        Object old = ObjectStorage.loadObject("ACCOUNT_STORE_FILE_KEY_V_2_1");
        // A stored object of the older PersonInfo type is not converted. The account starts empty
        // and counts as logged out.
        if (old instanceof PersonInfo) {
            accountInfo = new PersonInfo1();
            loggedIn = false;
        }

        if (old instanceof PersonInfo1) {
            accountInfo = (PersonInfo1) old;
        }

        // Covers both nothing stored and a stored object of any other type.
        if (accountInfo == null) {
            accountInfo = new PersonInfo1();
            loggedIn = false;
        }
    }

    /**
     * Reflects only whether a PersonInfo1 was restored at startup, not the state of any server
     * session.
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * The first call reads the saved account from disk through the constructor. Later calls return
     * the same object.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Returns the live cached object, not a copy. Changes made directly on it are not written to
     * disk until some setter here calls saveAccount.
     */
    public PersonInfo1 getAccountInfo() {
        return accountInfo;
    }

    /**
     * Only account type 2 does any work. Any other value returns without touching callback. For
     * type 2, the result reaches callback on the main thread through PersonAccountCallback.
     */
    public synchronized void updateAccountType(int accountType, JsonResultCallback callback) {
        switch (accountType) {
            case 2:
                Log.e("Haoran", "upadte account info account type");
                loadAccountType(callback);
                break;
        }
    }

    /**
     * 更新微信绑定
     *
     * @param bound
     */
    public synchronized void setWeixinBound(boolean bound) {
        accountInfo.setWeixinBind(bound);
        saveAccount();
        // Besides updateTags, this is the only setter that posts an EventBus event. The others
        // only persist.
        EventBus.getDefault().post(new UserUpdateEvent(1));
    }

    /**
     * 更新屏蔽短信
     *
     * @param reject 是否拒绝短信
     */
    public synchronized void setSmsReject(boolean reject) {
        accountInfo.setSmsReject(reject);
        saveAccount();
    }

    /**
     * 是否设置支付密码
     *
     * @param setPayPwd
     */
    public synchronized void setHasPayPasswd(boolean setPayPwd) {
        accountInfo.setHasPayPasswd(setPayPwd);
        saveAccount();
    }

    /**
     * 更新活动数、关注数和粉丝数
     */
    public synchronized void updateCounts(int eventCount, int followCount, int fansCount) {
        // All three counts are set before a single save, so the stored copy gets them together.
        accountInfo.setEventCount(eventCount);
        accountInfo.setFollowCount(followCount);
        accountInfo.setFansCount(fansCount);
        saveAccount();
    }

    /**
     * 更新粉丝通知
     */
    public synchronized void setFanInformSwitch(int fanInformSwitch) {
        accountInfo.setFanInformSwitch(fanInformSwitch);
        saveAccount();
    }

    /**
     * Uses the same key the constructor reads, so changes made through the setters come back on
     * the next start once the write has finished. It is called from inside the synchronized
     * setters, and the returned stream is subscribed with no handlers.
     */
    final void saveAccount() {
        ObjectStorage.saveObjectAsync("ACCOUNT_STORE_FILE_KEY_V_2_1", accountInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 更新标签
     *
     * @param tags
     */
    public synchronized void updateTags(List<String> tags) {
        // TagsChangedEvent is sent only when CollectionUtils reports different sizes. A new list
        // of equal size sends nothing, but its tags are still stored.
        if (CollectionUtils.isSizeDifferent(accountInfo.getTags(), tags)) {
            EventBus.getDefault().post(new TagsChangedEvent());
        }
        accountInfo.setTags(tags);
        saveAccount();
    }

    /**
     * 更新用户是否创建了机构
     */
    public synchronized void updateNewOrgFlag(int newOrgFlag, String name) {
        accountInfo.setNewOrgFlag(newOrgFlag);
        // The name is replaced only when newOrgFlag is 1. For any other flag value, the name
        // argument is ignored.
        if (1 == newOrgFlag) {
            accountInfo.setName(name);
        }
        saveAccount();
    }

    public void loadAccountInfo(UserInfoCallback callback) {
        // PersonDetailCallback receives both this manager and the caller's callback, and runs on
        // the main thread.
        HttpClient.getService().getPersonEdit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonDetailCallback(this, callback));
    }

    public void loadQrCode(StringCallback callback) {
        // The QR code request follows the same io-then-main-thread pattern, with QrCodeCallback
        // given this manager and callback.
        HttpClient.getService().getPersonQrCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeCallback(this, callback));
    }

    public void loadPersonInfo(PersonInfoCallback callback) {
        // PersonInfoResponseCallback receives this manager and callback, and runs on the main
        // thread.
        HttpClient.getService().getPerson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoResponseCallback(this, callback));
    }

    /**
     * 查询帐号类型
     */
    private void loadAccountType(JsonResultCallback userInfoLoader) {


        // Shared by updateAccountType and refreshAccount. The given callback is wrapped in
        // PersonAccountCallback together with this manager.
        HttpClient.getService().getPersonAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonAccountCallback(this, userInfoLoader));
    }

    /**
     * Copies a UserInfo field by field into the cache without saving it, so a caller that wants it
     * on disk must call saveAccount. Counts, switches and the other fields that only
     * applyPersonInfo sets are left as they were.
     */
    void applyUserInfo(UserInfo info) {
        accountInfo.setAddress(info.getAddress());
        accountInfo.setUserId(info.getId());
        accountInfo.setCreateTime(info.getCreateTime());
        accountInfo.setAvatar(info.getAvatar());
        accountInfo.setTelephone(info.getTelephone());
        accountInfo.setHeadPhoto(info.getHeadPhoto());
        accountInfo.setUsername(info.getUsername());
        accountInfo.setName(info.getName());
        accountInfo.setCompany(info.getCompany());
        accountInfo.setJob(info.getJob());
        accountInfo.setBirthday(info.getBirthday());
        accountInfo.setSex(info.getSex());
        accountInfo.setEmail(info.getEmail());
        accountInfo.setStudentFlag(info.getStudentFlag());

        accountInfo.setNewOrgFlag(info.getNewOrgFlag());
        accountInfo.setSchool(info.getSchool());
        // A null incoming list clears the tags. Otherwise the existing list is refilled in place,
        // so a holder of that list sees the new tags: cached [a, b] and incoming [c] leave the
        // same list object holding [c]. A fresh copy is made only when there was no list yet.
        if (info.getTags() == null) {
            accountInfo.setTags(null);
        } else {
            if (accountInfo.getTags() != null) {
                accountInfo.getTags().clear();
                accountInfo.getTags().addAll(info.getTags());
            } else {
                List<String> tags = new ArrayList<>(info.getTags());
                accountInfo.setTags(tags);
            }
        }

        // newTags follow the same rule as tags.
        if (info.getNewTags() == null) {
            accountInfo.setNewTags(null);
        } else {
            if (accountInfo.getNewTags() != null) {
                accountInfo.getNewTags().clear();
                accountInfo.getNewTags().addAll(info.getNewTags());
            } else {
                List<String> newTags = new ArrayList<>(info.getNewTags());
                accountInfo.setNewTags(newTags);
            }
        }

        accountInfo.setCityCode(info.getCityCode());
        accountInfo.setIntro(info.getIntro());

    }

    /**
     * Also does not save. Unlike applyUserInfo, it keeps the cached telephone when the incoming
     * one is blank, and it takes the counts, notification switch, verification, permission, totals
     * and the logout flag.
     */
    void applyPersonInfo(PersonInfo info) {
        accountInfo.setUserId(info.getUserId());
        accountInfo.setHeadPhoto(info.getHeadPhoto());
        accountInfo.setUsername(info.getUsername());
        // A blank incoming phone leaves the stored number in place, and getDisplayName can still
        // fall back on it.
        if (!StringUtil.isBlank(info.getTelephone())) {
            accountInfo.setTelephone(info.getTelephone());
        }
        accountInfo.setImuserPassword(info.getImuserPassword());
        accountInfo.setNewAppUser(info.isNewAppUser());
        accountInfo.setHasPayPasswd(info.isHasPayPasswd());
        accountInfo.setSmsReject(info.isSmsReject());
        // Tags and newTags are handled exactly as in applyUserInfo: cleared on null, refilled in
        // place, or copied when absent.
        if (info.getTags() == null) {
            accountInfo.setTags(null);
        } else {
            if (accountInfo.getTags() != null) {
                accountInfo.getTags().clear();
                accountInfo.getTags().addAll(info.getTags());
            } else {
                List<String> tags = new ArrayList<>(info.getTags());
                accountInfo.setTags(tags);
            }
        }

        if (info.getNewTags() == null) {
            accountInfo.setNewTags(null);
        } else {
            if (accountInfo.getNewTags() != null) {
                accountInfo.getNewTags().clear();
                accountInfo.getNewTags().addAll(info.getNewTags());
            } else {
                List<String> newTags = new ArrayList<>(info.getNewTags());
                accountInfo.setNewTags(newTags);
            }
        }
        accountInfo.setEventCount(info.getEventCount());
        accountInfo.setFansCount(info.getFansCount());
        accountInfo.setFollowCount(info.getFollowCount());
        accountInfo.setFanInformSwitch(info.getFanInformSwitch());

        accountInfo.setAuthenticateStatus(info.getAuthenticateStatus());
        accountInfo.setUserVerify(info.getUserVerify());
        accountInfo.setUserPermission(info.getUserPermission());

        accountInfo.setTotalViewCount(info.getTotalViewCount());
        accountInfo.setTotalActivityCount(info.getTotalActivityCount());
        accountInfo.setTotalBalance(info.getTotalBalance());
        accountInfo.setNewOrgFlag(info.getNewOrgFlag());
        accountInfo.setNeedLogout(info.isNeedLogout());
    }

    /**
     * Builds a new UserInfo with the fields applyUserInfo writes, or returns null when logged out,
     * so callers must handle null.
     */
    public UserInfo toUserInfo() {
        UserInfo result = null;
        if (loggedIn) {
            result = new UserInfo();
            result.setAddress(accountInfo.getAddress());
            result.setId(accountInfo.getUserId());
            result.setCreateTime(accountInfo.getCreateTime());
            result.setAvatar(accountInfo.getAvatar());
            result.setTelephone(accountInfo.getTelephone());
            result.setHeadPhoto(accountInfo.getHeadPhoto());
            result.setUsername(accountInfo.getUsername());
            result.setName(accountInfo.getName());
            result.setCompany(accountInfo.getCompany());
            result.setJob(accountInfo.getJob());
            result.setBirthday(accountInfo.getBirthday());
            result.setSex(accountInfo.getSex());
            result.setEmail(accountInfo.getEmail());
            result.setStudentFlag(accountInfo.getStudentFlag());

            result.setNewOrgFlag(accountInfo.getNewOrgFlag());
            result.setSchool(accountInfo.getSchool());
            // Tag lists are copied into new ArrayLists, so changing the returned lists does not
            // change the cache.
            if (accountInfo.getTags() == null) {
                result.setTags(null);
            } else {
                result.setTags(new ArrayList<String>(accountInfo.getTags()));
            }

            if (accountInfo.getNewTags() == null) {
                result.setNewTags(null);
            } else {
                result.setNewTags(new ArrayList<String>(accountInfo.getNewTags()));
            }

            result.setCityCode(accountInfo.getCityCode());
            result.setIntro(accountInfo.getIntro());
        }
        return result;
    }

    /**
     * Returns null when logged out. Otherwise only the fields listed below are filled from the
     * cache.
     */
    public FriendUserModel toFriendUserModel() {
        FriendUserModel result = null;
        if (loggedIn) {
            result = new FriendUserModel();
            result.setUserId(accountInfo.getUserId());
            result.setUsername(accountInfo.getUsername());
            result.setTelephone(accountInfo.getTelephone());

            result.setHeadPhoto(accountInfo.getHeadPhoto());
            result.setCover(accountInfo.getCover());
            result.setDraftCount(accountInfo.getDraftCount());

            result.setRemark(accountInfo.getRemark());
            result.setRelationshipStatus(accountInfo.getRelationshipStatus());
            result.setMessageCount(accountInfo.getMessageCount());
            result.setLikeCount(accountInfo.getLikeCount());
            result.setPhotoTag(accountInfo.getPhotoTag());
        }
        return result;
    }

    /**
     * Empty: logging out leaves the cached account and loggedIn unchanged.
     */
    @Override
    public void onLogout() {
    }

    @Override
    protected void onLogin() {
        // Runs the same refresh as refreshAccount, with no listener to notify.
        this.refreshAccount((CompleteCallback) null);
    }

    /**
     * Starts with the account-type query. UserInfoLoaderStepOne receives this manager and the
     * listener, which may be null.
     */
    public void refreshAccount(CompleteCallback listener) {
        loadAccountType(new UserInfoLoaderStepOne(this, listener));
    }

    /**
     * Prefers the username, then the name, then a masked telephone. It returns null when all three
     * are blank.
     */
    public String getDisplayName() {
        String displayName = null;
        if (StringUtil.isBlank(accountInfo.getUsername())) {
            if (!StringUtil.isBlank(accountInfo.getName())) {
                displayName = accountInfo.getName();
            } else if (!StringUtil.isBlank(accountInfo.getTelephone())){
                // mask up to four digits before the last four of the phone number
                byte[] bt = accountInfo.getTelephone().getBytes();
                int length = accountInfo.getTelephone().length();
                // For 12345678901 (length 11), indexes 6, 5, 4 and 3 become '*', giving
                // 123****8901. For a 6-character number, only index 1 is masked. Index 0 is never
                // masked, because of the greater-than-zero check.
                for (int i = 0; i < 4; i++) {
                    if (length-(5+i)>0) {
                        bt[length - (5 + i)] = (byte) '*';
                    }
                }
                displayName = new String(bt);
            }
        } else {
            displayName = accountInfo.getUsername();
        }

        return displayName;
    }
}
