// Part of the ActiveAndroid replacement (written from this app's callers): the table a Model class maps
// to, read from its @Table and @Column annotations, and the conversion of field values to and from
// SQLite. The row id is the column "Id".
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    public static final String ID_COLUMN = "Id";

    private static final Map<Class<?>, TableInfo> INFOS = new HashMap<>();

    private final Class<? extends Model> type;
    private final String tableName;
    private final boolean global;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null && table.name().length() > 0 ? table.name() : type.getSimpleName();
        this.global = table != null && table.global();
        // Superclass columns first, then the class's own.
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columns.put(column.name().length() > 0 ? column.name() : field.getName(), field);
                }
            }
        }
    }

    public static synchronized TableInfo get(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isGlobal() {
        return global;
    }

    public SQLiteDatabase getDatabase() {
        return ActiveAndroid.getDatabase(global);
    }

    /**
     * Each column gets only its type and unique clause; ActiveAndroid also writes length, NOT NULL
     * and, for Model fields, REFERENCES with ON DELETE and ON UPDATE actions.
     */
    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> entry : columns.entrySet()) {
            Column column = entry.getValue().getAnnotation(Column.class);
            sql.append(", ").append(entry.getKey()).append(' ').append(sqlType(entry.getValue().getType()));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
        }
        return sql.append(')').toString();
    }

    List<String> createIndexSql() {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, Field> entry : columns.entrySet()) {
            if (entry.getValue().getAnnotation(Column.class).index()) {
                result.add("CREATE INDEX IF NOT EXISTS index_" + tableName + "_" + entry.getKey()
                        + " ON " + tableName + " (" + entry.getKey() + ")");
            }
        }
        return result;
    }

    private static String sqlType(Class<?> fieldType) {
        if (fieldType == String.class || fieldType.isEnum()) {
            return "TEXT";
        }
        if (fieldType == double.class || fieldType == Double.class || fieldType == float.class || fieldType == Float.class) {
            return "REAL";
        }
        if (fieldType.isPrimitive() || Number.class.isAssignableFrom(fieldType) || fieldType == Boolean.class
                || fieldType == Date.class || Model.class.isAssignableFrom(fieldType)) {
            return "INTEGER";
        }
        return "BLOB";
    }

    ContentValues toContentValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                Object value = toSqlValue(entry.getValue().get(model));
                String name = entry.getKey();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A field value or query argument as SQLite stores it: Long, Double, String, byte[] or null. */
    public static Object toSqlValue(Object value) {
        if (value == null || value instanceof String || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Serializable) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return value.toString();
    }

    /** Builds a model from the cursor's current row. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T load(Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            int idIndex = cursor.getColumnIndex(ID_COLUMN);
            if (idIndex >= 0 && !cursor.isNull(idIndex)) {
                model.mId = cursor.getLong(idIndex);
            }
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                int index = cursor.getColumnIndex(entry.getKey());
                if (index < 0) {
                    continue;
                }
                Field field = entry.getValue();
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    if (!fieldType.isPrimitive()) {
                        field.set(model, null);
                    }
                    continue;
                }
                field.set(model, readValue(cursor, index, fieldType));
            }
            return (T) model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + type.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(Cursor cursor, int index, Class<?> fieldType) {
        if (fieldType == String.class) {
            return cursor.getString(index);
        }
        if (fieldType == int.class || fieldType == Integer.class) {
            return cursor.getInt(index);
        }
        if (fieldType == long.class || fieldType == Long.class) {
            return cursor.getLong(index);
        }
        if (fieldType == boolean.class || fieldType == Boolean.class) {
            return cursor.getLong(index) != 0;
        }
        if (fieldType == double.class || fieldType == Double.class) {
            return cursor.getDouble(index);
        }
        if (fieldType == float.class || fieldType == Float.class) {
            return cursor.getFloat(index);
        }
        if (fieldType == short.class || fieldType == Short.class) {
            return cursor.getShort(index);
        }
        if (fieldType == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (Model.class.isAssignableFrom(fieldType)) {
            // The referenced row is queried afresh each time, whereas ActiveAndroid first looks it
            // up in its entity cache.
            return Model.load((Class<? extends Model>) fieldType, cursor.getLong(index));
        }
        if (fieldType.isEnum()) {
            return Enum.valueOf((Class<Enum>) fieldType, cursor.getString(index));
        }
        if (fieldType == byte[].class) {
            return cursor.getBlob(index);
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
