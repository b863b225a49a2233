/*
 * Maps each UrlUtils.SrcType ordinal to an int case number so that code can switch on it: ASSETS
 * is 1, FILE is 2 and CONTENT is 3. Any constant not listed stays 0.
 */
package com.jaltelin.baomingba.utils;

class SrcTypeSwitchMap {
    static final int[]
            $SwitchMap$com$jaltelin$baomingba$utils$UrlUtils$SrcType =
            new int[UrlUtils.SrcType.values().length];

    static {
        // Each assignment is guarded on its own, so a listed constant that is absent at run time
        // is skipped and the other entries still get filled.
        try {
            $SwitchMap$com$jaltelin$baomingba$utils$UrlUtils$SrcType[
                    UrlUtils.SrcType.ASSETS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jaltelin$baomingba$utils$UrlUtils$SrcType[
                    UrlUtils.SrcType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jaltelin$baomingba$utils$UrlUtils$SrcType[
                    UrlUtils.SrcType.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
