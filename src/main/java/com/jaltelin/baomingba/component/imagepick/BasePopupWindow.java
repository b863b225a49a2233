package com.jaltelin.baomingba.component.imagepick;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * The constructor runs onDataChanged, then initView, initData and initListeners. These run before the
 * subclass's field initializers and constructor body, so those fields are not yet set.
 */
public abstract class BasePopupWindow<T> extends PopupWindow {

    protected View contentView;
    protected Context context;
    protected List<T> items;
    public BasePopupWindow(View contentView, int width, int height, boolean focus, List<T> items) {
        this(contentView, width, height, focus, items, new Object[0]);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focus, List<T> items,
                           Object... args) {
        super(contentView, width, height, focus);

        this.contentView = contentView;
        context = contentView.getContext();
        // A null items argument leaves the field null.
        if (items != null) {
            this.items = items;
        }

        // With no extra arguments onDataChanged is skipped.
        if (args != null && args.length > 0) {
            onDataChanged(args);
        }

        // A background drawable is needed for outside touches to reach the popup and dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new DismissOnOutsideTouchListener(this));

        initView();
        initData();
        initListeners();
    }

    protected abstract void onDataChanged(Object... args);

    public View findView(int resId) {
        return contentView.findViewById(resId);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListeners();
}
