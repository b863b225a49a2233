// Replacement of ActiveAndroid's query.From, written from this app's callers: the body of a Select or
// Delete (joins, where sets the condition, and adds to it, order, limit). Values are bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {

    private final TableInfo info;
    private final boolean delete;
    private final StringBuilder joins = new StringBuilder();
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private Integer limit;

    From(Class<? extends Model> type, boolean delete) {
        this.info = TableInfo.get(type);
        this.delete = delete;
    }

    /**
     * ActiveAndroid's join and leftJoin return a Join whose on() leads back to From; here they
     * return this From, and on() appends to whatever was joined last.
     */
    public From join(Class<? extends Model> table) {
        joins.append(" JOIN ").append(TableInfo.get(table).getTableName());
        return this;
    }

    public From leftJoin(Class<? extends Model> table) {
        joins.append(" LEFT JOIN ").append(TableInfo.get(table).getTableName());
        return this;
    }

    /** The ON condition of the last join. */
    public From on(String on) {
        joins.append(" ON ").append(on);
        return this;
    }

    /** Sets the condition, replacing one set before. */
    public From where(String clause, Object... whereArgs) {
        where.setLength(0);
        args.clear();
        return and(clause, whereArgs);
    }

    /** Adds a condition to the ones set before, joined with AND. */
    public From and(String clause, Object... andArgs) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        args.addAll(Arrays.asList(andArgs));
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** Select: the matching rows. Delete: deletes them and returns an empty list. */
    public <T extends Model> List<T> execute() {
        List<T> result = new ArrayList<>();
        // For a Delete, ActiveAndroid's execute returns null and notifies the content resolver of
        // the table's change; here the result is an empty list and nothing is notified.
        if (delete) {
            runDelete();
            return result;
        }
        Cursor cursor = query(selectSql(info.getTableName() + ".*", limit));
        try {
            while (cursor.moveToNext()) {
                result.add(info.<T>load(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public <T extends Model> T executeSingle() {
        if (delete) {
            runDelete();
            return null;
        }
        Cursor cursor = query(selectSql(info.getTableName() + ".*", 1));
        try {
            return cursor.moveToFirst() ? info.<T>load(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public int count() {
        Cursor cursor = query(selectSql("COUNT(*)", null));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String selectSql(String columns, Integer rowLimit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ")
                .append(info.getTableName()).append(joins);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (rowLimit != null) {
            sql.append(" LIMIT ").append(rowLimit);
        }
        return sql.toString();
    }

    private void runDelete() {
        String table = info.getTableName();
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(table);
        if (orderBy != null || limit != null) {
            // SQLite's DELETE takes no ORDER BY / LIMIT here: pick the rows' ids with a SELECT.
            sql.append(" WHERE ").append(TableInfo.ID_COLUMN).append(" IN (")
                    .append(selectSql(table + "." + TableInfo.ID_COLUMN, limit)).append(')');
        } else if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        SQLiteStatement statement = info.getDatabase().compileStatement(sql.toString());
        try {
            bind(statement, args);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Binds the arguments with their SQLite types (a String[] would turn every value into text). */
    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = TableInfo.toSqlValue(args.get(i));
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    private Cursor query(String sql) {
        SQLiteDatabase db = info.getDatabase();
        return db.rawQueryWithFactory(new BindingCursorFactory(args), sql, null, null);
    }

    private static final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
        private final List<Object> args;

        BindingCursorFactory(List<Object> args) {
            this.args = args;
        }

        @Override
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }
    }
}
