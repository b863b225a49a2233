// Replacement of ActiveAndroid (the app's fork), written from this app's callers: a small ORM over
// SQLiteOpenHelper with two databases, a global one shared by every account (tables marked
// @Table(global = true)) and one for the current account (all other tables). login/logout switch
// the account database; transactions run on the database of the given model class (the account
// database when none is given).
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public final class ActiveAndroid {

    static final String GLOBAL_DATABASE_NAME = "Global.db";
    private static final String ACCOUNT_DATABASE_NAME = "Account.db";

    private static volatile Configuration configuration;
    private static DatabaseHelper globalHelper;
    private static DatabaseHelper accountHelper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Configuration configuration) {
        closeAccountDatabase();
        closeGlobalDatabase();
        ActiveAndroid.configuration = configuration;
    }

    /** Switches the account database to the one of userId; it opens on the next use. */
    public static synchronized void login(String userId) {
        closeAccountDatabase();
        configuration.setAccount(true, userId);
    }

    /** Switches the account database back to the one used while nobody is logged in. */
    public static synchronized void logout() {
        closeAccountDatabase();
        configuration.setAccount(false, null);
    }

    /**
     * File name of the current account database (the Application may place it per user). Not
     * synchronized: Context.getDatabasePath calls it while a database is being opened.
     */
    public static String getAccountDatabaseName() {
        Configuration current = configuration;
        if (current != null && current.isLogin() && !TextUtils.isEmpty(current.getAccountId())) {
            return "Account_" + current.getAccountId() + ".db";
        }
        return ACCOUNT_DATABASE_NAME;
    }

    /** Deletes the global database; its tables are created again, empty, on the next use. */
    public static synchronized void deleteGlobalDatabases() {
        closeGlobalDatabase();
        if (configuration != null) {
            configuration.getContext().deleteDatabase(GLOBAL_DATABASE_NAME);
        }
    }

    public static void beginTransaction() {
        getDatabase(false).beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase(false).setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase(false).endTransaction();
    }

    public static void beginTransaction(Class<? extends Model> type) {
        TableInfo.get(type).getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful(Class<? extends Model> type) {
        TableInfo.get(type).getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction(Class<? extends Model> type) {
        TableInfo.get(type).getDatabase().endTransaction();
    }

    static synchronized SQLiteDatabase getDatabase(boolean global) {
        if (configuration == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Configuration) has not been called");
        }
        if (global) {
            if (globalHelper == null) {
                globalHelper = new DatabaseHelper(configuration, GLOBAL_DATABASE_NAME, true);
            }
            return globalHelper.getWritableDatabase();
        }
        if (accountHelper == null) {
            accountHelper = new DatabaseHelper(configuration, getAccountDatabaseName(), false);
        }
        return accountHelper.getWritableDatabase();
    }

    private static void closeAccountDatabase() {
        if (accountHelper != null) {
            accountHelper.close();
            accountHelper = null;
        }
    }

    private static void closeGlobalDatabase() {
        if (globalHelper != null) {
            globalHelper.close();
            globalHelper = null;
        }
    }
}
