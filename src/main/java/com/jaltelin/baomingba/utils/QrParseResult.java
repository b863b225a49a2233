/*
 * Holds one scan's parse outcome in package-private fields that UrlUtils fills in; type starts as
 * OTHER, so a scan that matches nothing reports OTHER.
 */
package com.jaltelin.baomingba.utils;

/**
 * What UrlUtils.parseQrCode found in a scanned text or link: the QR type and value of the app
 * pattern it matched (matched), and whether its host is one of the app's domains (known).
 */
public class QrParseResult {
    UrlUtils.QRType type = UrlUtils.QRType.OTHER;
    String value;
    boolean matched;
    boolean known;

    public UrlUtils.QRType getType() {
        return type;
    }

    /**
     * The id the pattern captured, such as the event id; null when nothing matched.
     */
    public String getContent() {
        return value;
    }

    /**
     * A link to a page of the app, handled in-app.
     */
    public boolean isAppLink() {
        return matched;
    }

    public boolean isValid() {
        // A match whose captured id is null or empty is not valid, so isAppLink can be true while
        // isValid is false.
        return matched && value != null && value.length() > 0;
    }

    /**
     * The link's host is one of the app's domains, so it opens without a warning.
     */
    public boolean isCompletelyCorrect() {
        return known;
    }
}
