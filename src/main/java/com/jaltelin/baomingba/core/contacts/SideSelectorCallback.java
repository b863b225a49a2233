package com.jaltelin.baomingba.core.contacts;

/**
 * 字母选择联动获取数据和处理数据的callback
 */
public interface SideSelectorCallback {
    /**
     * 获取数据
     */
    public Object[] getItems();

    /**
     * 处理选中事件
     */
    public void onItemSelected(Object object);

}
