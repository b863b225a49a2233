/*
 * Stores per-user settings as key/value rows in one ActiveAndroid table, where each row is found
 * by its key column and has separate columns for text, int, long, float, boolean and a
 * comma-joined string list. The static queryValue* methods select the first row whose key matches
 * and read one typed column, falling back to null, -1 or a caller default when no row exists.
 * setValue looks up the same row, then, by the runtime type of the value, updates that one column
 * on the existing row or inserts a new row, so several typed values can share one key.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

@Table(name = "UserSettingsModel")
public class UserSettingsModel extends Model {

    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_VALUE_INT = "valueInt";
    public static final String COLUMN_VALUE_LONG = "valueLong";
    public static final String COLUMN_VALUE_FLOAT = "valueFloat";
    public static final String COLUMN_VALUE_BOOLEAN = "valueBoolean";
    public static final String COLUMN_VALUE_STRING_SET = "valueStringSet";
    /**
     * Row keys follow: each is a value stored in the key column, and callers pass them to
     * queryValue* and setValue.
     */
    public static final String USER_SETTING_MSG_BLOCKED_GROUP_IDS = "USER_SETTING_MSG_BLOCKED_GROUP_IDS";
    public static final String USER_SETTING_NEW_BALANCE_CHANGE = "USER_SETTING_NEW_BALANCE_CHANGE";
    public static final String USER_SETTING_NEW_SHORTMESSAGECOUNT_CHANGE = "USER_SETTING_NEW_SHORTMESSAGECOUNT_CHANGE";
    public static final String USER_SETTING_BALANCE_IDS = "USER_SETTING_BALANCE_IDS";
    public static final String USER_SETTING_SHORTMESSAGEFLOW_IDS = "USER_SETTING_SHORTMESSAGEFLOW_IDS";
    public static final String USER_SETTING_VALIDATEIDFLOW_IDS = "USER_SETTING_VALIDATEIDFLOW_IDS";
    public static final String USER_SETTING_NEW_VALIDATEIDCOUNT_CHANGE = "USER_SETTING_NEW_VALIDATEIDCOUNT_CHANGE";
    public static final String USER_SETTING_FANS_STATUS_CHANGE = "USER_SETTING_FANS_STATUS_CHANGE";
    // 引导
    public static final String USER_SETTING_FLAG_GUIDE_FIRST = "USER_SETTING_FLAG_GUIDE_FIRST";
    public static final String USER_SETTING_FLAG_GUIDE_SECOND = "USER_SETTING_FLAG_GUIDE_SECOND";
    public static final String USER_SETTING_FLAG_GUIDE_THIRD = "USER_SETTING_FLAG_GUIDE_THIRD";
    public static final String USER_SETTING_FLAG_GUIDE_FOUTH = "USER_SETTING_FLAG_GUIDE_FOUTH";
    /**
     * The four guide keys in first-to-fourth order, so callers can walk them by index.
     */
    public static final String[] USER_SETTING_FLAG_GUIDES = {
            USER_SETTING_FLAG_GUIDE_FIRST, USER_SETTING_FLAG_GUIDE_SECOND, USER_SETTING_FLAG_GUIDE_THIRD, USER_SETTING_FLAG_GUIDE_FOUTH};
    public static final String USER_SETTING_FLAG_FIRST_LOGIN = "USER_SETTING_FLAG_FIRST_LOGIN";
    public static final String CLOCK_IN_QR_CODE = "CLOCK_IN_QR_CODE";
    public static final String CLOCK_IN_STATUS = "CLOCK_IN_STATUS";

    public static final String KEY_UNREAD_COUNT_FOR_RECOMMEND_ARTICLE = "UNREAD_COUNT_FOR_RECOMMEND_ARTICLE";
    public static final String KEY_UNREAD_COUNT_FOR_RECOMMEND_EVENT = "UNREAD_COUNT_FOR_RECOMMEND_EVENT";
    public static final String USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON = "USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON";
    public static final String KEY_LAST_LATEST_REJECTED_REASON = "KEY_LAST_LATEST_REJECTED_REASON";

    public static final String BMB_FL_RELATED_SPOT_STATUS = "BMB_FL_RELATED_SPOT_STATUS";

    //上次提现的账号 SHARED_KEY_LAST_WITHDRAW_ACCOUNT
    public static final String SHARED_KEY_LAST_WITHDRAW_ACCOUNT = "SHARED_KEY_LAST_WITHDRAW_ACCOUNT";

    //上次提现的账号的账号类型 SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE
    public static final String SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE = "SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE";

    public static final String KEY_USER_GUIDE_STATUS = "KEY_USER_GUIDE_STATUS";
    public static final String KEY_USER_GUIDE_ITEMS = "KEY_USER_GUIDE_ITEMS";

    public static final String KEY_USER_IDENTITY_MARK = "KEY_USER_IDENTITY_MARK";
    public static final String KEY_USER_LABEL_MARK = "KEY_USER_LABEL_MARK";

    // 用户修改昵称时间限制
    public static final String KEY_USER_UPDATE_NAME_LIMIT = "KEY_USER_UPDATE_NAME_LIMIT";

    // 是否有最近的推荐人
    public static final String KEY_LAST_LATEST_RECOMMEND_FRIENDS = "KEY_LAST_LATEST_RECOMMEND_FRIENDS";

    /**
     * One row per key holds all six value columns at once; each setValue call fills only the
     * column matching the value's type, leaving the others at what was stored before, or at 0,
     * false or null on a new row.
     */
    @Column(name = COLUMN_KEY)
    String key;
    @Column(name = COLUMN_VALUE)
    String value;
    @Column(name = COLUMN_VALUE_INT)
    int valueInt;
    @Column(name = COLUMN_VALUE_LONG)
    long valueLong;
    @Column(name = COLUMN_VALUE_FLOAT)
    float valueFloat;
    @Column(name = COLUMN_VALUE_BOOLEAN)
    boolean valueBoolean;
    /**
     * Holds a list as one comma-joined string, written by setValue for List values and split again
     * by queryValueStringSet.
     */
    @Column(name = COLUMN_VALUE_STRING_SET)
    String valueStringSet;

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

    public void setValueStringSet(String valueStringSet) {
        this.valueStringSet = valueStringSet;
    }

    /**
     * Fills every column at once; nothing is stored until save() is called on the object.
     */
    public UserSettingsModel(String key, String value, int valueInt, long valueLong, float valueFloat, boolean valueBoolean, String valueStringSet) {
        this.key = key;
        this.value = value;
        this.valueInt = valueInt;
        this.valueLong = valueLong;
        this.valueFloat = valueFloat;
        this.valueBoolean = valueBoolean;
        this.valueStringSet = valueStringSet;
    }

    /**
     * ActiveAndroid builds rows read from the table through a no-argument constructor, and
     * setValue also uses it to start new rows.
     */
    public UserSettingsModel() {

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

    public String getValueStringSet() {
        return valueStringSet;
    }

    /**
     * Returns the text column of the matching row, or null when no row matches; a row written only
     * with non-text values also gives null, since its text column was never set.
     */
    public static String queryValue(String key) {
        String result = null;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValue();
        }
        return result;
    }

    /**
     * The default applies only when no row exists; a row created for another type still returns
     * its text column, which is null if no text was written.
     */
    public static String queryValue(String key, String defaultValue) {
        String result = defaultValue;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValue();
        }
        return result;
    }

    /**
     * A missing row gives -1 rather than null, while a row that exists without an int write gives
     * 0, the value every new row is saved with.
     */
    public static Integer queryValueInteger(String key) {
        int result = -1;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValueInt();
        }
        return result;
    }

    /**
     * The stored int is boxed into the result, so a null default comes back only when no row
     * exists.
     */
    public static Integer queryValueInteger(String key, Integer defaultValue) {
        Integer result = defaultValue;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValueInt();
        }
        return result;
    }

    /**
     * Null when no row exists; otherwise the stored long, which is 0 for a row written only with
     * other types.
     */
    public static Long queryValueLong(String key) {
        Long result = null;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValueLong();
        }
        return result;
    }

    /**
     * Same lookup as above, with the caller's default in place of null for a missing row.
     */
    public static Long queryValueLong(String key, Long defaultValue) {
        Long result = defaultValue;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValueLong();
        }
        return result;
    }

    /**
     * Null for a missing row, else the stored float boxed to Float, 0 if the row never had a float
     * write.
     */
    public static Float queryValueFloat(String key) {
        Float result = null;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValueFloat();
        }
        return result;
    }

    public static Float queryValueFloat(String key, Float defaultValue) {
        Float result = defaultValue;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.getValueFloat();
        }
        return result;
    }

    /**
     * Null for a missing row, so callers can tell a key never set from false; a row written only
     * with other types reads as false.
     */
    public static Boolean queryValueBoolean(String key) {
        Boolean result = null;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.isValueBoolean();
        }
        return result;
    }

    /**
     * The default is returned only for a missing row, never for a row whose boolean column was
     * left unset.
     */
    public static Boolean queryValueBoolean(String key, Boolean defaultValue) {
        Boolean result = defaultValue;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            result = model.isValueBoolean();
        }
        return result;
    }

    /**
     * Always returns a list and never null. An empty list means no row or no stored list exists for the key.
     */
    public static List<String> queryValueStringSet(String key) {
        List<String> result = new ArrayList<String>();
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (model != null) {
            String valueStringSetValue = model.getValueStringSet();
            // A row without a list write has a null column and yields an empty list; otherwise the
            // whole text is trimmed and split on commas, so "a,b" and "a,b," both give ["a", "b"]
            // because split drops trailing empty parts, while spaces inside items stay, as "a, b"
            // gives ["a", " b"].
            String[] valueStringSetArray = valueStringSetValue == null ? new String[0] : valueStringSetValue.trim().split(",");
            for (int i = 0; i < valueStringSetArray.length; i++) {
                result.add(valueStringSetArray[i]);
            }
        }
        return result;
    }

    /**
     * Saves value under key and returns true when ActiveAndroid's save returns a row id. The
     * existing row is fetched first so this method reuses it instead of adding another; the
     * value's runtime class picks the column. Values of any other type, such as null or a Double,
     * write nothing and return false.
     */
    public static boolean setValue(String key, Object value) {
        boolean result = false;
        UserSettingsModel model = new Select().from(UserSettingsModel.class).where(COLUMN_KEY + " = ?", key).executeSingle();
        if (value instanceof String) {
            Long id = null;
            if (model != null) {
                // Only the text column changes; the int, long, float, boolean and list columns of
                // this row keep their earlier values.
                model.setValue((String) value);
                id = model.save();
            } else {
                UserSettingsModel modelAdd = new UserSettingsModel();
                modelAdd.setKey(key);
                modelAdd.setValue((String) value);
                id = modelAdd.save();
            }
            // save() returns the row id; a null id is taken as failure and the method returns
            // false.
            if (id != null) {
                result = true;
            }
        } else if (value instanceof Integer) {
            Long id = null;
            if (model != null) {
                model.setValueInt((Integer) value);
                id = model.save();
            } else {
                UserSettingsModel modelAdd = new UserSettingsModel();
                modelAdd.setKey(key);
                modelAdd.setValueInt((Integer) value);
                id = modelAdd.save();
            }
            if (id != null) {
                result = true;
            }
        } else if (value instanceof Long) {
            Long id = null;
            if (model != null) {
                model.setValueLong((Long) value);
                id = model.save();
            } else {
                UserSettingsModel modelAdd = new UserSettingsModel();
                modelAdd.setKey(key);
                modelAdd.setValueLong((Long) value);
                id = modelAdd.save();
            }
            if (id != null) {
                result = true;
            }
        } else if (value instanceof Float) {
            Long id = null;
            if (model != null) {
                model.setValueFloat((Float) value);
                id = model.save();
            } else {
                UserSettingsModel modelAdd = new UserSettingsModel();
                modelAdd.setKey(key);
                modelAdd.setValueFloat((Float) value);
                id = modelAdd.save();
            }
            if (id != null) {
                result = true;
            }
        } else if (value instanceof Boolean) {
            Long id = null;
            if (model != null) {
                model.setValueBoolean((Boolean) value);
                id = model.save();
            } else {
                UserSettingsModel modelAdd = new UserSettingsModel();
                modelAdd.setKey(key);
                modelAdd.setValueBoolean((Boolean) value);
                id = modelAdd.save();
            }
            if (id != null) {
                result = true;
            }
        } else if (value instanceof List) {
            // The list elements are read as strings; an item that itself contains a comma is split
            // into separate items when read back.
            String valueStringSetJoinedByComma = "";
            // An empty list skips the whole branch, so a stored list is left as it was and false
            // is returned.
            if (((List) value).size() > 0) {
                List<String> stringList = (List<String>) value;
                for (int i = 0; i < stringList.size(); i++) {
                    // Blank items are skipped and every item but the last gets a trailing comma,
                    // so ["a", "", "b"] joins to "a,b", while ["a", "b", " "] joins to "a,b," and
                    // still reads back as two items.
                    if (i + 1 == stringList.size()) {
                        String item = stringList.get(i);
                        if (!StringUtil.isBlank(item)) {
                            valueStringSetJoinedByComma = valueStringSetJoinedByComma + item;
                        }
                    } else {
                        String item = stringList.get(i);
                        if (!StringUtil.isBlank(item)) {
                            valueStringSetJoinedByComma = valueStringSetJoinedByComma + item + ",";
                        }
                    }
                }
                // The joined text replaces the list column on the existing row or starts a new
                // row, as in the branches above.
                Long id = null;
                if (model != null) {
                    model.setValueStringSet(valueStringSetJoinedByComma);
                    id = model.save();
                } else {
                    UserSettingsModel modelAdd = new UserSettingsModel();
                    modelAdd.setKey(key);
                    modelAdd.setValueStringSet(valueStringSetJoinedByComma);
                    id = modelAdd.save();
                }
                if (id != null) {
                    result = true;
                }
            }
        }
        return result;
    }
}
