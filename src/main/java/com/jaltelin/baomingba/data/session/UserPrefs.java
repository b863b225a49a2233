/*
 * Wraps the app's SharedPreferences in a process-wide singleton for login state, one-time guide
 * flags, sync timestamps and generic key access. Nearly everything lives in the "userInfo" file;
 * only the user-intro flags use "userIntroUrl". Each getter opens the file and reads with a fixed
 * default (false, "", 0, or true for dialog and new-indicator flags). Each setter writes with
 * apply, so the new value is visible in memory at once while the disk write happens later. init
 * must run before getInstance returns anything but null.
 */
package com.jaltelin.baomingba.data.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Date;

public class UserPrefs {
  /**
   * Created once by init and never replaced; holds on to the context given there.
   */
  private static UserPrefs instance;

  /**
   * Repeat calls do nothing, so the first context wins.
   */
  public static void init(Context context) {
    if (instance == null) {
      instance = new UserPrefs(context);
    }
  }

  /**
   * Returns null until init has been called.
   */
  public static UserPrefs getInstance() {
    return instance;
  }

  private Context context;
  private UserPrefs(Context context) {
    this.context = context;
  }

  // 升级相关
  public int getAppVersionCode() {
    // Reads 0 when no version code has been stored yet.
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    int appVersionCode = sharedPreferences.getInt("KEY_VERSION_CODE", 0);
    return appVersionCode;
  }

