/*
 * Classifies scanned QR text and guide links by matching them against regexes built at class load
 * from the domain list in resources. It also offers helpers that inspect or add URL schemes.
 * parseQrCode and parseGuideUrl try each map key in HashMap order and stop at the first pattern
 * that finds a match, taking its capture group 1. Loading the class reads application resources,
 * so the application instance must already exist.
 */
package com.jaltelin.baomingba.utils;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * These suffixes are appended to each domain, and where they end in $ they match only at the
     * end of the text.
     */
    public static String signinPattern = "/event/(.+?)/signin$";
    /**
     * Example: a domain followed by /event/abcdefghij?from=qr matches, with group 1 abcdefghij;
     * ids must be 10 to 15 word characters.
     */
    public static String detailPattern = "/event/(\\w{10,15})(\\?[^/]+)?$";
    public static String personPattern = "/person/(.+?)/home$";
    public static String clockInPattern = "/event/sign/start/([^/]+)$";
    public static String certificationPattern = "/evoucher/(.+?)/validate$";
    /**
     * Used with no domain, so star-wrapped codes match from any text.
     */
    public static String grabTicketPattern = "☆(\\w{10,16})☆";
    public static String orgMemberPattern = "/org_member/org/([a-zA-Z0-9]+)/";
    public static String bindOrgPattern = "/org/([a-zA-Z0-9]+)/bind";
    public static String signupPattern = "/event/(.+?)/signup$";
    public static String goodsDetailPattern = "/goods/([a-zA-Z0-9]+)$";
    public static String goodsAdvicePattern = "/goods/([a-zA-Z0-9]+)/advice$";
    public static String squarePath = "/square";
    public static String newGuidePath = "/newguide";
    public static String eventCreatePattern = "/event/create/([^/]+)$";
    public static String eventEditPattern = "/event/(.+?)/edit$";
    public static String eventDetailPattern = "/event/([^/]+)$";

    public static String[] domains;
    /**
     * Keys are regex sources, not literal URLs, and are compiled again on each parse.
     */
    public static Map<String, QRType> qrTypeMap;
    public static Map<String, GuideType> guideTypeMap;

    static {
        // Runs on first use of the class; the resource array decides how many domain-specific keys
        // exist.
        domains = BMBApplication.getInstance().getResources().getStringArray(R.array.domains);
        DebugLog.logDebug("Alex", "domains size: " + domains.length);
        qrTypeMap = new HashMap<String, QRType>();
        guideTypeMap = new HashMap<String, GuideType>();
        for (String domain : domains) {
            qrTypeMap.put(domain + detailPattern, QRType.DETAIL);
            qrTypeMap.put(domain + signinPattern, QRType.SIGNIN);
            qrTypeMap.put(domain + signupPattern, QRType.SIGNUP);
            qrTypeMap.put(domain + personPattern, QRType.PERSON);
            qrTypeMap.put(domain + clockInPattern, QRType.CLOCK_IN);
            qrTypeMap.put(domain + orgMemberPattern, QRType.ORG);
            // These three keys carry no domain, so they match on any host; putting them again on
            // each pass still leaves one entry each.
            qrTypeMap.put(certificationPattern, QRType.CERTIFICATION);
            qrTypeMap.put(grabTicketPattern, QRType.GRAB_TICKET);
            qrTypeMap.put(bindOrgPattern, QRType.BIND_ORG);
            qrTypeMap.put(domain + goodsDetailPattern, QRType.GOODS_DETAIL);
            qrTypeMap.put(domain + goodsAdvicePattern, QRType.GOODS_ADVICE);
            guideTypeMap.put(domain + squarePath, GuideType.SQUARE);
            guideTypeMap.put(domain + newGuidePath, GuideType.NEW_GUIDE);
            guideTypeMap.put(domain + eventCreatePattern, GuideType.EVENT_CREATE);
            guideTypeMap.put(domain + eventEditPattern, GuideType.EVENT_EDIT);
            guideTypeMap.put(domain + eventDetailPattern, GuideType.EVENT_DETAIL);
        }
    }


    public static String stripQueryString(String s) {
        // When the text contains one of the three listed hosts followed by a path, everything from
        // the last ? that has text after it is dropped; other strings come back unchanged.
        final String IMG_HOST_PATTERN = "^(.+(eventapp.example|qiniucdn.com|clouddn.com)/.+)\\?.+$";

        Pattern	pattern = Pattern.compile(IMG_HOST_PATTERN);
        Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            String removedQuestionMarkString = matcher.group(1);
            if (!StringUtil.isBlank(removedQuestionMarkString)) {
                s = removedQuestionMarkString;
            }
        }
        return s;
    }

    public static boolean hasQueryToStrip(String s) {
        // True when the string passes the blank check and stripping would change it.
        return !StringUtil.isBlank(s) && !s.equals(UrlUtils.stripQueryString(s));
    }

    public static boolean isNotHttpUrl(String url) {
        return !url.contains("http://") && !url.contains("https://");
    }

    public static boolean hasFileScheme(String url) {
        return url.contains("file://");
    }

    public static String wrapWithScheme(SrcType srcType, String url) {
        // Same result as addScheme; the name is kept as a separate entry point.
        return addScheme(srcType, url);
    }

    public static String buildUri(SrcType srcType, String url) {
        return addScheme(srcType, url);
    }

    public static boolean isNotNetworkUrl(String url) {
        return isNotHttpUrl(url);
    }

    public static boolean isAbsoluteUrl(String url) {
        return url != null && !isNotHttpUrl(url);
    }

    /**
     * A picture picked on the device (a file:// or content:// uri, or a plain path) that still has
     * to be uploaded.
     */
    public static boolean isLocalPath(String url) {
        return url != null && (hasFileScheme(url) || url.startsWith("content://") || url.startsWith("/"));
    }

    /**
     * A bare storage key such as "event/abc.jpg": no scheme and not a local path.
     */
    public static boolean isQiniuKey(String url) {
        return url != null && url.length() > 0 && !url.contains("://") && !url.startsWith("/");
    }

    public static String addScheme(SrcType srcType, String url) {
        if (url != null && !url.contains("://")) {
            switch (srcType) {
                case ASSETS:
                    url = "assets://" + url;
                    break;
                case FILE:
                    url = "file://" + url;
                    break;
                case CONTENT:
                    url = "content://" + url;
                    break;
                default:
                    break;
            }
        }
        return url;
    }

    public static QrParseResult parseQrCode(String content, Marker marker) {
        QrParseResult result = new QrParseResult();
        QRType qrType = QRType.OTHER;
        String value = null;
        Set<String> keySet = qrTypeMap.keySet();

        // The first match in hash order wins; if a domain-less key and a domain key both match,
        // which one is picked depends on that order.
        for (String key : keySet) {
            QRType type = qrTypeMap.get(key);
            Pattern pattern = Pattern.compile(key);
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                qrType = type;
                value = matcher.group(1);
                break;
            }
        }

        result.type = qrType;
        result.value = value;
        // matched is true only after a pattern hit, while known also covers text that merely
        // contains a configured domain.
        result.matched = false;

        if (qrType == QRType.OTHER) {
            for (String domain : domains) {
                // Example: text that contains a domain but has an unlisted path returns OTHER with
                // known true and matched false.
                if (content.contains(domain)) {
                    result.known = true;
                    return result;
                }
            }
            result.known = false;
            return result;
        } else {
            result.known = true;
            result.matched = true;
        }

        return result;
    }
    public static GuideInfo parseGuideUrl(String content) {
        GuideInfo guideInfo = new GuideInfo();
        GuideType guideType = GuideType.OTHER;
        String guideUrl = null;
        Set<String> keySet = guideTypeMap.keySet();

        for (String key : keySet) {
            GuideType type = guideTypeMap.get(key);
            Pattern pattern = Pattern.compile(key);
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                guideType = type;
                // The square and new-guide paths have no capture group, so calling group(1) on
                // them would throw; their url stays null instead.
                guideUrl = (GuideType.NEW_GUIDE == guideType) || (GuideType.SQUARE == guideType) ? null : matcher.group(1);
                break;
            }
        }

        guideInfo.type = guideType;
        guideInfo.url = guideUrl;

        // Unrecognised links yield null rather than an OTHER result, so callers must check for
        // null.
        return (guideType != GuideType.OTHER) ? guideInfo : null;
    }

    public enum GuideType {
        SQUARE, //广场
        NEW_GUIDE, //新手入门
        EVENT_CREATE, //创建活动
        EVENT_EDIT, //编辑活动
        EVENT_DETAIL, //活动详情页
        OTHER,
    }

    public enum QRType {
        DETAIL, //活动详情
        SIGNIN, //签入
        SIGNUP,
        PERSON,
        CLOCK_IN,
        CERTIFICATION, //验证电子票券
        GRAB_TICKET, //抢票
        ORG, //组织管理链接
        BIND_ORG, //绑定组织
        OTHER,//其他
        GOODS_DETAIL,//商品详情界面
        GOODS_ADVICE,//商品的攻略页
    }

    public enum SrcType {
        /**
         * HTTP falls to the default branch in addScheme, so the URL is returned without a prefix.
         */
        HTTP, ASSETS, FILE, CONTENT
    }
}
