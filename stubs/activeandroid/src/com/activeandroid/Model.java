// Replacement of ActiveAndroid's Model, written from this app's callers: a row of the table of its
// class; save() inserts or updates it by Id and returns the Id (null when the row could not be
// written), delete() removes it.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.util.List;

public abstract class Model {

    Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = TableInfo.get(getClass());
        SQLiteDatabase db = info.getDatabase();
        android.content.ContentValues values = info.toContentValues(this);
        // Unlike ActiveAndroid, an update matching no row falls back to an insert, a failed insert
        // leaves the Id null rather than -1, and no change is notified.
        if (mId != null) {
            if (db.update(info.getTableName(), values, TableInfo.ID_COLUMN + " = ?",
                    new String[]{String.valueOf(mId)}) > 0) {
                return mId;
            }
            // The row is gone: write it again under the same Id.
            values.put(TableInfo.ID_COLUMN, mId);
        }
        long id = db.insert(info.getTableName(), null, values);
        mId = id == -1 ? null : id;
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.get(getClass());
        info.getDatabase().delete(info.getTableName(), TableInfo.ID_COLUMN + " = ?",
                new String[]{String.valueOf(mId)});
    }

    /** The rows of type whose column foreignKey refers to this row. */
    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where(foreignKey + " = ?", getId()).execute();
    }

    static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(TableInfo.ID_COLUMN + " = ?", id).executeSingle();
    }
}
