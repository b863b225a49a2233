/*
 * Maps the string category keys used by search requests to integer label codes, and those codes to
 * the section titles shown above result groups. The digit under mask 0xF00 gives the kind: 0x1 for
 * events, 0x2 for organizations and 0x3 for users; SingleSearchListAdapter uses it to pick a row
 * type. An unrecognized key or code gives 0 or an empty string rather than an error.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.utils.StringUtil;

public class SearchLabels {

    // 相关用户
    public static final int USER = 0x300;

    // 组织相关标签
    public static final int ORG_JOINED = 0x201;
    public static final int ORG_FOLLOWED = 0x202;
    public static final int ORG_UNFOLLOWED = 0x203;

    // 活动相关标签
    public static final int EVENT_PUBLISHED = 0x101;
    public static final int EVENT_SIGNEUP = 0x102;
    public static final int EVENT_LIKED = 0x103;
    public static final int EVENT_FOLLOWED = 0x104;
    public static final int EVENT_PUBLIC = 0x105;

    public static String labelOf(int label) {
        // An unlisted code, including the 0 that codeOf returns, falls through the switch and
        // returns an empty title.
        String result = "";
        switch (label) {
            case EVENT_PUBLISHED:
                result = "已发布";
                break;
            case EVENT_SIGNEUP:
                result = "已报名";
                break;
            case EVENT_LIKED:
                result = "已收藏";
                break;
            case EVENT_FOLLOWED:
                result = "来自已关注";
                break;
            case EVENT_PUBLIC:
                result = "公开活动";
                break;
            case ORG_JOINED:
                result = "已加入";
                break;
            case ORG_FOLLOWED:
                result = "已关注";
                break;
            case ORG_UNFOLLOWED:
                result = "相关组织";
                break;
            case USER:
                result = "相关用户";
                break;
        }

        return result;
    }

    public static int codeOf(String type) {
        int code = 0;
        // There is no key for person; the person callbacks use USER directly. Example:
        // event_signedup becomes 0x102, which labelOf turns back into its title.
        if (!StringUtil.isBlank(type)) {
            if (type.equals("event_published")) {
                code = EVENT_PUBLISHED;
            } else if (type.equals("event_signedup")) {
                code = EVENT_SIGNEUP;
            } else if (type.equals("event_liked")) {
                code = EVENT_LIKED;
            } else if (type.equals("event_followed")) {
                code = EVENT_FOLLOWED;
            } else if (type.equals("event_public")) {
                code = EVENT_PUBLIC;
            } else if (type.equals("org_joined")) {
                code = ORG_JOINED;
            } else if (type.equals("org_followed")) {
                code = ORG_FOLLOWED;
            } else if (type.equals("org_unfollowed")) {
                code = ORG_UNFOLLOWED;
            }
        }

        return code;
    }

}