  /**
   * Overwrites whatever version code was stored; nothing here compares it with the old one.
   */
  public void setAppVersionCode(int appVersionCode) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putInt("KEY_VERSION_CODE", appVersionCode);
    editor.apply();
  }
  // 登录相关
  public boolean isLoggedIn() {
    // False until setLoggedIn runs; clearLogin writes false back rather than removing the key.
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_HAS_LOGIN", false);
  }

  public void setLoggedIn() {
    setBoolean("KEY_HAS_LOGIN", true);
  }

  public String getLoginUserId() {
    SharedPreferences pref = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    // Empty string, not null, when no user id has been stored.
    return pref.getString("KEY_LOGIN_USER_ID", "");
  }

  public void setLoginUserId(String userId) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putString("KEY_LOGIN_USER_ID", userId);
    editor.apply();
  }

  /**
   * 发布引导第一次显示标志数据
   */
  public boolean isPublishRecommendFirstDisplayed() {
    // Each guide or tip flag below follows the same one-shot pattern: the getter defaults to false
    // and the setter can only write true. Once set, a flag stays set unless it is written through
    // setBoolean with the same key.
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_PUBLISH_RECOMMEND_FIRST_DISPLAY", false);
  }

  public void setPublishRecommendFirstDisplayed() {
    setBoolean("KEY_PUBLISH_RECOMMEND_FIRST_DISPLAY", true);
  }

  public boolean isAutoPubGuideShown() {
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_AUTO_PUB_GUIDE_HAS_SHOWED", false);
  }

  public void setAutoPubGuideShown() {
    setBoolean("KEY_AUTO_PUB_GUIDE_HAS_SHOWED", true);
  }

  public boolean isGuideGalleryShown() {
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_GUIDE_GALLERY_SHOWED", false);
  }

  public void setGuideGalleryShown() {
    setBoolean("KEY_GUIDE_GALLERY_SHOWED", true);
  }

  public boolean isReviewSignUpShown() {
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_REVIEW_SIGN_UP_HAS_SHOWED", false);
  }

  public void setReviewSignUpShown() {
    setBoolean("KEY_REVIEW_SIGN_UP_HAS_SHOWED", true);
  }

  public boolean isPublishSceneShown(){
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_PUBLISH_SCENE_HAS_SHOWED", false);
  }

  public void setPublishSceneShown() {
    setBoolean("KEY_PUBLISH_SCENE_HAS_SHOWED", true);
  }

  public boolean isPublishManageImgShown(){
    SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return sp.getBoolean("KEY_PUBLISH_MANAGE_IMG_HAS_SHOWED", false);
  }

  public void setPublishManageImgShown() {
    setBoolean("KEY_PUBLISH_MANAGE_IMG_HAS_SHOWED", true);
  }

  public boolean isEventCanvassGuideShown(){
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_EVENT_CANVASS_GUIDE_HAS_SHOWED", false);
  }

  public void setEventCanvassGuideShown() {
    setBoolean("KEY_EVENT_CANVASS_GUIDE_HAS_SHOWED", true);

  }

  public boolean isOnlinePaymentTipShown() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_ONLINE_PAYMENT_TIP_HAS_SHOWED", false);
  }

  public void setOnlinePaymentTipShown() {
    setBoolean("KEY_ONLINE_PAYMENT_TIP_HAS_SHOWED", true);

  }

  public boolean isWxPayTipShown() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_WX_PAY_TIP_HAS_SHOWED", false);
  }

  public void setWxPayTipShown() {
    setBoolean("KEY_WX_PAY_TIP_HAS_SHOWED", true);

  }

  public boolean isNewVersionAccountsShown() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_NEW_VERSION_ACCOUNTS_HAS_SHOWED", false);
  }

  public void setNewVersionAccountsShown() {
    setBoolean("KEY_NEW_VERSION_ACCOUNTS_HAS_SHOWED", true);
  }

  public boolean isEventRewardGuideShown() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_EVENT_REWARD_GUIDE_HAS_SHOWED", false);
  }

  public void setEventRewardGuideShown() {
    setBoolean("KEY_EVENT_REWARD_GUIDE_HAS_SHOWED", true);

  }

  public boolean isSignUpFollowPublisherGuideShown() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_SIGN_UP_FOLLOW_PUBLISHER_GUIDE", false);
  }

  public void setSignUpFollowPublisherGuideShown() {
    setBoolean("KEY_SIGN_UP_FOLLOW_PUBLISHER_GUIDE", true);
  }

  public boolean isFooterTipShown() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        .getBoolean("KEY_FOOTER_TIP_HAS_SHOWED", false);
  }

  public void setFooterTipShown() {
    setBoolean("KEY_FOOTER_TIP_HAS_SHOWED", true);
  }

  public void clearLogin() {
    // Writes the same key that isLoggedIn reads; the stored user id is left as it is.
    setBoolean("KEY_HAS_LOGIN", false);
  }

  /**
   * Generic reader for any key in the userInfo file; the flag-specific getters above are
   * equivalent to calling this with their key.
   */
  public boolean getBoolean(String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    return sharedPreferences.getBoolean(key, false);
  }

  /**
   * Same as getBoolean, but an absent key reads as true, matching the default used by
   * shouldShowDialog and the new-indicator getters.
   */
  public boolean getBooleanDefaultTrue(String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    return sharedPreferences.getBoolean(key, true);
  }

  /**
   * Every one-shot setter and dismissDialog goes through here, so all of them are applied
   * asynchronously.
   */
  public void setBoolean(String key, boolean val) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putBoolean(key, val);
    editor.apply();
  }

  /**
   * Absent keys read as the empty string.
   */
  public String getString(String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    return sharedPreferences.getString(key, "");
  }

  public void setString(String key,String value){
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putString(key,value);
    editor.apply();
  }

  /**
   * Absent integers read as 0, the same default getAppVersionCode uses.
   */
  public int getInt(String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    return sharedPreferences.getInt(key, 0);
  }

  public void setInt(String key,int value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putInt(key,value);
    editor.apply();
  }

  /**
   * 是否需要通讯录同步数据
   */
  public boolean isContactsSyncDue(int networkStatus) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    // Without a stored time, the fixed fallback timestamp is used. The reset methods write that
    // same value, so a never-synced state and a reset state read the same way.
    long lastSyncTimeStamp = sharedPreferences.getLong("KEY_CONTACTS_SYNC_TIMESTAMP", 1442743876904l);
    // Elapsed milliseconds are cut down to whole minutes by integer division and must exceed 5:
    // 359,999 ms gives 5 and is not due, while 360,000 ms gives 6 and is due. The network status
    // must also be 1 or 3.
    return (((new Date().getTime() - lastSyncTimeStamp) / 1000 / 60 > 5) && (networkStatus == 1 | networkStatus == 3));

  }

  public void markContactsSynced() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    // Stores the current time, so isContactsSyncDue stays false for at least the next six minutes.
    sharedPreferences.edit().putLong("KEY_CONTACTS_SYNC_TIMESTAMP", new Date().getTime()).apply();
  }

  public void resetContactsSyncTimestamp() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    // After this, the next isContactsSyncDue call depends only on the network status, as long as
    // the clock is more than five minutes past the fallback value.
    sharedPreferences.edit().putLong("KEY_CONTACTS_SYNC_TIMESTAMP", 1442743876904l).apply();
  }

  public void resetOrgSyncTimestamp() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
        .MODE_PRIVATE);
    // Writes the shared fallback value under the org sync key.
    sharedPreferences.edit().putLong("KEY_ORG_SYNC_TIMESTAMP", 1442743876904l).apply();
  }

  public void markRecommendCoverSynced() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    // Recommend-cover and account-data timestamps follow the same mark, reset and due pattern as
    // contacts, each under its own key.
    sharedPreferences.edit().putLong("KEY_RECOMMEND_COVER_SYNC_TIMESTAMP", new Date().getTime()).apply();
  }

  public void resetRecommendCoverSyncTimestamp() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    sharedPreferences.edit().putLong("KEY_RECOMMEND_COVER_SYNC_TIMESTAMP", 1442743876904l).apply();
  }

  public boolean isRecommendCoverSyncDue(int networkStatus) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    long lastSyncTimeStamp = sharedPreferences.getLong("KEY_RECOMMEND_COVER_SYNC_TIMESTAMP", 1442743876904l);
    // Same rule as isContactsSyncDue: more than 5 whole minutes since the stored time, and network
    // status 1 or 3.
    return (((new Date().getTime() - lastSyncTimeStamp) / 1000 / 60 > 5) && (networkStatus == 1 || networkStatus == 3));
  }

  public void markAccountDataSynced() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    sharedPreferences.edit().putLong("KEY_ACCOUNT_DATA_SYNC_TIMESTAMP", new Date().getTime()).apply();
  }

  public void resetAccountDataSyncTimestamp() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    sharedPreferences.edit().putLong("KEY_ACCOUNT_DATA_SYNC_TIMESTAMP", 1442743876904l).apply();
  }

  public boolean isAccountDataSyncDue(int networkStatus) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    long lastSyncTimeStamp = sharedPreferences.getLong("KEY_ACCOUNT_DATA_SYNC_TIMESTAMP", 1442743876904l);
    // Uses the account-data key; e.g. a stamp written 10 minutes ago is due with status 3 but not
    // with status 2.
    return (((new Date().getTime()- lastSyncTimeStamp) / 1000 /60 >5)&&(networkStatus == 1 || networkStatus == 3));

  }

  /**
   * User-intro flags live in the separate "userIntroUrl" file, so the generic getBoolean and
   * setBoolean never see them.
   */
  public boolean getUserIntroBoolean(String key) {
    SharedPreferences sp = context.getSharedPreferences("userIntroUrl", Context.MODE_PRIVATE);
    return sp.getBoolean(key, false);
  }

  public void setUserIntroBoolean(String key, boolean val) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userIntroUrl", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putBoolean(key, val);
    editor.apply();
    editor.commit();
  }

  /**
   * Known dialog types 0 to 3 each map to a flag that defaults to true. Any other type falls
   * through to the initial false, so an unknown type is never shown.
   */
  public boolean shouldShowDialog(int dialogType) {
    boolean shouldShowDialog = false;

    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
        .MODE_PRIVATE);

    switch (dialogType) {
      case 0:
        shouldShowDialog = sharedPreferences.getBoolean("KEY_SHOW_DIALOG_FOR_IS_CHECK", true);
        break;
      case 1:
        shouldShowDialog = sharedPreferences.getBoolean("KEY_SHOW_DIALOG_FOR_ANON_SIGN_UP", true);
        break;
      case 2:
        shouldShowDialog = sharedPreferences.getBoolean("KEY_SHOW_DIALOG_FOR_HIDE_ADDR", true);
        break;
      case 3:
        shouldShowDialog = sharedPreferences.getBoolean("KEY_SHOW_DIALOG_FOR_ONLY_SIGN_UP_CAN_COMMENT", true);
        break;
      default:
        break;
    }
    return shouldShowDialog;
  }

  /**
   * Writes false for the same key that shouldShowDialog reads for this type; unknown types write
   * nothing, which keeps both methods in step.
   */
  public void dismissDialog(int dialogType) {
    switch (dialogType) {
      case 0:
        setBoolean("KEY_SHOW_DIALOG_FOR_IS_CHECK", false);
        break;
      case 1:
        setBoolean("KEY_SHOW_DIALOG_FOR_ANON_SIGN_UP", false);
        break;
      case 2:
        setBoolean("KEY_SHOW_DIALOG_FOR_HIDE_ADDR", false);
        break;
      case 3:
        setBoolean("KEY_SHOW_DIALOG_FOR_ONLY_SIGN_UP_CAN_COMMENT", false);
        break;
      default:
        break;
    }
  }

  /**
   * New-indicator flags default to true, so the indicator shows until the matching hide method
   * writes false.
   */
  public boolean shouldShowNewIndicatorForMoreSettings() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("KEY_SHOW_NEW_INDICATOR_FOR_MORE_SETTINGS", true);
  }

  public void hideNewIndicatorForMoreSettings() {
    setBoolean("KEY_SHOW_NEW_INDICATOR_FOR_MORE_SETTINGS", false);
  }

  public boolean shouldShowNewIndicatorForSetEventPeriod() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("KEY_SHOW_NEW_INDICATOR_FOR_SET_EVENT_PERIOD", true);
  }

  public void hideNewIndicatorForSetEventPeriod() {
    setBoolean("KEY_SHOW_NEW_INDICATOR_FOR_SET_EVENT_PERIOD", false);
  }

  public boolean shouldShowNewIndicatorForOnlySignUpCanComment() {
    return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("KEY_SHOW_NEW_INDICATOR_FOR_ONLY_SIGN_UP_CAN_COMMENT", true);
  }

  public void hideNewIndicatorForOnlySignUpCanComment() {
    setBoolean("KEY_SHOW_NEW_INDICATOR_FOR_ONLY_SIGN_UP_CAN_COMMENT", false);
  }

  /**
   * Returns the stored URL for the given key, or a fixed default address when none is stored. The
   * key is chosen by the caller, so different keys can hold different base URLs.
   */
  public String getBaseUrl(String key) {
    SharedPreferences pref = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    return pref.getString(key, "http://m.signup.example");
  }

  /**
   * Writes into the same userInfo file as setString, so values written here are read back by
   * getString or getBaseUrl.
   */
  public void setUserInfoString(String key,String val) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context
            .MODE_PRIVATE);
    Editor editor = sharedPreferences.edit();
    editor.putString(key,val);
    editor.apply();
  }


}
