/*
 * Holds three alert icon constants as integer literals, not R references.
 */
package com.jaltelin.infrastructure;

/**
 * 提示框图标资源索引。
 */
public final class AlertRes {
    public static final int smart_alert_accent  = 2130903474;
    public static final int smart_alert_error = 2130903475;
    public static final int smart_alert_success = 2130903476;
}
