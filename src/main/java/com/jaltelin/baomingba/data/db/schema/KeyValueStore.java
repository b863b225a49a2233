/*
 * Keeps a small persistent key-value store in one table. Each row holds a key plus separate
 * columns for a String, an int, a long, a float, a boolean and a comma-joined list of strings. The
 * static get methods select the first row whose key column equals the given key and return the
 * matching typed column, or the caller's default when no row exists. The static put methods read
 * and then write: they update and save the existing row, or create a new row with that key, so one
 * row can hold values of several types under the same key. The public constants name the keys that
 * callers share; the key column is indexed but nothing here makes keys unique.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Table(name="KeyValueStore",global = true)
public class KeyValueStore extends Model {


    private static final String COLUMN_KEY = "key";
    private static final String COLUMN_VALUE = "value";
    private static final String COLUMN_VALUE_INT = "valueInt";
    private static final String COLUMN_VALUE_LONG = "valueLong";
    private static final String COLUMN_VALUE_FLOAT = "valueFloat";
    private static final String COLUMN_VALUE_BOOLEAN = "valueBoolean";
    /**
     * The column is named valueStringSet although the field is valueStringList; where clauses must
     * use column names, so they go through this constant.
     */
    private static final String COLUMN_VALUE_STRING_SET = "valueStringSet";


    /**
     * Keys to pass to the static get and put methods. Each string equals its constant's own name.
     */
    public static final String KEY_TAGS_FOR_SEARCH = "KEY_TAGS_FOR_SEARCH";
    public static final String KEY_TAGS_SYNC_TIME = "KEY_TAGS_SYNC_TIME";
    public static final String KEY_HOME_RECOMMEND_SYNCTIME = "KEY_HOME_RECOMMEND_SYNCTIME";
    public static final String KEY_HOME_BANNER = "KEY_HOME_BANNER";
    public static final String KEY_HOME_WELFARE_EVENTS = "KEY_HOME_WELFARE_EVENTS";
    public static final String KEY_HOME_GUESS_EVENTS="KEY_HOME_GUESS_EVENTS";
    public static final String KEY_HOME_GUESS_ORGANIZERS = "KEY_HOME_GUESS_ORGANIZERS";

    public static final String KEY_HOME_REC_GROUPS = "KEY_HOME_REC_GROUPS";

    public static final String LOCAL_FILE_RELEASE_NOTE = "LOCAL_FILE_RELEASE_NOTE";


    @Column(name= COLUMN_KEY,index = true)
    String key;

    @Column(name= COLUMN_VALUE)
    String value;

    @Column(name= COLUMN_VALUE_INT)
    int valueInt;

    @Column(name= COLUMN_VALUE_LONG)
    long valueLong;

    @Column(name = COLUMN_VALUE_FLOAT)
    float valueFloat;

    @Column(name = COLUMN_VALUE_BOOLEAN)
    boolean valueBoolean;

    /**
     * Holds the list elements joined by commas, for example [a, b] is stored as "a,b". An element
     * that itself contains a comma comes back as two elements.
     */
    @Column(name = COLUMN_VALUE_STRING_SET)
    String valueStringList;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueBoolean(boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    public void setValueFloat(float valueFloat) {
        this.valueFloat = valueFloat;
    }

    public void setValueInt(int valueInt) {
        this.valueInt = valueInt;
    }

    public void setValueLong(long valueLong) {
        this.valueLong = valueLong;
    }

    public void setValueStringList(String valueStringList) {
        this.valueStringList = valueStringList;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getValueInt() {
        return valueInt;
    }

    public long getValueLong() {
        return valueLong;
    }

    public float getValueFloat() {
        return valueFloat;
    }

    public boolean isValueBoolean() {
        return valueBoolean;
    }

    public String getValueStringList() {
        return valueStringList;
    }


    /**
     * Returns the value column of the first matching row, or def when no row matches. If the row
     * was created by a different put method, its value column is null, so this returns null rather
     * than def.
     */
    public static String getString(String key,String def){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null)
            return item.getValue();
        else
            return def;
    }

    /**
     * Reads valueInt the same way. A row that exists only because of putString yields 0, not def,
     * because the row is found.
     */
    public static int getInt(String key,int def){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null)
            return item.getValueInt();
        else
            return def;
    }

    /**
     * Same lookup, returning valueLong; an existing row whose long was never set gives 0.
     */
    public static long getLong(String key,long def){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null)
            return item.getValueLong();
        else
            return def;
    }

    /**
     * Same lookup, returning valueBoolean; an existing row whose flag was never set gives false.
     */
    public static boolean getBoolean(String key,boolean def){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null)
            return item.isValueBoolean();
        else
            return def;
    }

    /**
     * Same lookup, returning valueFloat; an existing row whose float was never set gives 0.
     */
    public static float getFloat(String key,float def){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null)
            return item.getValueFloat();
        else
            return def;
    }

    /**
     * def is replaced only when a row exists and its list column is non-null. The stored text is
     * trimmed and split on commas into a new ArrayList; otherwise the caller's own def object is
     * returned. Example: stored "a,b" yields [a, b]. Because split drops trailing empty strings,
     * stored "a," yields [a].
     */
    public static List<String> getStringList(String key,List<String> def){
        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            String valueList = item.getValueStringList();
            if(valueList!=null){
                def = new ArrayList<>();
                Collections.addAll(def,valueList.trim().split(","));
            }
        }

        return def;
    }

    /**
     * Updates value on the existing row, or inserts a row with only the key and value set. Other
     * typed columns on an existing row keep their values.
     */
    public static void putString(String key,String value){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            item.setValue(value);
            item.save();
        }else{
            KeyValueStore newItem = new KeyValueStore();
            newItem.setKey(key);
            newItem.setValue(value);
            newItem.save();
        }

    }

    /**
     * Same upsert as putString, writing only valueInt.
     */
    public static void putInt(String key,int value){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            item.setValueInt(value);
            item.save();
        }else{
            KeyValueStore newItem = new KeyValueStore();
            newItem.setKey(key);
            newItem.setValueInt(value);
            newItem.save();
        }
    }

    /**
     * Same upsert, writing only valueBoolean.
     */
    public static void putBoolean(String key,boolean value){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            item.setValueBoolean(value);
            item.save();
        }else{
            KeyValueStore newItem = new KeyValueStore();
            newItem.setKey(key);
            newItem.setValueBoolean(value);
            newItem.save();
        }
    }

    /**
     * Same upsert, writing only valueFloat.
     */
    public static void putFloat(String key,float value){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            item.setValueFloat(value);
            item.save();
        }else{
            KeyValueStore newItem = new KeyValueStore();
            newItem.setKey(key);
            newItem.setValueFloat(value);
            newItem.save();
        }
    }

    /**
     * Same upsert, writing only valueLong.
     */
    public static void putLong(String key,long value){

        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            item.setValueLong(value);
            item.save();
        }else{
            KeyValueStore newItem = new KeyValueStore();
            newItem.setKey(key);
            newItem.setValueLong(value);
            newItem.save();
        }
    }

    /**
     * An empty list writes nothing, so a previously stored list stays as it was; a null list
     * throws NullPointerException at size(). Elements that StringUtil.isBlank rejects are skipped
     * before joining.
     */
    public static void putStringList(String key,List<String> value){
        if(value.size()>0) {
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < value.size(); i++) {
                // Only the last element is appended without a trailing comma. If that last element
                // is blank, the string ends with the comma added after the previous element, and
                // getStringList's split drops that trailing empty piece.
                if ((i + 1) == value.size()) {
                    String stringValue = value.get(i);
                    if (!StringUtil.isBlank(stringValue))
                        values.append(stringValue);
                } else {
                    String stringValue = value.get(i);
                    if (!StringUtil.isBlank(stringValue))
                        values.append(stringValue).append(",");
                }
            }
            // The row is looked up only after joining, so the database is touched only for a
            // non-empty list.
            KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
            if(item!=null) {
                item.setValueStringList(values.toString());
                item.save();
            }else{
                KeyValueStore newItem = new KeyValueStore();
                newItem.setKey(key);
                newItem.setValueStringList(values.toString());
                newItem.save();
            }
        }

    }

    /**
     * An instance method, though it uses only its argument. It deletes the first row found for key
     * and does nothing when none exists; any further rows with the same key remain.
     */
    public void clearKey(String key){
        KeyValueStore item= new Select().from(KeyValueStore.class).where(COLUMN_KEY + " = ?",key).executeSingle();
        if(item!=null) {
            item.delete();
        }
    }

}
