/*
 * Process-wide wrapper over the private SharedPreferences file saveInfo, holding alert toggles and
 * sync flags. init must run with a context before getInstance, which otherwise throws; later init
 * calls are ignored. Every setter writes through one shared editor and commits synchronously.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {
    /**
     * Static, so they are assigned by the single constructor call and read by the one instance.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private static SettingsPrefs instance;

    private SettingsPrefs(Context context) {
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context is used only on
     * that first call.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new SettingsPrefs(context);
        }
    }

    /**
     * Not synchronized; it only reads the instance that init has set.
     */
    public static SettingsPrefs getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }

        return instance;
    }


    /**
     * Stored key strings must stay exactly as written, or values saved under them are no longer
     * found.
     */
    private static String groupsSyncedKey = "SHARED_KEY_SETTING_GROUPS_SYNCED";
    private static String contactSyncedKey = "SHARED_KEY_SETTING_CONTACT_SYNCED";
    private static String blacklistSyncedKey = "SHARED_KEY_SETTING_BALCKLIST_SYNCED";
    private static String currentUserNickKey = "SHARED_KEY_CURRENTUSER_NICK";
    private static String currentUserAvatarKey = "SHARED_KEY_CURRENTUSER_AVATAR";
    private static String lastWithdrawAccountKey = "SHARED_KEY_LAST_WITHDRAW_ACCOUNT";


    /**
     * The getters for these four toggles default to true when the value was never set.
     */
    private String notificationKey = "shared_key_setting_notification";
    private String soundKey = "shared_key_setting_sound";
    private String vibrateKey = "shared_key_setting_vibrate";
    private String speakerKey = "shared_key_setting_speaker";


    // 通知提醒
    public void setNotificationEnabled(boolean enabled) {
        editor.putBoolean(notificationKey, enabled);
        // commit blocks until the change is written, so each setter does a synchronous disk write.
        editor.commit();
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean(notificationKey, true);
    }

    // 声音提醒
    public void setSoundEnabled(boolean enabled) {
        editor.putBoolean(soundKey, enabled);
        editor.commit();
    }

    public boolean isSoundEnabled() {
        return preferences.getBoolean(soundKey, true);
    }

    // 震动提醒
    public void setVibrateEnabled(boolean enabled) {
        editor.putBoolean(vibrateKey, enabled);
        editor.commit();
    }

    public boolean isVibrateEnabled() {
        return preferences.getBoolean(vibrateKey, true);
    }

    // 扬声器提醒
    public void setSpeakerEnabled(boolean enabled) {
        editor.putBoolean(speakerKey, enabled);
        editor.commit();
    }

    public boolean isSpeakerEnabled() {
        return preferences.getBoolean(speakerKey, true);
    }


    // 是否同步了群组
    public void setGroupsSynced(boolean synced) {
        editor.putBoolean(groupsSyncedKey, synced);
        editor.commit();
    }

    public boolean isGroupsSynced() {
        // Defaults to false, so a fresh install reads as not yet synced; the contact and blacklist
        // flags behave the same way.
        return preferences.getBoolean(groupsSyncedKey, false);
    }

    // 是否同步过联系人
    public void setContactSynced(boolean synced) {
        editor.putBoolean(contactSyncedKey, synced);
        editor.commit();
    }

    public boolean isContactSynced() {
        return preferences.getBoolean(contactSyncedKey, false);
    }

    // 是否同步过黑名单
    public void setBlacklistSynced(boolean synced) {
        editor.putBoolean(blacklistSyncedKey, synced);
        editor.commit();
    }

    public boolean isBlacklistSynced() {
        return preferences.getBoolean(blacklistSyncedKey, false);
    }


}
