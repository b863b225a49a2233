package com.jaltelin.baomingba.component.customView;

/**
 * Another name for ToastUtil; its show methods are ToastUtil's.
 */
public class ToastUtils extends ToastUtil {
}
