package com.jaltelin.infrastructure;

/**
 * 样式资源索引。
 */
public final class StyleRes {
    /**
     * The dialog theme SmartDialog passes to Dialog(Context, int).
     */
    public static final int alert_dialog = R.style.alert_dialog;
}
