// Part of the ActiveAndroid replacement (written from this app's callers): opens one database file and
// creates the tables of the configured model classes that belong in it (global or account).
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

final class DatabaseHelper extends SQLiteOpenHelper {

    private final List<Class<? extends Model>> modelClasses;
    private final boolean global;

    DatabaseHelper(Configuration configuration, String name, boolean global) {
        // The version is fixed at 1, so onUpgrade never runs; ActiveAndroid reads AA_DB_VERSION
        // meta-data and runs migrations on upgrade.
        super(configuration.getContext(), name, null, 1);
        this.modelClasses = configuration.getModelClasses();
        this.global = global;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created in onOpen, which also runs for a database that already exists.
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        for (Class<? extends Model> type : modelClasses) {
            TableInfo info = TableInfo.get(type);
            if (info.isGlobal() != global) {
                continue;
            }
            db.execSQL(info.createTableSql());
            for (String sql : info.createIndexSql()) {
                db.execSQL(sql);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
