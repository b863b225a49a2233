/*
 * Declares the calls for refreshing a widget's data, its view, show and hide, release and layout
 * preparation.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

/**
 * 所有Widget通用的互动方法，放在一个接口里面
 */
public interface WidgetHost {
    void updateData();

    public View getContentView();
    public void onShow();
    public void onHide();
    public void release();

    void prepareLayout();
}
