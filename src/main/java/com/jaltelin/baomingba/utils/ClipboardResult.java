/*
 * Result of a clipboard parse: the recognized key type plus named values that ClipboardHelper
 * reads by pattern key.
 */
package com.jaltelin.baomingba.utils;

import java.util.Map;

public class ClipboardResult {

    ClipboardParseUtils.KeyType keyType;
    Map<String, String> params;

    public ClipboardParseUtils.KeyType getKeyType() {
        return keyType;
    }

    public Map<String, String> getParams() {
        return params;
    }

}
