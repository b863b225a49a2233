/*
 * Reads the first clipboard item as text and classifies it by trying each regex in patternTypes
 * until one finds a match. parseClipboard returns the KeyType of the matching pattern together
 * with its capture groups, keyed by that type's group-name array. When nothing matches it returns
 * OTHER with null params. The clipboard manager is looked up again on every read or clear and is
 * kept in a static field.
 */
package com.jaltelin.baomingba.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jaltelin.baomingba.BMBApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardParseUtils {
    /**
     * Refetched from the application context on each getClipboardText or clearClipboard call, so
     * it is never read before being set.
     */
    private static ClipboardManager clipboardManager;

    //捕捉活动码正则的分组名
    public static final String[] snatchTicketGroupNames = new String[]{"PATTERN_SNATCH_TICKET_EVENT_ID"};
    /**
     * Names pair with capture groups by position: entry i names group i+1, so each array needs at
     * least as many entries as its pattern has groups.
     */
    public static final String[] bmbUrlGroupNames = new String[]{"PATTERN_BMBURL"};

    /**
     * Maps a regex source to the KeyType it signals; as a HashMap, its keys are tried in hash
     * order, not in the order they are put below.
     */
    public static Map<String, KeyType> patternTypes = new HashMap<String, KeyType>();

    static {
        // Example: the text ☆abc1234567☆ matches, and group 1 is abc1234567 (10 word characters,
        // inside the 10 to 16 range).
        patternTypes.put("☆(\\w{10,16})☆", KeyType.SNATCH_TICKET);
        patternTypes.put("☆http://m.eventapp.example/event/(\\w{10,16})", KeyType.BMBURL);

    }

    public static String getClipboardText() {
        ClipData clipData = null;
        try {
            // A failure getting the service or the clip is printed, and the clipboard is then
            // treated as empty.
            clipboardManager = (ClipboardManager) BMBApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = clipboardManager.getPrimaryClip();
        } catch (Exception e) {
            e.fillInStackTrace();
            e.printStackTrace();
        }

        if (clipData == null || clipData.getItemCount() == 0) {
            return null;
        }

        String content = null;
        try {
            // getText can be null for a non-text item; the StringBuilder constructor then throws
            // NullPointerException, which is caught so content stays null.
            content = new StringBuilder(clipData.getItemAt(0).getText()).toString();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * 解析剪贴板内容
     * 剪贴板内容为空时返回空
     *
     * @return {@link ClipboardResult}占位符和内容的Map关系
     */
    public static ClipboardResult parseClipboard() {
        // Only null text returns null; an empty string still yields a result whose keyType is
        // OTHER.
        String content = getClipboardText();

        if (content == null) {
            return null;
        }

        ClipboardResult result = new ClipboardResult();
        KeyType keyType = KeyType.OTHER;
        Map<String, String> keyValue = null;

        String pattern;
        Matcher matcher;
        // The first pattern that finds a match anywhere in the text wins, and the remaining
        // patterns are skipped.
        Set<String> keySet = patternTypes.keySet();
        for (String key : keySet) {
            pattern = key;
            KeyType type = patternTypes.get(key);
            matcher = Pattern.compile(pattern).matcher(content);

            if (matcher.find()) {
                keyType = type;
                keyValue = extractGroups(type, matcher);
                break;
            }
        }

        result.keyType = keyType;
        result.params = keyValue;

        return result;
    }

    /**
     * Builds a name-to-value map from the matcher's groups using the names for the given type;
     * OTHER has no names, so the result is null.
     */
    private static Map<String, String> extractGroups(KeyType type, Matcher matcher) {
        Map<String, String> values = new HashMap<String, String>();
        String[] groupNames = null;

        switch (type) {
            case SNATCH_TICKET:
                groupNames = snatchTicketGroupNames;
                break;
            case BMBURL:
                groupNames = bmbUrlGroupNames;
                break;
            default:
                break;
        }

        if (groupNames != null) {
            // Example: a SNATCH_TICKET match has one group, so the map holds
            // PATTERN_SNATCH_TICKET_EVENT_ID mapped to group 1.
            for (int i = 0; i < matcher.groupCount(); i++) {
                String name = groupNames[i];
                values.put(name, matcher.group(i + 1));
            }
            return values;
        }

        return null;
    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard() {
        // Overwrites an existing clip with an empty plain-text clip rather than removing it, and
        // does nothing when there is no primary clip.
        clipboardManager = (ClipboardManager) BMBApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = ClipData.newPlainText(null, null);
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    /**
     * SNATCH_TICKET 捕捉活动码
     * OTHER 非指定
     */
    public enum KeyType {
        /**
         * BMBURL marks text that matched the event link pattern.
         */
        SNATCH_TICKET, BMBURL, OTHER
    }

}
