/*
 * Stores one ContactInfo as JSON in the "debug_config" preferences and reads it back, clearing the
 * stored text if it no longer parses.
 */
package com.jaltelin.baomingba.data.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.utils.StringUtil;

public class DebugConfigStore {
  private final Context context;

  private static DebugConfigStore instance;

  private DebugConfigStore(Context context) {
    this.context = context;
  }

  /**
   * Only the context from the first call is kept; later arguments are ignored.
   */
  public static synchronized DebugConfigStore getInstance(Context context) {
    if (instance == null) {
      instance = new DebugConfigStore(context);
    }
    return instance;
  }

  public ContactInfo getServerSettings() {
    SharedPreferences configPref = context.getSharedPreferences("debug_config", 0);
    String str = configPref.getString("FIELD_SERVER_SETTING", "");

    if (StringUtil.isBlank(str)) {
      return null;
    }

    // A value that fails to parse is removed, so later reads return null straight away instead of
    // failing again.
    try {
      return JSON.parseObject(str, ContactInfo.class);
    } catch (Exception e) {
      SharedPreferences.Editor editor = configPref.edit();
      editor.remove("FIELD_SERVER_SETTING");
      editor.apply();
      return null;
    }
  }

  public void setServerSettings(ContactInfo debugConfig) {
    SharedPreferences configPref = context.getSharedPreferences("debug_config", 0);
    SharedPreferences.Editor editor = configPref.edit();
    editor.putString("FIELD_SERVER_SETTING", JSON.toJSONString(debugConfig));
    // commit writes synchronously, so a read right after this call sees the new value.
    editor.commit();
  }
}
