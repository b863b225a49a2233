package com.jaltelin.baomingba;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 * Holds one ActiveAndroid configuration and forwards login, logout and deletion to ActiveAndroid.
 */
public class DatabaseManager {

    private final Context context;
    private Configuration configuration;
    private static DatabaseManager instance;
    private boolean initialized = false;

    private DatabaseManager(Context context, boolean isLogin, String userId) {

        this.context = context;

        // Reading ModelRegistry here loads it, so its static block has filled the model list by
        // this point.
        Configuration.Builder configurationBuilder = new Configuration.Builder(this.context).setModelClasses(ModelRegistry.modelClasses);

        if (isLogin) {
            configurationBuilder.setIsLogin(true)
                    .setAccountId(userId);
        }

        this.configuration = configurationBuilder.create();
    }

    /**
     * Only the first call builds the instance. Later calls return it and ignore their context,
     * login flag and user id.
     */
    public static DatabaseManager getInstance(Context context, boolean isLogin, String userId) {
        if (instance == null) {
            instance = new DatabaseManager(context, isLogin, userId);
        }
        return instance;
    }

    public synchronized void initialize() {
        DebugLog.logInfo("bmb", "初始化数据库");
        ActiveAndroid.initialize(configuration);
        initialized = true;
    }

    public synchronized void login(String userId) {
        ActiveAndroid.login(userId);
    }

    public synchronized void logout() {
        ActiveAndroid.logout();
    }

    public void deleteDatabases() {
        ActiveAndroid.deleteGlobalDatabases();
    }
}
